// Stand-in for a Vungle SDK internal (com.vungle.ads, not rebuilt), called under its short name.
package com.vungle.ads;

import android.view.View;

public class v_2 {
    public static void e(v_2 target, View view) {}

    public static class b {
        public static void b(v_2 target, VungleError error) {}
        public static void c(v_2 target) {}
    }
}
