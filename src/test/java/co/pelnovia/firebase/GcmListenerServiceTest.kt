/*
 * Checks that GcmListenerService posts a notification from the title and body of a push and posts
 * nothing when the title is missing; the shadow NotificationManager lists what was posted.
 */
package co.pelnovia.firebase

import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GcmListenerServiceTest {
    private fun push(intent: Intent): List<android.app.Notification> {
        // Under the Firebase stub, startCommand copies the intent extras into a RemoteMessage and
        // passes it to onMessageReceived.
        Robolectric.buildService(GcmListenerService::class.java, intent).create().startCommand(0, 1)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        return shadowOf(manager).allNotifications
    }

    @Test
    fun messageBecomesNotification() {
        val notification = push(Intent().putExtra("title", "Hello").putExtra("body", "Servers updated")).single()
        assertEquals("Hello", shadowOf(notification).contentTitle)
        assertEquals("Servers updated", shadowOf(notification).contentText)
    }

    @Test
    fun messageWithoutTitlePostsNothing() {
        assertEquals(0, push(Intent().putExtra("body", "Servers updated")).size)
    }
}
