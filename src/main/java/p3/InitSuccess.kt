package p3

import co.pelnovia.WelcomeActivity
import r3.AdManager

/** Ads are ready: one step, then the rewarded ad, whose dismissal or failure is another. */
class InitSuccess(private val activity: WelcomeActivity) : Runnable {
    override fun run() {
        // Progress advances before the ad loads, so loading does not hold up this step.
        activity.advanceProgress("InitSuccess")
        AdManager.instance().showRewarded(activity, activity.rewardCallback)
    }
}
