/*
 * Tests the invitation screen: its register link, the QR code drawn from that link, the share
 * buttons and the invitation history list. open waits until the latest dialog has been dismissed,
 * which marks the link request as done. The QR test reads the bitmap's pixels back through ZXing
 * and compares the decoded text with registerUrl.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.melvonex.runuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.State

@RunWith(RobolectricTestRunner::class)
class InvitationActivityTest : AreaCTest() {
    private fun open() = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        .also { until { ShadowDialog.getLatestDialog()?.isShowing == false } }

    @Test fun registerLinkIsDrawnAsQrCodeAndShared() {
        login()
        val activity = open()
        val qr = (activity.binding.qrCodeImage.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))
        // PURE_BARCODE tells the reader that the image holds only an unrotated code, so it skips
        // searching the image for one.
        assertEquals(activity.registerUrl, QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text)
        assertEquals(server.url + "register.html?inviterId=" + server.state.userByMobile(State.DEMO_MOBILE)!!.id, activity.registerUrl)
        activity.findViewById<View>(R.id.btn_share).performClick()
        // Share goes through a chooser, so the text intent is read from the chooser's EXTRA_INTENT
        // extra.
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT)!!.contains(activity.registerUrl))
        activity.findViewById<View>(R.id.btn_share_wechat).performClick()
        // Under Robolectric the WeChat button ends with the not-installed toast and the QQ button
        // with the share-failed toast.
        toast(R.string.wechat_not_installed)
        activity.findViewById<View>(R.id.btn_share_qq).performClick()
        toast(R.string.share_failed)
        activity.findViewById<View>(R.id.btn_invitation_history).performClick()
        assertEquals(InvitationHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun blankRegisterLinkGivesNoQrCode() {
        login(sub = true)
        val activity = open()
        // A sub-account gets an empty link, and the screen then holds a BitmapDrawable with no
        // bitmap instead of a QR code.
        assertEquals("", activity.registerUrl)
        assertNull((activity.binding.qrCodeImage.drawable as BitmapDrawable).bitmap)
    }

    @Test fun historyListsTheInvitedUsers() {
        login()
        val activity = Robolectric.buildActivity(InvitationHistoryActivity::class.java).setup().get()
        until { activity.list.isNotEmpty() }
        assertEquals(server.state.invitations.size, activity.list.size)
        // At least one row must show the order count formatted with 0.
        assertTrue(shows(activity.binding.recyclerView, app.getString(R.string.order_count_format, 0)))
    }
}
