// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the rewarded interstitial ad; loads answer no fill unless MobileAds.fill is on.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        MobileAds.deliver(adUnitId, () -> loadCallback.onAdLoaded(new RewardedInterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shown, it is watched to its end: the reward is earned, and it reports as a full-screen ad does. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // This is posted ahead of present, so the reward arrives before shown, impression and
        // dismissal, while the SDK grants the reward only after the ad has been shown.
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem() {}));
        MobileAds.present(callback);
    }
}
