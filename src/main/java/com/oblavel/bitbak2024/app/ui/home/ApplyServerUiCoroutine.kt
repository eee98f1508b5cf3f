package com.oblavel.bitbak2024.app.ui.home

import android.view.View
import coil.load
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.ServerModel

fun applyServerUiCoroutine(
    activity: MainActivity,
    server: ServerModel,
    location: LocationModel,
) {
    // The view model keys the selection by server address, while the text views show location and
    // server names.
    activity.viewModel.selectServer(server.address)
    activity.mainBinding.mediumText.setText(location.name)
    val imageView = activity.mainBinding.ivCountryFlag
    val imageUri = location.flagUrl
    // Load image
    imageView.load(imageUri) {
        // Coil loads asynchronously, and crossfade fades the flag in once it arrives.
        crossfade(true)
        transformations(CircleTransformation())
        build()
    }

    with(activity.mainBinding) {
        regularText.visibility = View.VISIBLE
        regularText.text = server.name
    }
}
