/*
 * A single shared object, reached through instance(), that loads rewarded ads with the unit id
 * stored in KeyValueStore and shows them. registerReward keeps a load listener under a key until
 * its load ends, and showRewarded loads and shows in one step. show routes a dismissal, a show
 * failure and an earned reward to an IRewardCallback.
 */
package r3

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.oblavel.bitbak2024.app.App
import p3.AppConfig
import p3.KeyValueStore
import x5.AdReward

class AdManager private constructor() {
    val tag = AppConfig.tag + "am"

    /** The ad ids that the config server's last answer stored. */
    class Config(val app_id: String?, val reward_id: String?)

    private val rewardListeners = HashMap<String, AdCallbacks.IRewardLoadCallback>()

    /**
     * Reads the store on every call, so ids saved by a later server answer are picked up; with no
     * store, both ids are null.
     */
    fun config(): Config {
        val store = KeyValueStore.instance()
        return Config(store?.decodeString("appId"), store?.decodeString("rewardId"))
    }

    /** Loads the rewarded ad and tells the listener registered under [key] how that went. */
    fun registerReward(key: String, listener: AdCallbacks.IRewardLoadCallback) {
        // A second registration under the same key before the first load ends replaces the
        // listener. Whichever load finishes first then takes that listener, and the other load
        // finds no one to tell.
        rewardListeners[key] = listener
        loadRewarded(object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardListeners.remove(key)?.onLoaded(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                rewardListeners.remove(key)?.onFailed(error)
            }
        })
    }

    fun showRewarded(activity: Activity, callback: AdCallbacks.IRewardCallback) {
        loadRewarded(object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) = show(ad, activity, callback)
            override fun onAdFailedToLoad(error: LoadAdError) = callback.onFail(error)
        })
    }

    fun show(ad: RewardedAd, activity: Activity, callback: AdCallbacks.IRewardCallback) {
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = callback.onAdDismissed()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = callback.onFail(error)
        })
        // Only the reward's amount reaches the callback, wrapped in an AdReward.
        ad.show(activity) { callback.onUserEarnedReward(AdReward(it.amount)) }
    }

    private fun loadRewarded(loadCallback: RewardedAdLoadCallback) {
        RewardedAd.load(App.instance, config().reward_id, AdManagerAdRequest.Builder().build(), loadCallback)
    }

    companion object {
        private val instance = AdManager()
        fun instance() = instance
    }
}
