/*
 * Robolectric tests of WelcomeActivity against a local TestServer whose JSON answer gives a cache
 * time, app id, reward id and config list. The tests follow a first run through the privacy link
 * and accept to MainActivity, and a later run through the ad steps and the globe rotation. They
 * also cover a non-JSON answer, the operator name in the request path, and Requester reusing an
 * answer within its cache time. The server is stopped after each test.
 */
package co.pelnovia

import android.net.Uri
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import com.belvetec.ang.R
import com.belvetec.ang.ui.MainActivity
import c4.Requester
import config.ConfigStore
import d4.CacheConfig
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import p3.KeyValueStore
import r3.AdManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    /**
     * Creating TestServer binds a free port and sets app.serverUrl, so each test's activity talks
     * to its own server.
     */
    private val server = TestServer(answer = """{"cacheTime": 60, "appId": "app-1", "rewardId": "reward-1", "configs": ["c1", "c2"]}""")

    @After
    fun stop() = server.stop()

    @Test
    fun firstRunShowsPrivacyThenAcceptAndAnswerOpenMain() {
        // A closed gate holds back the server's reply, so the state after accept can be checked
        // before any answer arrives.
        server.gate = CountDownLatch(1)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val loading = activity.findViewById<View>(R.id.progressBar)
        activity.findViewById<View>(R.id.txtMore).performClick()
        assertEquals(Uri.parse("${server.url}/privacy"), shadowOf(activity).nextStartedActivity.data)
        activity.findViewById<View>(R.id.btnAccept).performClick()
        assertEquals(View.VISIBLE, loading.visibility)
        assertFalse(activity.isFinishing)

        // Opening the gate lets the reply out; waitFor turns the main looper until the activity
        // finishes.
        server.gate.countDown()
        waitFor { activity.isFinishing }
        // Only the root path is requested here, whereas a set operator name fills the path in the
        // operator name test below.
        assertEquals(listOf("/"), server.paths)
        assertEquals(View.GONE, loading.visibility)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val store = KeyValueStore.instance()!!
        assertEquals(true, store.decodeBool("shownPrivacyScreen", false))
        assertEquals(60, store.decodeInt("serverCacheTime"))
        assertEquals("app-1", AdManager.instance().config().app_id)
        // reload makes ConfigStore read the configs that the activity stored.
        ConfigStore.reload()
        assertEquals(listOf("c1", "c2"), ConfigStore.getConfigs())
    }

    @Test
    fun laterRunLoadsThroughAdsAndRotationToMain() {
        // With the choreographer paused, animations move with the looper's virtual clock.
        ShadowChoreographer.setPaused(true)
        KeyValueStore.instance()!!.apply {
            encode("shownPrivacyScreen", true)
            encode("appId", "app-1")
            encode("rewardId", "reward-1")
        }
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // onCreate, ads ready, the rewarded ad dismissed, the answer: four of eight steps.
        waitFor { activity.progress == 4 }
        assertEquals(8, activity.findViewById<android.widget.ProgressBar>(R.id.progressBar2).max)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgWorld).visibility)

        // At 11 virtual seconds the screen is still open; two more seconds take it to
        // MainActivity, with the globe at 1800 degrees, five full turns.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS)
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(1800f, activity.findViewById<View>(R.id.imgWorld).rotation)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun answerThatIsNotTheJsonStoresNothingButMovesOn() {
        server.answer = "<html>busy</html>"
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // A non-JSON reply still hides the loading bar and sets progress to 1, but stores neither
        // configs nor a cache time.
        waitFor { activity.progress == 1 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertNull(KeyValueStore.instance()!!.decodeString("configs"))
        assertEquals(0, KeyValueStore.instance()!!.decodeInt("serverCacheTime"))
    }

    @Test
    fun operatorNameIsEncodedInThePath() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java))
            .setNetworkOperatorName("My Net/4G")
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        waitFor { server.paths.isNotEmpty() }
        // The space and slash are percent-encoded, so the slash does not split the path.
        assertEquals(listOf("/My%20Net%2F4G"), server.paths)
    }

    @Test
    fun answerIsReusedForTheCacheTime() {
        val answers = ArrayList<String>()
        val listener = object : Requester.ResponseListener {
            override fun onResponse(body: String) { answers.add(body) }
            override fun onFailure(error: Exception) = throw error
        }
        fun ask(count: Int) {
            Requester.instance().request(0, "${server.url}/op", null, listener, "test", CacheConfig(60))
            waitFor { answers.size == count }
        }
        // The second request within 60 seconds is served from the cache, so the server sees one
        // path; 61 virtual seconds later the third request reaches the server again.
        ask(1)
        ask(2)
        assertEquals(1, server.paths.size)
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS)
        ask(3)
        assertEquals(2, server.paths.size)
    }
}
