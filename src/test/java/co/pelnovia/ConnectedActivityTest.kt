/*
 * Robolectric tests of how ConnectedActivity closes itself. The helper makes the window visible,
 * steps the main looper one virtual second at a time for up to thirty seconds, and returns the
 * activity so its ad response and tick counts can be checked. With a stored reward id the screen
 * sees two ad responses and closes at fifteen ticks; without one, it sees one response and twenty
 * ticks.
 */
package co.pelnovia

import android.content.Intent
import android.os.Looper
import android.view.View
import com.oblavel.bitbak2024.app.services.ConnectionTimerService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import p3.KeyValueStore
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConnectedActivityTest {
    /** Opens the screen with its window visible, so that the chronometer ticks, and lets it run. */
    private fun runScreen(): ConnectedActivity {
        val activity = Robolectric.buildActivity(ConnectedActivity::class.java).setup().get()
        activity.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        repeat(30) {
            // Steps stop once the activity finishes, so tickCount keeps the value it had when the
            // screen closed.
            if (!activity.isFinishing) shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
        return activity
    }

    @Test
    fun shownRewardedAdClosesTheScreenAtFifteenTicks() {
        KeyValueStore.instance()!!.encode("rewardId", "reward-1")
        val activity = runScreen()
        assertEquals(2, activity.adResponseCount)
        assertEquals(15, activity.tickCount)
    }

    @Test
    fun failedAdLoadClosesTheScreenAtTwentyTicks() {
        val activity = runScreen()
        assertEquals(1, activity.adResponseCount)
        assertEquals(20, activity.tickCount)
    }

    @Test
    fun leavingBeforeAnyResponseStopsTheConnection() {
        val app = RuntimeEnvironment.getApplication()
        // The service is started first so that the destroy right after create has one to stop.
        app.startService(Intent(app, ConnectionTimerService::class.java))
        val controller = Robolectric.buildActivity(ConnectedActivity::class.java).create()
        controller.destroy()
        assertEquals(ConnectionTimerService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
