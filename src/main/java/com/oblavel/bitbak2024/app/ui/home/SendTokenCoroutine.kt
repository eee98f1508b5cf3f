/*
 * Forwards the token unchanged to the view model's sendFcmTokenToServer.
 */
package com.oblavel.bitbak2024.app.ui.home

suspend fun sendTokenCoroutine(
    activity: MainActivity,
    token: String,
) {
    activity.viewModel.sendFcmTokenToServer(token)
}
