/*
 * Load callback for the smart splash's connect interstitial. Its results reach SmartConnectTask
 * through state that the task also reads: the activity's connectAd field and a shared
 * BooleanHolder.
 */
package splashtasks;

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import runtime.BooleanHolder;

/** A loaded connect ad waits in the activity; a failed one lets the first ad be skipped. */
public final class ConnectAdLoadCallback extends InterstitialAdLoadCallback {
    private final SecondSplashActivity activity;
    private final BooleanHolder skipFirstAds;

    public ConnectAdLoadCallback(SecondSplashActivity activity, BooleanHolder skipFirstAds) {
        this.activity = activity;
        this.skipFirstAds = skipFirstAds;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.connectAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The holder's field is volatile, so other threads see this write without locking.
        skipFirstAds.value = true;
    }
}
