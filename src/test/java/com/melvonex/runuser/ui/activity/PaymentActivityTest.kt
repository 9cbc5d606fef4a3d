/*
 * Tests the payment screen's balance, WeChat, Alipay and friend options. open builds the screen
 * for an order id and payment type, then waits for loading to end with option 1 selected. pay
 * clicks a card by index, then the matching pay button. A showing dialog counts as paid. The After
 * hook sets PayTask.resultStatus back to 6001, so one test's Alipay answer does not reach the
 * next.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.view.View
import com.alipay.sdk.app.PayTask
import com.melvonex.runuser.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import core.ContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.State
import java.lang.reflect.Proxy
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest : OrderTestBase() {
    private fun open(id: Long, type: Int = 0) = Robolectric.buildActivity(PaymentActivity::class.java,
        Intent().putExtra("order_id", id).putExtra("payment_type", type).putExtra("action", "detail")).setup().get()
        .also { waitFor { it.viewModel.loading.value == false && it.viewModel.selectedOption.value == 1 } }

    /**
     * Index 0 is balance, which has its own pay button. 1 to 3 are WeChat, Alipay and friend,
     * which share payButton.
     */
    private fun PaymentActivity.pay(option: Int) {
        listOf(binding.balanceCard, binding.wechatCard, binding.alipayCard, binding.friendCard)[option].performClick()
        (if (option == 0) binding.balancePayButton else binding.payButton).performClick()
        waitFor { viewModel.loading.value == false }
    }

    private fun paid() = ShadowDialog.getLatestDialog()?.isShowing == true

    @After
    fun cancelAlipay() {
        PayTask.resultStatus = "6001"
    }

    @Test
    fun balancePaysTheOrderAndGoesOnToItsDetail() {
        val id = placeOrder(false)
        val payment = open(id)
        val amount = server.state.payable(0, id).amount
        assertEquals("¥$amount", (payment.binding as app.ui.binding.PaymentBinding).amountView.text.toString())
        payment.pay(0)
        val done = ShadowDialog.getLatestDialog().findViewById<View>(R.id.done)
        waitFor { done.hasOnClickListeners() }
        done.performClick()
        assertEquals(State.WAITING, server.state.orders[id]!!.status)
        // The demo user's balance must start at 100.00, so a 12.50 order leaves 87.50.
        assertEquals(BigDecimal("100.00") - amount, server.state.users.values.first { it.mobile == State.DEMO_MOBILE }.balance)
        waitFor { payment.isFinishing }
        assertEquals(id, shadowOf(payment).nextStartedActivity.getLongExtra("order_id", 0))
    }

    @Test
    fun aTipIsPaidFromTheBalanceThroughTheTipEndpoint() {
        val order = placeOrder(true)
        // addOrderTip returns the id of a tip payable, and the screen pays it as type 2.
        val tip = runBlocking { api.Api.instance.runUserApi.addOrderTip(order, BigDecimal("5")).data!! }
        open(tip, 2).pay(0)
        assertTrue(paid())
        assertTrue(server.state.payable(2, tip).paid)
    }

    @Test
    fun tooLittleBalanceShowsTheServersMessage() {
        // A user seeded with a balance of 1 cannot cover the order. The server's refusal shows as
        // a toast, and no paid dialog appears.
        server.seedUser("13900000009", "123456", balance = BigDecimal.ONE)
        ContextHolder.getStorage().saveToken(server.tokenFor("13900000009"))
        val payment = open(placeOrder(false))
        payment.pay(0)
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertFalse(paid())
    }

    @Test
    fun weChatWithoutTheAppLeavesTheOrderUnpaidUntilTheServerSaysPaid() {
        // With autoConfirmPayments off, the payment stays unpaid until confirmPayment. Only the
        // refresh button reads the new state.
        server.state.autoConfirmPayments = false
        val id = placeOrder(false)
        val payment = open(id)
        payment.pay(1)
        val refresh = payment.binding.refreshStatusButton
        assertTrue(refresh.isShown)
        refresh.performClick()
        waitFor { payment.viewModel.loading.value == false }
        assertFalse(paid())
        server.confirmPayment(0, id)
        refresh.performClick()
        waitFor { paid() }
    }

    @Test
    fun alipayAnswersAreHandledAsTheirCodesSay() {
        server.state.autoConfirmPayments = false
        // The recharge opened as type 1 hides the balance card. pay(2) still picks Alipay, because
        // the list index does not depend on visibility.
        val recharge = runBlocking { api.Api.instance.runUserApi.addOrderRecharge(1, 0, BigDecimal("30")).data!! }
        val payment = open(recharge, 1)
        assertEquals(View.GONE, payment.binding.balanceCard.visibility)
        payment.pay(2)
        waitFor { ShadowToast.getTextOfLatestToast() == "支付已取消" }
        // With 8000 the card is hidden and the payment stays unpaid. With 9000 the paid dialog is
        // shown.
        PayTask.resultStatus = "8000"
        payment.binding.payButton.performClick()
        waitFor { payment.viewModel.cardHidden.value == true && payment.viewModel.loading.value == false }
        assertFalse(paid())
        PayTask.resultStatus = "9000"
        payment.binding.payButton.performClick()
        waitFor { paid() }
    }

    @Test
    fun aFriendGetsACardWithThePayToken() {
        val id = placeOrder(false)
        val payment = open(id)
        val sent = ArrayList<BaseReq>()
        // A dynamic proxy records each request passed to sendReq, so the test can read the card
        // that would be sent.
        payment.wxapi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") sent += args[0] as BaseReq; false
        } as IWXAPI
        payment.pay(3)
        val card = (sent.single() as SendMessageToWX.Req).message.mediaObject as WXMiniProgramObject
        // The card path must carry this order id and a pay token. The text null must not appear in
        // it, since a missing token formatted into the path would show up that way.
        assertTrue(card.path, card.path.startsWith("/pages/shared/altPay?orderId=$id&token=") && !card.path.contains("null"))
    }
}
