package com.oblavel.bitbak2024.app.ui.home

import app.imaging.ImageLoader
import app.imaging.fetch.Fetcher
import app.imaging.fetch.FlagFetcher
import app.imaging.request.ImageRequestOptions
import app.imaging.result.ImageResult

class SheetResultFactory : Fetcher.Factory<ImageResult> {

    /**
     * Wraps the result's payload in a FlagFetcher and passes the request options through
     * unchanged.
     */
    override fun create(data: ImageResult, options: ImageRequestOptions, loader: ImageLoader): Fetcher {
        return FlagFetcher(data.payload(), options)

    }
}
