package com.belvetec.ang.util

import android.content.Context
import android.content.Intent
import com.oblavel.bitbak2024.app.services.ConnectionTimerService

object Utils {
    /** Stops the connection, which in this build is the running ConnectionTimerService. */
    fun stopVService(context: Context) {
        // Stopping a service that is not running does nothing, so repeated calls are harmless.
        context.stopService(Intent(context, ConnectionTimerService::class.java))
    }
}
