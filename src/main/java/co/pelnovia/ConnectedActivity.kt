package co.pelnovia

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import com.belvetec.ang.databinding.ActivityConnectedBinding
import com.belvetec.ang.util.Utils
import p3.AppConfig
import p3.ConnectListener
import p3.TickListener
import r3.AdCallbacks
import r3.AdManager
import x5.AdReward

/**
 * Stays open until enough ticks and ad responses arrive, then finishes itself; tickCount is
 * advanced from outside through TickListener.
 */
class ConnectedActivity : AppCompatActivity() {
    private lateinit var binding: ActivityConnectedBinding
    lateinit var chronometer: Chronometer
    var tickCount = 0
    var adResponseCount = 0
    val connectedTag = AppConfig.tag + "ca"
    /**
     * Each callback counts as one ad response, so a shown and rewarded ad adds two and a failure
     * adds one.
     */
    val rewardCallback = object: AdCallbacks.IRewardCallback {
        override fun onAdDismissed() {
            adResponseCount++
            finishIfDone()
            Log.i(connectedTag, "showRewarded > onAdDismissed: ")
        }

        override fun onUserEarnedReward(reward: AdReward) {
            adResponseCount++
            finishIfDone()
            Log.i(connectedTag, "showRewarded >  onUserEarnedReward: ${reward.amount}")
        }

        override fun onFail(error: Any) {
            adResponseCount++
            finishIfDone()
            Log.e(connectedTag, "showRewarded > onFail: ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.nativePlaceLayout.visibility = View.GONE
        AdManager.instance().registerReward("connected_activity", ConnectListener(this))
        // invisible chronometer used only as a tick source
        chronometer = Chronometer(this)
        chronometer.onChronometerTickListener = TickListener(this)
        chronometer.isClickable = false
        chronometer.isFocusable = false
        chronometer.alpha = 0F
        binding.root.addView(chronometer, 0)
        chronometer.start()
        // Base is reset right after start so ticks are counted from this moment.
        chronometer.base = SystemClock.elapsedRealtime()

    }

    /**
     * Finishes after 15 ticks once two ad responses arrived, or after 20 ticks with fewer; with
     * neither met the screen stays open.
     */
    fun finishIfDone() {
        Log.i(connectedTag, "finishMe: i:$tickCount  ,  j:$adResponseCount")
        if (tickCount >= 15 && adResponseCount >= 2) {
            finish()
        }
        if (tickCount >= 20 && adResponseCount < 2) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        chronometer.stop()
        // Leaving before any ad response and before 15 ticks stops the service; at 15 or more
        // ticks it keeps running.
        if (adResponseCount == 0 && tickCount < 15)
            Utils.stopVService(this)
    }

}
