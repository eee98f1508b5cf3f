// Stand-in for Firebase In-App Messaging's CampaignProto.ThickContent (not rebuilt), named as the code imports it.
package com.google.internal.firebase.inappmessaging.v1;

public class CampaignProto$ThickContent {}
