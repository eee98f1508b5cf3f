package com.oblavel.bitbak2024.app.ui

import com.google.android.gms.ads.VideoController

/**
 * Video events of the disconnect screen's native ad. Attached only when its media holds video; no
 * event changes the screen.
 */
class DisconnectVideoLifecycleCallbacks : VideoController.VideoLifecycleCallbacks()
