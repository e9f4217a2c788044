/*
 * On click, opens the config server's /privacy page in an app that handles view intents.
 */
package p3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

class MoreListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${AppConfig.serverUrl}/privacy")))
    }
}
