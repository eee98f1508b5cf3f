package com.oblavel.bitbak2024.app.ui.servers

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

/**
 * A new instance is passed with every flag request. It builds an SVG decoder from result.source
 * and the options, and never uses imageLoader.
 */
class FlagFetcherFactory : Decoder.Factory {
    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder {
        return SvgDecoder(result.source, options)
    }
}
