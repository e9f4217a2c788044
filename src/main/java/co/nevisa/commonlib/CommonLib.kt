/*
 * Global mutable holders for a log tag, a debug flag, a current activity reference and a shared
 * test-device setting.
 */
package co.nevisa.commonlib

import android.app.Activity

object Constants {
    const val TAG = "nevisa_"
}

object CommonConfig {
    var debug = false
}

object CommonContext {
    var activity: Activity? = null
}

class TestDeviceConfig(var enabled: Boolean = false, var deviceId: String = "") {
    companion object {
        val instance = TestDeviceConfig()
    }
}
