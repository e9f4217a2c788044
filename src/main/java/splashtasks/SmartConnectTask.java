/*
 * A polling step that shares holders with ConnectAdLoadCallback and the activity. waiting guards
 * against a second connect, and skipFirstAds together with the activity's connectAd decides
 * between connecting at once and showing the ad. shownAd records the ad that was shown. After
 * acting, the task cancels the activity's connectFuture without interrupting it.
 */
package splashtasks;

import android.os.Handler;
import android.os.Looper;

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.Future;

import runtime.BooleanHolder;
import runtime.ObjectHolder;

/**
 * Runs every few seconds until it connects once: at once when the first ad is skipped, else when
 * the connect ad has loaded, which is shown and whose dismissal connects.
 */
public final class SmartConnectTask implements Runnable {
    private final BooleanHolder waiting;
    private final SecondSplashActivity activity;
    private final ObjectHolder shownAd;
    private final BooleanHolder skipFirstAds;

    public SmartConnectTask(BooleanHolder waiting, SecondSplashActivity activity, ObjectHolder shownAd,
            BooleanHolder skipFirstAds) {
        this.waiting = waiting;
        this.activity = activity;
        this.shownAd = shownAd;
        this.skipFirstAds = skipFirstAds;
    }

    @Override
    public void run() {
        InterstitialAd ad = activity.connectAd;
        // With waiting true, skipFirstAds false and no ad yet, the task returns and tries again on
        // its next run; once an ad or the skip flag appears, it goes on.
        if (!waiting.value || (!skipFirstAds.value && ad == null)) {
            return;
        }
        // Cleared before posting, so a run that arrives before the posted block executes returns
        // early.
        waiting.value = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (skipFirstAds.value) {
                activity.connectVpn();
                return;
            }
            shownAd.value = ad;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    activity.connectVpn();
                }
            });
            ad.show(activity);
        });
        Future<?> future = activity.connectFuture;
        if (future != null) {
            future.cancel(false);
        }
    }
}
