/*
 * Counts each chronometer tick on the connected screen, then has the activity check whether to
 * finish.
 */
package p3

import android.widget.Chronometer
import co.pelnovia.ConnectedActivity

class TickListener(private val activity: ConnectedActivity) : Chronometer.OnChronometerTickListener {
    override fun onChronometerTick(chronometer: Chronometer) {
        activity.tickCount++
        activity.finishIfDone()
    }
}
