// Stand-ins for ExoPlayer 2 DRM internals (com.google.android.exoplayer2.drm): DrmSessionEventListener's EventDispatcher and DrmSessionManager's DrmSessionReference.
package com.google.android.exoplayer2.drm

class DrmSessionEventListener {
    class EventDispatcher {
        /**
         * These do nothing in this stub, while ExoPlayer's EventDispatcher methods notify the
         * registered DRM session listeners.
         */
        fun b() {}
        fun c() {}
        fun d() {}
    }
}

class DrmSessionManager { interface DrmSessionReference { fun release() } }
