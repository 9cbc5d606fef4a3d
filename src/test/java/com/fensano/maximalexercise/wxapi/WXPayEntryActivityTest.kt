/*
 * Checks that WXPayEntryActivity turns a payment result code into a toast and closes in every
 * case: -1 shows the error string, -2 the cancel string, and 0 shows no toast.
 */
package com.fensano.maximalexercise.wxapi

import com.melvonex.runuser.R
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    /**
     * Builds a new activity for each call and feeds onResp a PayResp with only errCode set. The
     * activity is returned for the isFinishing check.
     */
    private fun pay(code: Int) = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        .apply { onResp(PayResp().also { it.errCode = code }) }

    @Test fun payResultIsShownAndTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(pay(-1).isFinishing)
        assertEquals(app.getString(R.string.wx_pay_error), ShadowToast.getTextOfLatestToast())
        assertTrue(pay(-2).isFinishing)
        assertEquals(app.getString(R.string.wx_pay_cancel), ShadowToast.getTextOfLatestToast())
        // Clears the toasts from the earlier calls so that the null check sees only what pay(0)
        // shows.
        ShadowToast.reset()
        assertTrue(pay(0).isFinishing)
        assertNull(ShadowToast.getLatestToast())
    }
}
