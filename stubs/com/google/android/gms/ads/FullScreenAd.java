// Stand-in for Google Mobile Ads, which no registry here serves (see README): no network.
// Not a class of the real SDK: what the interstitial and rewarded stand-ins share.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An empty or missing ad unit id fails to load; any other loads the ad, on the main thread. */
    protected static <T> void load(String adUnitId, AdLoadCallback<T> loadCallback, T ad) {
        // Only the id's emptiness decides here, while the real SDK can fail any load.
        if (adUnitId == null || adUnitId.isEmpty()) {
            MAIN.post(() -> loadCallback.onAdFailedToLoad(new LoadAdError()));
        } else {
            MAIN.post(() -> loadCallback.onAdLoaded(ad));
        }
    }

    /** Shown, then the reward (if any), then dismissed, on the main thread. */
    protected void present(Runnable reward) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
