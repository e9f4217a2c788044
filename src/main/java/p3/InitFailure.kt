/*
 * A Runnable that advances the welcome screen's progress when run.
 */
package p3

import co.pelnovia.WelcomeActivity

class InitFailure(private val activity: WelcomeActivity) : Runnable {
    override fun run() {
        activity.advanceProgress("InitFailure")
    }
}
