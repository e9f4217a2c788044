package com.oblavel.bitbak2024.app;

import android.app.Application;

import java.util.Locale;

public final class App extends Application {
    public static App instance;

    /** The language the app's screens use; the device's unless changed. */
    public static String language = Locale.getDefault().getLanguage();

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set when the app starts, and code that reads it earlier gets null.
        instance = this;
    }
}
