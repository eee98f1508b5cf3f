// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): initialization, request configuration and the stand-in's fill setting.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class MobileAds {
    /** The stand-in's own setting: while false, every ad load answers no fill. */
    public static volatile boolean fill = false;
    /** The stand-in's record of the ad units that loads asked for, in order. */
    public static final List<String> requested = new CopyOnWriteArrayList<>();

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes on the main thread with an empty adapter map, while the SDK lists one status
        // for each adapter it starts.
        post(() -> listener.onInitializationComplete(new InitializationStatus(Collections.emptyMap())));
    }

    /**
     * Dropped in this stub, while the SDK applies the configuration to later ad requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Records the unit, then answers the load on the main thread: onFill when fill is on, else onNoFill with a no-fill error. */
    public static void deliver(String adUnitId, Runnable onFill, Consumer<LoadAdError> onNoFill) {
        requested.add(adUnitId);
        post(() -> {
            if (fill) onFill.run();
            else onNoFill.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        });
    }

    /** Shows a full-screen ad: it reports shown, impression and dismissal. */
    public static void present(FullScreenContentCallback callback) {
        post(() -> {
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
