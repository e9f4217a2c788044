/*
 * Handles the result of loading an interstitial ad for SecondSplashActivity. Both outcomes end in
 * Navigator.navigate with NEXT, which finishes the activity. A loaded ad first goes into the
 * activity's disconnectAd field, and then it is shown.
 */
package ads;

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import navigation.Navigator;

/** Shows the loaded disconnect ad and goes on when it is dismissed; a failed load goes on at once. */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    private final SecondSplashActivity activity;

    public AdLoadCallback(SecondSplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.disconnectAd = ad;
        // The callback is attached before show is called, so the dismissal that leads on cannot be
        // missed.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Navigator.navigate(activity, Navigator.NEXT);
            }
        });
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Navigator.navigate(activity, Navigator.NEXT);
    }
}
