/*
 * Wraps one of two splash actions in a Runnable; run chooses by kind, and any kind other than 0 or
 * 1 does nothing.
 */
package splashtasks;

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;

/** Kind 0 closes the splash; kind 1 goes on to the disconnect ad. */
public final class SplashRunnable implements Runnable {
    private final SecondSplashActivity activity;
    private final int kind;

    public SplashRunnable(SecondSplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.finish();
        } else if (kind == 1) {
            // A static call, handed this activity as its argument.
            SecondSplashActivity.showSmartDisconnectAd(activity);
        }
    }
}
