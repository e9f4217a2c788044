package r3

import android.app.Activity
import android.util.Log

/**
 * Waits, once started, for MobileAds to finish initializing, then reports [success], or [failure]
 * when no ad app id is configured. It reports once.
 */
class AdInitializer(
    private val mgr: AdManager,
    private val success: Runnable,
    private val activity: Activity,
    private val failure: Runnable
) {
    private var started = false

    fun start() {
        started = true
        Log.i(mgr.tag, "AdInitializer: waiting for MobileAds in ${activity.localClassName}")
    }

    fun onInitialized() {
        // A completion before start() is ignored. Clearing the flag makes a second completion
        // report nothing.
        if (!started)
            return
        started = false
        // An app id counts as missing when it is null or empty.
        if (mgr.config().app_id.isNullOrEmpty()) failure.run() else success.run()
    }
}
