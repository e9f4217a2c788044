/*
 * Logs MobileAds' initialization-complete event under AdManager's tag and passes it to
 * AdInitializer.
 */
package r3

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitCallback(private val mgr: AdManager, private val initializer: AdInitializer) :
    OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log.i(mgr.tag, "onInitializationComplete")
        // onInitialized ignores this unless start has run, and it acts once per start.
        initializer.onInitialized()
    }
}
