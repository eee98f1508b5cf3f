// Stand-in for Firebase In-App Messaging's RateLimitProto.Counter (not rebuilt), named as the code imports it.
package com.google.firebase.inappmessaging.internal;

public class RateLimitProto$Counter {}
