/*
 * Shows a location chosen automatically: passes the server text to importBatchConfig, fills the
 * header with the location's name and flag, shows and selects its first server, stores the
 * location as JSON in the MAIN MMKV store, then notifies the view model.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.view.View
import coil.load
import com.google.gson.Gson
import coil.transform.RoundedCornersTransformation
import com.oblavel.bitbak2024.app.dto.LocationModel
import kotlin.jvm.internal.Ref

fun applyServerNameCoroutine(
    activity: MainActivity,
    serverText: Ref.ObjectRef<String>,
    location: Ref.ObjectRef<LocationModel>,
) {
    activity.importBatchConfig(serverText.element)

    activity.mainBinding.textMedium1.setText(location.element.name)
    val imageView = activity.mainBinding.imageOne
    val imageUri = location.element.flagUrl
    // Load image
    imageView.load(imageUri) {
        crossfade(true)
        // A corner radius of 0f leaves the flag with square corners.
        transformations(RoundedCornersTransformation(0f))
        build()
    }

    with(activity.mainBinding) {
        textRegular1.visibility = View.VISIBLE
        // Here and below, servers[0] throws IndexOutOfBoundsException when the location has no
        // servers.
        textRegular1.text = location.element.servers[0].name
    }

    // The shown location and its first server are the stored selection.
    activity.viewModel.selectServer(location.element.servers[0].address)
    MainMmkvProvider().encode(MainActivity.SELECTED_LOCATION, Gson().toJson(location.element))

    activity.viewModel.onAutoServerSelected()
}
