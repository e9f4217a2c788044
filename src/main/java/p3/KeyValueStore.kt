/*
 * Typed get and put wrappers over the key_values SharedPreferences. Writes use apply, so they
 * return at once and reach disk in the background. instance builds a new wrapper on each call.
 */
package p3

import android.content.SharedPreferences
import com.oblavel.bitbak2024.app.App

class KeyValueStore private constructor(private val prefs: SharedPreferences) {
    /**
     * A missing key reads as the given default, 0 or null.
     */
    fun decodeBool(key: String, default: Boolean) = prefs.getBoolean(key, default)
    fun decodeInt(key: String) = prefs.getInt(key, 0)
    fun decodeString(key: String): String? = prefs.getString(key, null)
    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    fun encode(key: String, value: String) = prefs.edit().putString(key, value).apply()

    companion object {
        /** Null until the app has a context. */
        @JvmStatic
        fun instance() = App.instance?.let { KeyValueStore(it.getSharedPreferences("key_values", 0)) }
    }
}
