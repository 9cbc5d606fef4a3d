/*
 * Sends feedback through the server and checks the help screen's routing. submit builds the
 * activity, types the text and presses submit, in that order. The tests then wait for a toast,
 * because the answer is only shown once the main looper has run.
 */
package com.melvonex.runuser.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.melvonex.runuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest : AreaCTest() {
    private fun submit(text: String) = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().apply {
        findViewById<EditText>(R.id.et_feedback).setText(text)
        findViewById<View>(R.id.btn_submit_feedback).performClick()
    }

    @Test fun feedbackIsKeptByTheServer() {
        login()
        val activity = submit("希望增加夜间配送")
        toast(R.string.feedback_success)
        assertTrue(activity.isFinishing)
        // feedback holds pairs whose second part is the submitted text. single() also proves that
        // exactly one entry was stored.
        assertEquals("希望增加夜间配送", server.state.feedback.single().second)
    }

    @Test fun emptyFeedbackShowsTheServerMessage() {
        login()
        val activity = submit("")
        // The activity stays open and the server stores nothing. The toast text must match
        // exactly, because toast() polls until the latest toast equals it.
        toast("请输入反馈内容")
        assertFalse(activity.isFinishing)
        assertTrue(server.state.feedback.isEmpty())
    }

    @Test fun helpRowsOpenTheirDocumentsAndScreens() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val rows = activity.findViewById<ViewGroup>(R.id.help_rows)
        // Rows 0 to 5 must start a URI ending in these document names, in this order. Rows 6 to 8
        // start the three screens below. Reordering the layout's rows breaks these indices.
        listOf("agreement-user", "privacy-policy", "usage-policy", "insurance-agreement", "recharge-agreement",
            "customer-service-contact").forEachIndexed { i, document ->
            rows.getChildAt(i).performClick()
            assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith(document))
        }
        listOf(FeedbackActivity::class.java, CancelAccountActivity::class.java, PricingRulesActivity::class.java).forEachIndexed { i, screen ->
            rows.getChildAt(6 + i).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
