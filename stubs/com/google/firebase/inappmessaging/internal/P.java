// Stand-in for a Firebase In-App Messaging internal (com.google.firebase:firebase-inappmessaging, not rebuilt): the message stream manager, called here as P.
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

public class P {
    public static Object b(P target, String name, CampaignProto$ThickContent content) { return null; }
    public static boolean c(S_2 value) { return false; }
    public static Object h(P target, String name) { return null; }
}
