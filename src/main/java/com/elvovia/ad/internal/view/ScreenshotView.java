/*
 * Builds the image and loading views that sit with a movie's texture view and captures the current
 * video frame into the image view on request. The constructor posts AddViewTasks to the main
 * looper, an optional cached asset first, so the views are added in posting order after
 * construction returns. showScreenshot copies the texture into an RGB_565 bitmap, shows it, and
 * turns any failure into an AdError for the host, which must be a MoviePlayerAdView.
 */
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvovia.ad.internal.cache.CachedAsset;
import com.elvovia.ad.internal.cache.PartialCacheReader;

import core.AdError;
import core.AdErrorCode;

import settings.CacheKey;

import util.AdResult;

import widget.AddViewTask;
import widget.ContainerView;
import widget.LoadingView;

/**
 * Holds the movie texture view, a screenshot image view and a loading view, and can show a
 * screenshot of the movie.
 */
public final class ScreenshotView {
    /**
     * Has no methods; showScreenshot casts the host to MoviePlayerAdView, so any other
     * implementation would fail there with a ClassCastException.
     */
    public interface ErrorSink {}

    @NonNull
    public final Handler handler;
    @NonNull
    public final ImageView screenshotView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ErrorSink host;
    @NonNull
    public final ViewGroup container;
    @NonNull
    public final ViewGroup overlay;
    @NonNull
    public final TextureView movieView;

    public ScreenshotView(@NonNull final Context context,
                   @NonNull final ErrorSink host,
                   @NonNull final ViewGroup overlay,
                   @NonNull final ContainerView container,
                   @NonNull final PartialCacheReader partialCacheReader,
                   @Nullable final CacheKey partialCacheKey,
                   @NonNull final TextureView movieView) {
        System.identityHashCode(this);
        this.host = host;
        this.container = container;
        this.overlay = overlay;
        this.movieView = movieView;
        // Main-looper handler, so view additions run on the UI thread whichever thread builds this
        // object.
        this.handler = new Handler(Looper.getMainLooper());

        this.screenshotView = new ImageView(context);
        // Both extra views start GONE; the image becomes visible only after a successful capture.
        this.screenshotView.setVisibility(View.GONE);

        this.loadingView = new LoadingView(context);
        this.loadingView.setVisibility(View.GONE);

        // the cached asset is only loaded when partialCacheKey is present.
        if (partialCacheKey != null) {
            final CachedAsset asset = partialCacheReader.load(context, partialCacheKey);
            handler.post(new AddViewTask(this, asset));
        }
        // add movie view, screenshot view, and loading view in this order.
        handler.post(new AddViewTask(this, movieView));
        handler.post(new AddViewTask(this, this.screenshotView));
        handler.post(new AddViewTask(this, this.loadingView));
    }

    public static void showScreenshot(@NonNull final ScreenshotView view) {
        AdResult<Bitmap> result;
        try {
            // A width or height of 0, as in a view not yet laid out, makes createBitmap throw
            // IllegalArgumentException, which ends in the generic Exception branch.
            Bitmap bitmap = Bitmap.createBitmap(view.movieView.getWidth(),
                    view.movieView.getHeight(), Bitmap.Config.RGB_565);
            bitmap = view.movieView.getBitmap(bitmap);
            if (bitmap == null) {
                // the surface is not available.
                result = AdResult.failure(new AdError(
                        AdErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_SURFACE_UNAVAILABLE,
                        null, null, null));
            } else {
                result = AdResult.success(bitmap);
            }
        } catch (OutOfMemoryError e) {
            result = AdResult.failure(new AdError(
                    AdErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OUT_OF_MEMORY,
                    null, e, null));
        } catch (Exception e) {
            result = AdResult.failure(new AdError(
                    AdErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OTHER_EXCEPTION,
                    null, e, null));
        }

        if (!result.isSuccess) {
            ((MoviePlayerAdView) view.host).handleAdError(result.error);
            return;
        }

        view.screenshotView.setImageBitmap(result.value);
        view.screenshotView.setVisibility(View.VISIBLE);
    }
}
