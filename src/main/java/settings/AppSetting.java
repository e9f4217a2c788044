/*
 * Enum of setting keys that are read from and written to the app_settings SharedPreferences. Every
 * accessor reaches the file through App.instance, so none of them works before App.onCreate has
 * set it.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblavel.bitbak2024.app.App;

/** The app's settings, each stored in SharedPreferences under its name. */
public enum AppSetting {
    APP_LAUNCH_COUNT,
    CONNECTION_TIMER,
    FOREIGN_SMART,
    INTERSTITIAL_SMART_CONNECT_AD_UNIT,
    INTERSTITIAL_SMART_DISCONNECT_AD_UNIT,
    INT_SMART_CON_ACTIVE,
    INT_SMART_CON_INTERVAL,
    INT_SMART_DISCONNECT_ACTIVE,
    INT_SMART_DISCONNECT_INTERVAL,
    IS_FIRST_TIME_LAUNCH,
    IS_IRANIAN_USER,
    SMART_ACTIVE,
    /**
     * Stored under its name exactly as written, lower-case letters included, so renaming any
     * constant leaves its saved value behind.
     */
    smartAdsScenario;

    private static SharedPreferences preferences() {
        return App.instance.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * An unset key reads as null, 0 or false. A key stored with a different type makes the typed
     * getter throw ClassCastException.
     */
    public String getString() {
        return preferences().getString(name(), null);
    }

    public int getInt() {
        return preferences().getInt(name(), 0);
    }

    public boolean getBoolean() {
        return preferences().getBoolean(name(), false);
    }

    public void setString(String value) {
        preferences().edit().putString(name(), value).apply();
    }

    public void setInt(int value) {
        preferences().edit().putInt(name(), value).apply();
    }

    public void setBoolean(boolean value) {
        preferences().edit().putBoolean(name(), value).apply();
    }
}
