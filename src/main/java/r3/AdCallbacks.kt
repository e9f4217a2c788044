package r3

import com.google.android.gms.ads.rewarded.RewardedAd
import x5.AdReward

object AdCallbacks {
    /**
     * error is Any so that both load errors and show errors fit.
     */
    interface IRewardCallback {
        fun onAdDismissed()
        fun onUserEarnedReward(reward: AdReward)
        fun onFail(error: Any)
    }

    /** Told whether the rewarded ad registered under a key has loaded. */
    interface IRewardLoadCallback {
        fun onLoaded(ad: RewardedAd)
        fun onFailed(error: Any)
    }
}
