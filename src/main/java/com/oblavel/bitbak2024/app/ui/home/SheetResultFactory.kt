package com.oblavel.bitbak2024.app.ui.home

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

class SheetResultFactory : Decoder.Factory {

    /**
     * Wraps the result's source in an SvgDecoder and passes the request options through
     * unchanged.
     */
    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder {
        return SvgDecoder(result.source, options)

    }
}
