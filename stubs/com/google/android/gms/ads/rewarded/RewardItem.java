// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a reward (the app reads none of it).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
