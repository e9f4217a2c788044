/*
 * Checks that PrivacyActivity takes App.language as its locale, shows the privacy and terms texts,
 * and finishes on confirm.
 */
package com.oblavel.bitbak2024.app.ui.privacy

import com.belvetec.ang.R
import com.oblavel.bitbak2024.app.App
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {
    /**
     * App.language is global, so its value is kept here and restored after each test to keep "fa"
     * from leaking into other tests.
     */
    private val deviceLanguage = App.language

    @After
    fun restore() {
        App.language = deviceLanguage
    }

    @Test
    fun showsPrivacyAndTermsInTheAppLanguageAndConfirmCloses() {
        App.language = "fa"
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        assertEquals("fa", activity.resources.configuration.locales[0].language)
        val binding = activity.binding
        // getString on this activity resolves in the same fa locale.
        assertEquals(activity.getString(R.string.privacy_text), binding.txtPrivacy.text.toString())
        assertEquals(activity.getString(R.string.terms_text), binding.txtTermOfService.text.toString())
        binding.btnConfirm.performClick()
        assertTrue(activity.isFinishing)
    }
}
