/*
 * Walks one sub-account through its whole life against the test server. It is created from the
 * options menu of UserSubManageActivity, refused once for a short password, then renamed and given
 * a new password in UserSubDetailActivity. Finally it is deleted, and the list goes from one row
 * to two and back to one. edit and answer fill the first EditText found in a dialog's view tree,
 * for dialogs whose fields the test does not look up by id.
 */
package com.melvonex.runuser.ui.activity

import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.children
import com.melvonex.runuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserSubManageActivityTest : AreaCTest() {
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Depth-first: this view if it is an EditText, else the first EditText found among the
     * children in order, or null.
     */
    private fun View.edit(): EditText? = this as? EditText ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.edit() }

    /** Types [text] into the latest dialog's first field and confirms. */
    private fun answer(text: String) {
        dialog().window!!.decorView.edit()!!.setText(text)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test fun subAccountIsCreatedRenamedChangedAndDeleted() {
        login()
        val manage = Robolectric.buildActivity(UserSubManageActivity::class.java).setup().get()
        until { manage.items.size == 1 }
        // The options menu is built by hand on a MenuBuilder, and its first item is clicked as the
        // add action.
        val menu = MenuBuilder(manage).also { manage.onCreateOptionsMenu(it) }
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        shadowOf(getMainLooper()).idle()
        dialog().findViewById<EditText>(R.id.tv_account_name)!!.setText("店员一")
        // The tv_account_phone field holds what becomes the password, as the later assert on
        // sub.password shows; "123" is too short, so the error toast must appear and the dialog
        // must stay open.
        dialog().findViewById<EditText>(R.id.tv_account_phone)!!.setText("123")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        toast(R.string.password_length_error)
        assertTrue(dialog().isShowing)
        dialog().findViewById<EditText>(R.id.tv_account_phone)!!.setText("654321")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        toast(R.string.sub_account_created)
        until { manage.items.size == 2 }
        val sub = server.state.subs.values.first { it.username == "店员一" }
        assertEquals("654321", sub.password)

        // An explicit measure and a 480x800 layout make view holders exist to click; the second
        // row is the new sub-account.
        val list = manage.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 480, 800) }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val request = shadowOf(manage).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(UserSubDetailActivity::class.java, request).setup().get()
        // The detail screen is built from the intent the list started, so its subId must match the
        // server record's id.
        assertEquals(sub.id.toInt(), detail.subId)
        detail.findViewById<View>(R.id.commonCfIcon).performClick()
        answer("店员二")
        until { sub.username == "店员二" && detail.getViewModel().text.value == "店员二" }
        // The instruction text must use the new name through instructionFormatString.
        assertTrue(shows(detail.binding.root, app.getString(R.string.instructionFormatString, "店员二")))
        detail.findViewById<View>(R.id.common_cf_description).performClick()
        answer("abcdef")
        toast(R.string.modify_success)
        assertEquals("abcdef", sub.password)
        // Clicking layout_content and confirming deletes the account, after which the detail
        // screen finishes and the server no longer holds it.
        detail.findViewById<View>(R.id.layout_content).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { detail.isFinishing }
        assertTrue(sub.id !in server.state.subs)

        // The detail's result is handed back to the list by hand, and the list must then reload to
        // one row.
        shadowOf(manage).receiveResult(request, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        until { manage.items.size == 1 }
    }
}
