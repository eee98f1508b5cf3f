// Stand-in for an InMobi SDK internal (com.inmobi.media, not rebuilt), called under its short name.
// b(..) is its video view's media-player info handler: it keeps the last info code and reports it handled.
package com.inmobi.media;

import android.media.MediaPlayer;

public class j9_2 {
    public int lastInfo;

    public static void a(j9_2 target) {}

    public static boolean b(j9_2 target, MediaPlayer player, int what, int extra) {
        target.lastInfo = what;
        return true;
    }
}
