/*
 * Robolectric tests of WalletActivity and two pages of its ViewPager2. They cover the region
 * balance, BalanceDetailFragment loading history page by page and showing its empty view, and
 * RechargeFragment turning a chosen offer into a recharge order for the payment screen. wallet
 * opens the activity on the given page and waits until the fragment manager holds more than page
 * fragments. first searches a view tree depth-first for the first view of the given type. demo is
 * read from the server state on every access.
 */
package com.melvonex.runuser.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.fragment.BalanceDetailFragment
import com.google.android.material.button.MaterialButton
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.fragment.RechargeFragment
import core.ContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.State
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class WalletActivityTest : OrderTestBase() {
    private val demo get() = server.state.users.values.first { it.mobile == State.DEMO_MOBILE }

    private fun wallet(page: Int = 0) = Robolectric.buildActivity(WalletActivity::class.java).setup().get().also {
        it.findViewById<ViewPager2>(R.id.pager).currentItem = page
        waitFor { it.supportFragmentManager.fragments.size > page }
    }

    private fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(type) } }

    @Test
    fun showsTheBalanceOfTheCurrentRegion() {
        // Region 1 of the demo user is set to 20.00, yet the screen must show ¥120.00, so the
        // figure is not that entry alone.
        demo.regionBalance[1] = BigDecimal("20.00")
        val wallet = wallet()
        waitFor { wallet.binding.balance.text.isNotEmpty() }
        assertEquals("¥120.00", wallet.binding.balance.text.toString())
    }

    @Test
    fun balanceDetailsLoadPageByPageUntilAShortOne() {
        // 24 changes of 1 plus one earlier entry make 25 rows: a first page of 20, then a page of
        // 5, shorter than 20, after which another scroll must load nothing more.
        repeat(24) { server.state.changeBalance(demo, BigDecimal.ONE, 1, "充值") }
        val details = wallet(1).supportFragmentManager.fragments.filterIsInstance<BalanceDetailFragment>().single()
        waitFor { details.items.size == 20 }
        details.binding.recyclerView.scrollBy(0, 100000)
        waitFor { details.items.size == 25 }
        details.binding.recyclerView.scrollBy(0, 100000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The list stays visible and rootLayout, the view the next test expects for an empty
        // history, stays hidden.
        assertEquals(View.VISIBLE, details.binding.recyclerView.visibility)
        assertEquals(View.GONE, details.binding.rootLayout.visibility)
    }

    @Test
    fun anEmptyHistoryShowsTheEmptyView() {
        // A new user whose token is saved has no history, so once loading ends rootLayout must be
        // shown.
        server.seedUser("13900000009", "123456")
        ContextHolder.getStorage().saveToken(server.tokenFor("13900000009"))
        val details = wallet(1).supportFragmentManager.fragments.filterIsInstance<BalanceDetailFragment>().single()
        waitFor { details.viewModel.loading.value == false }
        assertEquals(View.VISIBLE, details.binding.rootLayout.visibility)
    }

    @Test
    fun aChosenOfferBecomesARechargeOrderForThePaymentScreen() {
        val wallet = wallet()
        val page = wallet.supportFragmentManager.fragments.filterIsInstance<RechargeFragment>().single().requireView()
        val list = page.first(RecyclerView::class.java)!!
        // Three offers must be listed and the first row laid out before it can be clicked.
        waitFor { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first CheckBox is ticked before the first MaterialButton is pressed; the payment
        // screen must then get type 1 and an order the server holds at 50.00.
        page.first(CheckBox::class.java)!!.performClick()
        page.first(MaterialButton::class.java)!!.performClick()
        waitFor { shadowOf(wallet).peekNextStartedActivity() != null }
        val payment = shadowOf(wallet).nextStartedActivity
        assertEquals(1, payment.getIntExtra("payment_type", -1))
        val amount = server.state.payable(1, payment.getLongExtra("order_id", 0)).amount
        assertEquals(BigDecimal("50.00"), amount)
    }
}
