/*
 * Covers the order list tabs and the order detail screen's cancel, pay, tip, rating and reward
 * actions. Orders are first placed through the API. The screen is then built, and waitFor polls
 * until the view model shows the server's answer. Dialogs opened by an action are reached through
 * ShadowDialog, and payment screens are checked by their started intent only.
 */
package com.melvonex.runuser.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import app.fragment.OrderListFragment
import app.ui.adapter.OrderListAdapter
import com.melvonex.runuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.State

@RunWith(RobolectricTestRunner::class)
class OrdersTest : OrderTestBase() {
    @Test
    fun listsByStatusPageByPageAndOpensTheDetail() {
        // 22 unpaid orders overflow tab 1's first page of 20. The single paid order is the only
        // one in tab 2.
        repeat(22) { placeOrder(paid = false) }
        val paid = placeOrder(paid = true)
        val activity = Robolectric.buildActivity(MyOrderActivity::class.java, Intent().putExtra("page", 1)).setup().get()
        // FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
        // position.
        fun tab(i: Int) = activity.supportFragmentManager.findFragmentByTag("f$i") as OrderListFragment
        waitFor { activity.supportFragmentManager.fragments.size == 5 && tab(1).orders.size == 20 }
        // Scrolling far past the end makes the list load its next page, taking it from 20 to 22
        // orders.
        recycler(tab(1).requireView())!!.scrollBy(0, 100000)
        waitFor { tab(1).orders.size == 22 }
        activity.findViewById<ViewPager2>(R.id.pager).currentItem = 2
        waitFor { tab(2).orders.size == 1 }
        val waiting = recycler(tab(2).requireView())!!
        val row = (waiting.findViewHolderForAdapterPosition(0) as OrderListAdapter.Holder).binding
        assertEquals(View.VISIBLE, row.primaryButton.visibility)
        assertEquals(View.GONE, row.tertiaryButton.visibility)
        waiting.getChildAt(0).performClick()
        val detail = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(paid, detail.getLongExtra("order_id", 0))
        // Back from the detail with nothing changed: the list is loaded again from its first page.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_CANCELED, null)
        waitFor { tab(2).orders.size == 1 }
    }

    /**
     * The action extra makes the detail open the tip or rating dialog straight away. The wait ends
     * once that order is loaded.
     */
    private fun detail(id: Long, action: String? = null): OrderDetailActivity {
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent().putExtra("order_id", id).putExtra("action", action)).setup().get()
        waitFor { activity.viewModel.order.value!!.id == id && activity.viewModel.loading.value == false }
        return activity
    }

    private fun shown(activity: OrderDetailActivity, button: View) = button.visibility == View.VISIBLE

    @Test
    fun anEmptyAnswerForTheDetailOnlyStopsLoading() {
        val id = placeOrder(paid = false)
        // The detail route now answers with no data, and the screen must still leave its loading
        // state.
        server.route("order/getSingleOrderAccount") { null }
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("order_id", id)).setup().get()
        waitFor { activity.viewModel.loading.value == false }
    }

    @Test
    fun cancelAWaitingOrder() {
        val id = placeOrder(paid = true)
        val activity = detail(id)
        val binding = activity.binding
        assertTrue(shown(activity, binding.btnCancel))
        assertEquals(View.GONE, binding.btnConfirm.visibility)
        binding.btnCancel.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        // The detail's result carries -1 as order_status, and the server separately records the
        // order as cancelled.
        assertEquals(-1, shadowOf(activity).resultIntent.getIntExtra("order_status", 0))
        assertEquals(State.CANCELLED, server.state.orders.getValue(id).status)
    }

    @Test
    fun payAnUnpaidOrderFromItsDetail() {
        val id = placeOrder(paid = false)
        val activity = detail(id)
        assertEquals(View.GONE, activity.binding.btnCancel.visibility)
        activity.binding.btnConfirm.performClick()
        assertEquals(id, shadowOf(activity).nextStartedActivity.getLongExtra("order_id", 0))
    }

    @Test
    fun anAcceptedOrderShowsItsWorkerAndCannotBeCancelled() {
        val id = placeOrder(paid = true)
        server.acceptOrder(id)
        val activity = detail(id)
        // remark fills in only after the accepted order's data arrives. pickupAddress is then
        // expected to hold the worker's mobile.
        waitFor { activity.viewModel.remark.value!!.isNotEmpty() }
        assertEquals(View.GONE, activity.binding.btnCancel.visibility)
        assertEquals(server.state.workers.first { it.id == server.state.orders.getValue(id).workerId }.mobile,
            activity.viewModel.pickupAddress.value)
    }

    @Test
    fun tipAWaitingOrderThenPayIt() {
        val id = placeOrder(paid = true)
        // The addTip action first shows a confirm dialog, and its positive button opens the amount
        // prompt.
        val activity = detail(id, "addTip")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.findViewById<EditText>(R.id.input)!!.setText("6.5")
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The tip payable is created on the server before payment starts, so the test waits for
        // the started intent. payment_type 2 and the newest type-2 payable id identify it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val payment = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        assertEquals(2, payment.getIntExtra("payment_type", 0))
        assertEquals(server.state.payables.keys.last { it.first == 2 }.second, payment.getLongExtra("order_id", 0))
    }

    @Test
    fun rateAFinishedOrderThenRewardTheWorker() {
        val id = placeOrder(paid = true)
        server.acceptOrder(id)
        server.completeOrder(id)
        val activity = detail(id, "rate")
        val confirm = ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)
        // The confirm button gets its listener only later, so a click made earlier would do
        // nothing.
        waitFor { confirm.hasOnClickListeners() }
        confirm.performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.reward_confirm_button) != null }
        idle()
        assertEquals(1, server.state.orders.getValue(id).rating)
        val reward = ShadowDialog.getLatestDialog()
        reward.window!!.decorView.findViewWithText("其他金额").performClick()
        reward.findViewById<EditText>(R.id.reward_amount_input).setText("300")
        reward.findViewById<View>(R.id.reward_confirm_button).performClick()
        // 300 is over the 200 limit, so the amount is refused with a toast and nothing starts. 8.8
        // lies within 1.88 to 200 with at most two decimals, so it goes on to payment type 3.
        assertEquals("金额须在1.88～200元之间，最多两位小数", ShadowToast.getTextOfLatestToast())
        reward.findViewById<EditText>(R.id.reward_amount_input).setText("8.8")
        reward.findViewById<View>(R.id.reward_confirm_button).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val payment = shadowOf(activity).nextStartedActivity
        assertEquals(3, payment.getIntExtra("payment_type", 0))
        assertTrue(payment.getLongExtra("order_id", 0) > 0)
    }

    /**
     * Searches depth-first for a TextView with this exact text. A leaf that doesn't match throws
     * on the cast, and runCatching turns that into a miss. firstNotNullOf throws if no child
     * matches.
     */
    private fun View.findViewWithText(text: String): View =
        if (this is TextView && this.text == text) this
        else (this as android.view.ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).findViewWithText(text) }.getOrNull() } }
}
