/*
 * Lets the user pay one amount through one of four channels. onCreate reads the order and payment
 * type, wires the four channel cards and the status button to PaymentTabClickListener, and fetches
 * the amount. pay() launches the request for the selected option; WeChat and Alipay first record
 * refreshType. onResume asks for the payment status whenever cardHidden is true. onPaymentSuccess
 * shows a dialog whose cancel and dismiss go to the payment listeners.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.DialogShowListener
import app.activity.tasks.PaymentCancelListener
import app.activity.tasks.PaymentDismissListener
import app.activity.tasks.PaymentResultHandler
import app.activity.tasks.PaymentTabClickListener
import app.activity.tasks.alipayOrderRequest
import app.activity.tasks.fetchAltPayToken
import app.activity.tasks.fetchPaymentAmount
import app.activity.tasks.payRequest
import app.activity.tasks.payWithBalance
import app.activity.tasks.queryPaymentStatus
import app.activity.tasks.refreshPaymentStatus
import app.ui.binding.PaymentBindingBase
import base.BaseViewModelActivity
import com.melvonex.runuser.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import viewmodel.PaymentViewModel

/**
 * Pays the order "order_id" of "payment_type" (0 order, 1 recharge, 2 tip, 3 reward) by balance,
 * WeChat, Alipay or a friend (options 0-3).
 */
class PaymentActivity : BaseViewModelActivity() {
    lateinit var binding: PaymentBindingBase
    internal val viewModel by lazy { ViewModelProvider(this)[PaymentViewModel::class.java] }
    var orderId = 0L
    /**
     * A missing payment_type reads as 0.
     */
    var payType = 0

    /** The channel last paid through, whose status the refresh button asks for: 1 WeChat, 2 Alipay. */
    var refreshType = 0
    /**
     * Created in onCreate; reading it earlier throws.
     */
    lateinit var wxapi: IWXAPI
    /**
     * Built on the main looper, so PaymentResultHandler handles every message posted here on the
     * UI thread.
     */
    val handler = Handler(Looper.getMainLooper(), PaymentResultHandler(this))

    override fun getViewModel(): PaymentViewModel = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        binding.lifecycleOwner = this
        binding.mViewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.payment)
        initToolbar()
        orderId = intent.getLongExtra("order_id", 0)
        payType = intent.getIntExtra("payment_type", 0)
        viewModel.mode.value = payType
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // The list order fixes the option numbers: balance 0, WeChat 1, Alipay 2, friend 3. pay()
        // switches on the same numbers.
        listOf(binding.balanceCard, binding.wechatCard, binding.alipayCard, binding.friendCard)
            .forEachIndexed { option, card -> card.setOnClickListener(PaymentTabClickListener(this, option)) }
        // The refresh button uses the same listener type with option 4, one past the cards.
        binding.refreshStatusButton.setOnClickListener(PaymentTabClickListener(this, 4))
        // Both buttons run the same pay(), which picks the channel from selectedOption.
        binding.payButton.setOnClickListener { pay() }
        binding.balancePayButton.setOnClickListener { pay() }
        // Set before the launch so the amount shows as loading from the start.
        viewModel.loading.value = true
        lifecycleScope.launch { fetchPaymentAmount(this@PaymentActivity) }
    }

    override fun onResume() {
        super.onResume()
        // Back from WeChat or Alipay: ask the server whether the payment went through.
        if (viewModel.cardHidden.value == true) {
            viewModel.loading.value = true
            lifecycleScope.launch { queryPaymentStatus(this@PaymentActivity) }
        }
    }

    private fun pay() {
        viewModel.loading.value = true
        lifecycleScope.launch {
            // A null or any value other than 0, 1 and 2 falls to the last branch,
            // fetchAltPayToken.
            when (viewModel.selectedOption.value) {
                0 -> payWithBalance(this@PaymentActivity)
                // refreshType is set before the request starts, so a later status check asks this
                // channel. Balance and friend payments leave it unchanged.
                1 -> { refreshType = 1; payRequest() }
                2 -> { refreshType = 2; alipayOrderRequest(this@PaymentActivity) }
                else -> fetchAltPayToken()
            }
        }
    }

    /**
     * Returns the Job from launch, so a caller can cancel it or wait on it.
     */
    fun refreshStatus() = lifecycleScope.launch { refreshPaymentStatus() }

    fun onPaymentSuccess() {
        val dialog = AlertDialog.Builder(this).setView(R.layout.dialog_payment_success).create()
        dialog.setOnShowListener(DialogShowListener(this, dialog, 1))
        dialog.setOnCancelListener(PaymentCancelListener(this))
        dialog.setOnDismissListener(PaymentDismissListener(this))
        dialog.show()
    }

    /** Leaves once paid; an order just submitted (action "detail") goes on to its detail screen. */
    fun finishPayment() {
        // Returns at once after finish() has begun, so a second call starts no second detail
        // screen.
        if (isFinishing) return
        // Any other action, or none, just closes the screen.
        if (intent.getStringExtra("action") == "detail")
            startActivity(Intent(this, OrderDetailActivity::class.java).putExtra("order_id", orderId))
        finish()
    }
}
