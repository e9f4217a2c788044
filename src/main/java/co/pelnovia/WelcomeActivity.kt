package co.pelnovia

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import co.nevisa.commonlib.CommonConfig
import co.nevisa.commonlib.CommonContext
import co.nevisa.commonlib.TestDeviceConfig
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.belvetec.ang.R
import com.belvetec.ang.ui.BaseActivity
import com.belvetec.ang.ui.MainActivity
import c4.Requester
import d4.CacheConfig
import java.util.Arrays
import p3.AcceptListener
import p3.AppConfig
import p3.InitFailure
import p3.InitSuccess
import p3.KeyValueStore
import p3.MoreListener
import p3.ProgressCompat
import p3.ResponseHandler
import p4.RotationAnimator
import r3.AdCallbacks
import r3.AdInitCallback
import r3.AdInitializer
import r3.AdManager
import s.AnimationEndListener
import x5.AdReward

class WelcomeActivity : BaseActivity() {
    val welcomeTag = AppConfig.tag + "wa"
    var acceptButton:Button? = null
    var loadingBar:ProgressBar? = null
    var progressBar:ProgressBar? = null
    var animator: RotationAnimator? = null
    // Activity has a final setProgress(int) of its own.
    @set:JvmName("setProgressStep")
    var progress = 0
    var targetProgress = 2
    /**
     * Each call moves the bar one step; the next screen opens once progress reaches
     * targetProgress.
     */
    fun advanceProgress(src: String) {
        // Ad callbacks can arrive after the activity is gone; starting a screen from a destroyed
        // one is skipped.
        if (isDestroyed)
            return
        progress++
        Log.i(welcomeTag, "startActivity from: $src , i:$progress")
        if (progress >= targetProgress) {
            // Raising the target far past any reachable count makes later calls unable to open the
            // next screen a second time.
            targetProgress = 500
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            animator?.cancel()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar?.let { ProgressCompat.setAnimated(it, progress) }
        } else {
            progressBar?.setProgress(progress)
        }
    }
    val rewardCallback = object: AdCallbacks.IRewardCallback {
        override fun onAdDismissed() {
            advanceProgress("IRewardCallback onAdDismissed")
        }

        // A reward alone does not advance; dismissal is what counts, so one shown ad adds a single
        // step.
        override fun onUserEarnedReward(reward: AdReward) {
        }

        override fun onFail(error: Any) {
            advanceProgress("IRewardCallback onFail")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used as the fallback cache time when no stored value can be read.
        val fallbackCacheTime = 0
        val store = KeyValueStore.instance()
        val shownPrivacyScreen =
            store?.decodeBool("shownPrivacyScreen", false) ?: false
        // Only a user who has already seen the privacy screen gets ad setup and the loading
        // screen; everyone else sees the privacy layout.
        if (shownPrivacyScreen) {
            // Eight steps must be reached before the next screen opens; progressBar max is set to
            // this further down.
            targetProgress = 8
            val applicationInfo: ApplicationInfo =
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            //Store old key:
            val oldKey = applicationInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID")
            val key = AdManager.instance().config().app_id
            // The ad application id in the metadata is replaced with the configured one before the
            // ads SDK initializes.
            applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", key)
            Log.i(welcomeTag, "initAdmob: old:$oldKey , new : ${applicationInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID")}")
            val success = InitSuccess(this)
            val error = InitFailure(this)
            val mgr = AdManager.instance()
            val initializer = AdInitializer(mgr, success, this, error)
            CommonContext.activity = this
            initializer.start()
            try {
                val adAppInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val adMetaData = adAppInfo.metaData
                val manifestKey = adMetaData.getString("com.google.android.gms.ads.APPLICATION_ID")
                adAppInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", mgr.config().app_id)
                // Initialization runs after the id is replaced so the SDK reads the configured id.
                MobileAds.initialize(this, AdInitCallback(mgr, initializer))
                if (CommonConfig.debug) {
                    Log.i(mgr.tag, "initAdmob: new mode : ${mgr.config().app_id}")
                    Log.i(mgr.tag, "initAdmobKey: Manifest Admob APPLICATION_ID:$manifestKey")
                    Log.i(mgr.tag, "initAdmobKey: Changed Admob APPLICATION_ID:${adMetaData.getString("com.google.android.gms.ads.APPLICATION_ID")}")
                    if (TestDeviceConfig.instance.enabled) {
                        Log.i(mgr.tag, "init: setup test device.")
                        val testDeviceIds = Arrays.asList(TestDeviceConfig.instance.deviceId,
                                "B3EEABB8EE11C2BE770B684D95219ECB")
                        MobileAds.setRequestConfiguration(
                                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
                    }
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                Log.e(mgr.tag, "initAdmob: ", ex)
            }
            // Called before setContentView, so progressBar is still null and this first step
            // leaves the bar untouched.
            advanceProgress("onCreate")
            setContentView(R.layout.activity_welcom)
            progressBar = findViewById(R.id.progressBar2)
            progressBar?.max = targetProgress
            val imgWorld = findViewById<ImageView>(R.id.imgWorld)
            if (AppConfig.showWorld)
                imgWorld.visibility = View.VISIBLE
            // 1800 degrees over 12 seconds turns the image five times at a steady rate.
            animator = RotationAnimator.of(imgWorld)
                    .also { it.addProperty("rotation", 2 * 900f) }
                    .also { it.animator.duration = 12_000L }
                    .also { it.animator.interpolator = LinearInterpolator() }
                    .also { it.animator.listener = AnimationEndListener(this) }
                    .animator.also { it.start() }
        } else {
            setContentView(R.layout.activity_privacy)
            acceptButton = findViewById(R.id.btnAccept)
            loadingBar = findViewById(R.id.progressBar)
            acceptButton?.setOnClickListener(AcceptListener(this))
            val txtMore = findViewById<TextView>(R.id.txtMore)
            txtMore.setOnClickListener(MoreListener(this))
        }
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var operator  = tm.networkOperatorName
        // An empty name yields a request path ending in a bare slash.
        if (operator == null || operator.isEmpty())
            operator = ""
        Log.i(welcomeTag, "getData: $operator")
        // loadingBar is set only on the privacy layout; on the other branch it is null and this
        // does nothing.
        loadingBar?.visibility = View.VISIBLE
        // Falls back to 0 only when the store is unavailable; a missing key returns whatever
        // decodeInt gives by default.
        val time = KeyValueStore.instance()?.decodeInt("serverCacheTime") ?: fallbackCacheTime

        val requestConfig = CacheConfig(time)
        Requester.instance().request(
                0,
                "${AppConfig.serverUrl}/${Uri.encode(operator)}",
                null,
                ResponseHandler(this),
                welcomeTag,
                requestConfig
                )
    }
}
