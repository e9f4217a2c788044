/*
 * Rewarded-ad load callback for the connected screen. A loaded ad is shown through AdManager, and
 * both that show and a load failure report to the activity's rewardCallback.
 */
package p3

import co.pelnovia.ConnectedActivity
import com.google.android.gms.ads.rewarded.RewardedAd
import r3.AdCallbacks
import r3.AdManager

class ConnectListener(private val activity: ConnectedActivity) : AdCallbacks.IRewardLoadCallback {
    override fun onLoaded(ad: RewardedAd) = AdManager.instance().show(ad, activity, activity.rewardCallback)

    override fun onFailed(error: Any) = activity.rewardCallback.onFail(error)
}
