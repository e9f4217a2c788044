/*
 * Tests the counter in ConnectionTimerService: started with TIME_EXTRA, it counts up from that
 * value, storing each new value in AppSetting.CONNECTION_TIMER and broadcasting it, until
 * destroyed.
 */
package com.oblavel.bitbak2024.app.services

import android.content.Intent
import co.pelnovia.waitFor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSetting

@RunWith(RobolectricTestRunner::class)
class ConnectionTimerServiceTest {
    @Test
    fun countsOnFromTheGivenSecondUntilStopped() {
        val intent = Intent().putExtra(ConnectionTimerService.TIME_EXTRA, 41)
        val service = Robolectric.buildService(ConnectionTimerService::class.java, intent).create().startCommand(0, 1)
        // The count moves in real time, so waitFor polls with short sleeps for up to ten seconds.
        waitFor { AppSetting.CONNECTION_TIMER.getInt() >= 44 }
        service.destroy()
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .filter { it.action == ConnectionTimerService.TIMER_UPDATED }.map { it.getIntExtra(ConnectionTimerService.TIME_EXTRA, 0) }
        // Starting from 41, the first broadcasts carry 42 and 43: the extra is the starting value,
        // not the first one sent.
        assertEquals(listOf(42, 43), sent.take(2))
        val last = AppSetting.CONNECTION_TIMER.getInt()
        // No change over 1.5 seconds after destroy shows that the count has stopped.
        Thread.sleep(1500)
        assertEquals(last, AppSetting.CONNECTION_TIMER.getInt())
    }

    @Test
    fun aSecondStartReplacesTheCount() {
        val service = Robolectric.buildService(ConnectionTimerService::class.java, Intent()).create().startCommand(0, 1)
        waitFor { AppSetting.CONNECTION_TIMER.getInt() >= 1 }
        service.withIntent(Intent().putExtra(ConnectionTimerService.TIME_EXTRA, 100)).startCommand(0, 2)
        waitFor { AppSetting.CONNECTION_TIMER.getInt() >= 103 }
        service.destroy()
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.getIntExtra(ConnectionTimerService.TIME_EXTRA, 0) }
        // A start with 100 replaces the running count, so the values after it go 101, 102;
        // dropWhile skips the broadcasts of the first count.
        assertEquals(listOf(101, 102), sent.dropWhile { it < 100 }.take(2))
    }
}
