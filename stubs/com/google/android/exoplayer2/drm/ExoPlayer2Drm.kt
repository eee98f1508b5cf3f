// Stand-ins for ExoPlayer 2 DRM internals (com.google.android.exoplayer2.drm): the DRM event dispatcher (f_2.a_2) and DrmSessionReference (g_2.b_2).
package com.google.android.exoplayer2.drm

class f_2 {
    class a_2 {
        fun b() {}
        fun c() {}
        fun d() {}
    }
}

class g_2 { interface b_2 { fun release() } }
