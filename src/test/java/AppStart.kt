import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.TimeUnit

/**
 * The start: opens the launcher activity (or -Dactivity=…), runs the main looper for -Dseconds=…
 * of virtual time, follows the activities it opens and prints each screen's visible texts.
 * Not part of the default test run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // Animations take their real time, as the looper's clock moves on.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // -Dactivity takes a fully qualified class name. Without it, the first launcher activity
        // of the app's own package is used, and first() throws if there is none.
        val name = System.getProperty("activity")
            ?: app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name
        open(Intent().setClassName(app, name))
        // With the default of 15 this gives 150 steps of 100 ms of looper time, so 15 s in all.
        // The 20 ms sleeps leave background threads about 3 s of real time to answer.
        repeat(System.getProperty("seconds", "15").toInt() * 10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            // Only one started activity is taken per step; any others wait for later steps.
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            // Activities of other packages are printed rather than opened.
            if (next.component?.packageName == app.packageName) open(next) else println("-> $next")
        }
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Views that act on window visibility, such as a Chronometer, start only after this.
        activity.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${type.name}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    /**
     * Hidden views are skipped with all their children. Texts are listed depth first, in child
     * order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
