/*
 * Covers the consent gate. When no agreement is stored, launching Main2Activity finishes it and
 * starts AgreementActivity. Agreeing stores agreed_agreement, closes the screen and reopens home,
 * which then stays open. Cancelling closes the screen with no consent stored and no new screen
 * started. The two links open their documents through ACTION_VIEW intents.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import com.melvonex.runuser.R
import core.ContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest {
    private fun prefs() = ContextHolder.getStorage().preferences

    /** The launcher, with no consent stored, hands over to the agreement screen. */
    private fun startFromLauncher(): AgreementActivity {
        val app = RuntimeEnvironment.getApplication()
        // Uses the manifest's launch intent, the same one a launcher would send.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(Main2Activity::class.java, launch).setup().get()
        // With no consent stored, home closes at once and hands over to the agreement screen.
        assertTrue(main.isFinishing)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(AgreementActivity::class.java, next).setup().get()
    }

    @Test
    fun agreeStoresConsentAndOpensHome() {
        val activity = startFromLauncher()
        val agree = activity.findViewById<android.view.View>(R.id.agree_button)
        shadowOf(Looper.getMainLooper()).idle()
        // The agree button stays disabled until the checkbox is ticked.
        assertFalse(agree.isEnabled)
        activity.findViewById<CheckBox>(R.id.agreement_check).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(agree.isEnabled)
        agree.performClick()
        // Consent is already written by the time the click returns.
        assertTrue(prefs().getBoolean("agreed_agreement", false))
        assertTrue(activity.isFinishing)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Main2Activity::class.java.name, home.component!!.className)
        val main = Robolectric.buildActivity(Main2Activity::class.java, home).setup().get()
        // With consent stored, home no longer redirects and stays open.
        assertFalse(main.isFinishing)
    }

    @Test
    fun cancelFinishesWithoutConsent() {
        val activity = startFromLauncher()
        activity.findViewById<android.view.View>(R.id.cancel_button).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(prefs().getBoolean("agreed_agreement", false))
        // Cancel starts no other screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun linksOpenTheDocumentsInTheBrowser() {
        val activity = startFromLauncher()
        activity.findViewById<android.view.View>(R.id.privacy_policy_button).performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Only the suffix of the opened URL is checked.
        assertTrue(privacy.dataString!!.endsWith("privacy-policy"))
        activity.findViewById<android.view.View>(R.id.user_agreement_button).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("agreement-user"))
    }
}
