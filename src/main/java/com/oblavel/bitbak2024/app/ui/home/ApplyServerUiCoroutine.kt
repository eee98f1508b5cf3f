/*
 * Shows a server the user picked within a location: selects its address, fills the header with the
 * location name, a circle-cropped flag and the server name, then stores the selection.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.view.View
import coil.load
import com.google.gson.Gson
import coil.transform.CircleCropTransformation
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.ServerModel

fun applyServerUiCoroutine(
    activity: MainActivity,
    server: ServerModel,
    location: LocationModel,
) {
    activity.viewModel.selectServer(server.address)
    activity.mainBinding.textMedium1.setText(location.name)
    val imageView = activity.mainBinding.imageOne
    val imageUri = location.flagUrl
    // Load image
    imageView.load(imageUri) {
        crossfade(true)
        transformations(CircleCropTransformation())
        build()
    }

    with(activity.mainBinding) {
        textRegular1.visibility = View.VISIBLE
        textRegular1.text = server.name
    }
    // The shown location and server are the stored selection.
    MainMmkvProvider().encode(MainActivity.SELECTED_LOCATION, Gson().toJson(location.copy(servers = listOf(server))))
}
