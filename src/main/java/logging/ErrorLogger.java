/*
 * logError logs at error level as where, a colon and extra, together with the throwable.
 */
package logging;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String tag, String where, Throwable error, String extra) {
        Log.e(tag, where + ": " + extra, error);
    }
}
