/*
 * A Coil decoder factory that, whatever kind holds, builds an SvgDecoder over the fetched source
 * with the given options.
 */
package com.oblavel.bitbak2024.app.ui.home

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

class SwitchingRequestFactory(val kind: Int) : Decoder.Factory {
    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader
    ): Decoder = when (kind) {
        0 -> SvgDecoder(result.source, options)
        else -> SvgDecoder(result.source, options)
    }
}
