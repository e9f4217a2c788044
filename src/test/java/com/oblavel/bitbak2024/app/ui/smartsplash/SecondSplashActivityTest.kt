/*
 * Robolectric tests of the start paths of SecondSplashActivity, chosen by AppSetting flags and
 * stored configs. They cover the question and answer typing while smart mode is switched off and
 * the splash closes, a direct connection for an Iranian user, connect and disconnect interstitials
 * for a foreign user, and a plain close when no configs are stored. A connection shows up as
 * ConnectionTimerService started and ConnectedActivity opened.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash

import android.os.Looper
import co.pelnovia.ConnectedActivity
import co.pelnovia.waitFor
import com.belvetec.ang.R
import com.oblavel.bitbak2024.app.services.ConnectionTimerService
import config.ConfigStore
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import p3.KeyValueStore
import settings.AppSetting
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SecondSplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun storeConfigs() {
        // Stores one config link as a JSON array; reload makes ConfigStore read it.
        KeyValueStore.instance()!!.encode("configs", """["vless://c1"]""")
        ConfigStore.reload()
    }

    private fun open() = Robolectric.buildActivity(SecondSplashActivity::class.java).setup().get()

    private fun assertConnected(activity: SecondSplashActivity) {
        assertEquals(ConnectionTimerService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals(ConnectedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun questionIsTypedThenItsAnswerWhileTheSplashResetsAndCloses() {
        // Animations follow the looper's virtual clock, so the typing can be sampled part way
        // through.
        ShadowChoreographer.setPaused(true)
        AppSetting.SMART_ACTIVE.setBoolean(true)
        val activity = Robolectric.buildActivity(SecondSplashActivity::class.java).create().get()
        val pairs = listOf(R.string.question_1 to R.string.answer_1, R.string.question_2 to R.string.answer_2,
            R.string.question_3 to R.string.answer_3).associate { app.getString(it.first) to app.getString(it.second) }
        val question = activity.binding.tvQuestion
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // Three seconds in, the question is only partly typed: some question is longer and starts
        // with the shown text, and no answer is shown yet.
        assertTrue(pairs.keys.any { it.length > question.text.length && it.startsWith(question.text) })
        assertEquals("", activity.binding.tvAnswer.text.toString())
        // The splash has already finished, cleared SMART_ACTIVE and set smartAdsScenario, yet its
        // views keep animating.
        assertTrue(activity.isFinishing)
        assertFalse(AppSetting.SMART_ACTIVE.getBoolean())
        assertTrue(AppSetting.smartAdsScenario.getBoolean())

        // Sixty half-second steps, 30 virtual seconds in all, finish the typing; the answer shown
        // is the one paired with the full question.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS) }
        assertEquals(pairs[question.text.toString()], activity.binding.tvAnswer.text.toString())
    }

    @Test
    fun iranianUserConnectsDirectlyAndGoesOn() {
        storeConfigs()
        AppSetting.IS_IRANIAN_USER.setBoolean(true)
        val activity = open()
        assertConnected(activity)
        // One more second lets the splash finish, with smartAdsScenario left off on this path.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        assertFalse(AppSetting.smartAdsScenario.getBoolean())
    }

    @Test
    fun foreignUserConnectsAfterTheConnectAdAndSeesTheDisconnectAd() {
        storeConfigs()
        AppSetting.FOREIGN_SMART.setBoolean(true)
        AppSetting.IS_FIRST_TIME_LAUNCH.setBoolean(true)
        AppSetting.INT_SMART_CON_ACTIVE.setBoolean(true)
        AppSetting.INTERSTITIAL_SMART_CONNECT_AD_UNIT.setString("connect-unit")
        AppSetting.INT_SMART_DISCONNECT_ACTIVE.setBoolean(true)
        AppSetting.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.setString("disconnect-unit")
        val activity = open()
        // The stub ads load and present on the main looper, which waitFor keeps turning until the
        // disconnect ad exists and the splash is finishing.
        waitFor { activity.disconnectAd != null && activity.isFinishing }
        assertNotNull(activity.connectAd)
        assertConnected(activity)
    }

    @Test
    fun withoutConfigsSmartModeIsDroppedAndTheSplashCloses() {
        // storeConfigs is not called here, so even the Iranian path neither starts the service nor
        // opens a screen.
        AppSetting.IS_IRANIAN_USER.setBoolean(true)
        AppSetting.SMART_ACTIVE.setBoolean(true)
        val activity = open()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        assertFalse(AppSetting.SMART_ACTIVE.getBoolean())
        assertNull(shadowOf(app).nextStartedService)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
