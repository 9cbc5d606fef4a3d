/*
 * Checks the coupon list screen in two modes. Opened without extras, it only lists coupons. Opened
 * with a business_type, it returns the clicked coupon as its result. open waits until loading ends
 * and row 0 has a view holder, so the click that follows has a row to hit.
 */
package com.melvonex.runuser.ui.activity

import android.app.Activity
import android.content.Intent
import com.melvonex.runuser.entity.run.Coupon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponActivityTest : OrderTestBase() {
    private fun open(intent: Intent) = Robolectric.buildActivity(CouponActivity::class.java, intent).setup().get()
        .also { waitFor { it.viewModel.loading.value == false && it.binding.recyclerView.findViewHolderForAdapterPosition(0) != null } }

    @Test
    fun browsingListsTheCouponsWithoutPicking() {
        val coupons = open(Intent())
        // single() fails unless the server holds exactly one coupon for the user at this point.
        assertEquals("全部业务满减券", coupons.coupons.single().title)
        coupons.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertFalse(coupons.isFinishing)
    }

    @Test
    fun anOrderPicksACouponOfItsBusiness() {
        val coupons = open(Intent().putExtra("business_type", 2))
        coupons.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).resultCode)
        assertEquals(coupons.coupons[0], shadowOf(coupons).resultIntent.getParcelableExtra<Coupon>("coupon"))
    }
}
