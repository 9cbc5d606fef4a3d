/*
 * Shows one order and offers the steps its state allows. The id is read from the intent once in
 * onCreate, and every onResume reloads the order. The buttons open PaymentActivity, a cancel
 * confirmation, a tip amount dialog or a rating dialog. cancelOrder, addTip, addReward and rate
 * are public entry points, and each launches one task in the lifecycle scope.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.DialogShowListener
import app.activity.tasks.OrderCancelTask
import app.activity.tasks.OrderDetailLoader
import app.activity.tasks.OrderPriceAction
import app.activity.tasks.OrderRewardTask
import app.activity.tasks.OrderTipTask
import app.activity.tasks.loadSingleOrderAccount
import app.activity.tasks.submitRating
import app.pricing.dialog.editContext
import app.ui.binding.OrderDetailBindingBase
import base.BaseViewModelActivity
import com.amap.api.maps.MapView
import com.melvonex.runuser.R
import kotlinx.coroutines.launch
import util.DialogUtils
import viewmodel.OrderDetailViewModel
import java.math.BigDecimal

/**
 * One order ("order_id"): addresses, goods, price and status, the worker once one is assigned,
 * and what the status allows: pay, cancel, add a tip, rate. "action" ("addTip" or "rate") offers
 * that step once on the first load.
 */
class OrderDetailActivity : BaseViewModelActivity() {
    /**
     * The view model is built by OrderDetailLoader with argument 1 and then cast, so a result of
     * any other type throws ClassCastException. Because it is lazy, this happens when initBinding
     * first reads it.
     */
    internal val viewModel by lazy { OrderDetailLoader(this, 1).invoke() as OrderDetailViewModel }
    lateinit var binding: OrderDetailBindingBase
    lateinit var mapView: MapView
    /**
     * Stays 0 when the intent carries no order_id.
     */
    var orderId = 0L

    /** Unknown (-2) until a load reports the status, so the first load hands it back to the list. */
    var orderStatus = -2

    override fun getViewModel() = viewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Kept in its own field so that onCreate can forward its state bundle to the map view.
        mapView = binding.mapView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.title_order_detail)
        initToolbar()
        orderId = intent.getLongExtra("order_id", 0)
        // The map view must get onCreate with the saved state. mapView is lateinit and set in
        // initBinding, so initBinding must have run during super.onCreate or this line throws.
        mapView.onCreate(savedInstanceState)
        binding.btnConfirm.setOnClickListener {
            startActivity(Intent(this, PaymentActivity::class.java).putExtra("order_id", orderId))
        }
        binding.btnCancel.setOnClickListener {
            // Only the confirm action is given, and it runs OrderDetailLoader with argument 0.
            DialogUtils.showConfirmDialog(this, getString(R.string.order_cancel_dialog_title),
                getString(R.string.order_cancel_dialog_message), { OrderDetailLoader(this, 0).invoke() }, null, true)
        }
        binding.btnEditSummary.setOnClickListener { showAddTipDialog() }
        binding.btnEditRemarks.setOnClickListener { showRateDialog() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the front, not only the first, so a payment made in
        // PaymentActivity shows up when the user comes back.
        loadOrder()
    }

    fun loadOrder() {
        // Set before the launch so the wait shows at once.
        viewModel.loading.value = true
        lifecycleScope.launch { loadSingleOrderAccount() }
    }

    /**
     * The amount field accepts digits and a decimal point (number class with the decimal flag). It
     * starts empty, and the typed text goes to OrderPriceAction with argument 0.
     */
    fun showAddTipDialog() = editContext(this, getString(R.string.gratuity), "",
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, OrderPriceAction(this, 0))

    fun showRateDialog() {
        // Only the layout id is given to the builder; the dialog's views exist once it shows, so
        // their set-up is left to the show listener.
        val dialog = AlertDialog.Builder(this).setView(R.layout.dialog_rate).create()
        dialog.setOnShowListener(DialogShowListener(this, dialog, 0))
        dialog.show()
    }

    fun cancelOrder() {
        lifecycleScope.launch { OrderCancelTask(this@OrderDetailActivity).execute() }
    }

    /**
     * The orderId parameter shadows the field, so the task gets the value passed in, not the
     * field.
     */
    fun addTip(orderId: Long, amount: BigDecimal) {
        lifecycleScope.launch { OrderTipTask(this@OrderDetailActivity, orderId, amount).execute() }
    }

    /**
     * Takes a worker id, not the order id.
     */
    fun addReward(workerId: Long, amount: BigDecimal) {
        lifecycleScope.launch { OrderRewardTask(this@OrderDetailActivity, workerId, amount).execute() }
    }

    fun rate(rating: Int) {
        lifecycleScope.launch { submitRating(rating) }
    }
}
