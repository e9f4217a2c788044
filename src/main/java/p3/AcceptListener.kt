/*
 * On click, stores shownPrivacyScreen as true when a store exists, then calls advanceProgress on
 * the welcome screen.
 */
package p3

import android.view.View
import co.pelnovia.WelcomeActivity

class AcceptListener(private val activity: WelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        KeyValueStore.instance()?.encode("shownPrivacyScreen", true)
        activity.advanceProgress("AcceptListener")
    }
}
