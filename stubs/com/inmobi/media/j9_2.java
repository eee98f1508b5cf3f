// Stand-in for an InMobi SDK internal (com.inmobi.media, not rebuilt), called under its short name.
package com.inmobi.media;

public class j9_2 {
    public static void a(j9_2 target) {}
}
