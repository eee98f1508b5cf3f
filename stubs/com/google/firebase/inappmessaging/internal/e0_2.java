// Stand-in for Firebase In-App Messaging's rate limiter client (com.google.firebase:firebase-inappmessaging, not rebuilt), called here as e0_2.
package com.google.firebase.inappmessaging.internal;

import limits.RateLimitConfig;

public class e0_2 {
    public static Object a(e0_2 client, RateLimitConfig config, RateLimitProto$RateLimit limit) { return null; }
    public static boolean b(e0_2 client, RateLimitConfig config, RateLimitProto$Counter counter) { return false; }
    public static void c(e0_2 client, RateLimitProto$RateLimit limit) {}
    public static void e(e0_2 client) {}
    public static void g(e0_2 client, RateLimitProto$RateLimit limit) {}
}
