/*
 * Robolectric tests of PricingRulesActivity with requests answered by `server`. One test loads the
 * rules, picks another city through SelectCityActivity and reloads for it. Another gives an empty
 * answer that must end in the httpError toast. A third returns a city without service, which
 * raises a dialog whose negative button closes the screen.
 */
package com.melvonex.runuser.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.CityItem
import com.melvonex.runuser.entity.run.Region
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PricingRulesTest : OrderTestBase() {
    @Test
    fun rulesOfTheCurrentCityThenOfAnotherOne() {
        val activity = Robolectric.buildActivity(PricingRulesActivity::class.java).setup().get()
        // The rules arrive from a request, so the asserts on items run only once the list holds
        // more than one row.
        waitFor { activity.items.size > 1 }
        assertEquals("起步价", activity.items[0].name)
        assertTrue(activity.items.any { it.name == "3-5公里" && it.pricing == "每公里4.00元" })
        activity.findViewById<Button>(R.id.city).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectCityActivity::class.java.name, pick.intent.component!!.className)
        // receiveResult hands the activity the picker's answer without running SelectCityActivity;
        // activity.id is then expected to become 2, the first argument of this Region.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("region", Region(2, "021", "310100", "上海市")))
        waitFor { activity.id == 2L && activity.items.size > 1 }
        assertEquals("上海市", activity.findViewById<Button>(R.id.city).text)
    }

    @Test
    fun anEmptyAnswerOnlyTellsTheRequestFailed() {
        // Routing business/getPricing to a null answer makes the pricing request return nothing,
        // and the activity must report that with the httpError string as a toast.
        server.route("business/getPricing") { null }
        val activity = Robolectric.buildActivity(PricingRulesActivity::class.java).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.httpError) }
    }

    @Test
    fun aCityWithoutServiceOffersToPickAgainOrLeave() {
        val activity = Robolectric.buildActivity(PricingRulesActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.city).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // An unsupported_region extra carrying a CityItem, instead of a region extra, is the
        // result that must raise the dialog.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("unsupported_region", CityItem("拉萨市", "lasa", "L", "0891", "540100")))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
