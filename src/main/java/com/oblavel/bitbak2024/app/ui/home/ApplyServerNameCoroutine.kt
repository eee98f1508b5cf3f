package com.oblavel.bitbak2024.app.ui.home

import android.view.View
import coil.load
import com.oblavel.bitbak2024.app.dto.LocationModel
import kotlin.jvm.internal.Ref

/**
 * The ObjectRef holders are read through element at call time.
 */
fun applyServerNameCoroutine(
    activity: MainActivity,
    serverName: Ref.ObjectRef<String>,
    location: Ref.ObjectRef<LocationModel>,
) {
    activity.importBatchConfig(serverName.element)

    activity.mainBinding.mediumText.setText(location.element.name)
    val imageView = activity.mainBinding.ivCountryFlag
    val imageUri = location.element.flagUrl
    // Load image
    imageView.load(imageUri) {
        crossfade(true)
        transformations(FlagTransformation(0))
        build()
    }

    with(activity.mainBinding) {
        regularText.visibility = View.VISIBLE
        // servers must be non-empty, or servers[0] throws IndexOutOfBoundsException.
        regularText.text = location.element.servers[0].name
    }

    // Runs only after the config import and all UI updates.
    activity.viewModel.onAutoServerSelected()
}
