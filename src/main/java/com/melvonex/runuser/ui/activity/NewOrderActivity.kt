/*
 * Drives the screen where a user reviews and places a new order. onCreate copies the OrderSubmit
 * passed in the intent into the view model's orderSubmit LiveData, sets the order type and title,
 * marks the pickup and delivery points on an AMap map and starts a region lookup in
 * lifecycleScope. Setting rows then open bottom sheets or the coupon screen, and their callbacks
 * are handed the activity so edits can reach orderSubmit, which an observer registered in onCreate
 * watches. The price row builds a breakdown from orderSummary, and the submit button passes the
 * current orderSubmit to submitOrder. The MapView needs each lifecycle call forwarded.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import base.BaseViewModelActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.Business
import com.melvonex.runuser.entity.run.Coupon
import com.melvonex.runuser.entity.run.MoneyCategory
import com.melvonex.runuser.entity.run.MoneyInsurance
import com.melvonex.runuser.entity.run.OrderSubmit
import com.melvonex.runuser.entity.run.OrderSummary
import app.ui.binding.NewOrderBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.setup.SetupCallbacks
import kotlinx.coroutines.launch
import app.pricing.dialog.DateTimePickerShowListener
import app.pricing.dialog.InsuranceDialogShowListener
import app.pricing.dialog.ItemPropDialogShowListener
import app.pricing.dialog.PricingItem
import app.pricing.dialog.SelectableItem
import app.pricing.dialog.SelectableItemOrMoney
import app.pricing.dialog.editContext
import app.pricing.dialog.showPricingBreakdownDialog
import app.activity.tasks.CouponSelectMutation
import app.activity.tasks.loadOrderSummaryJob
import app.activity.tasks.loadRegionJob
import app.activity.tasks.submitOrder
import app.activity.tasks.NewOrderObserver
import app.activity.tasks.NewOrderViewModelFactory
import app.activity.tasks.WeightSelectionAction
import util.ToastUtils
import util.DimensionUtils.dpToPx
import util.update
import viewmodel.NewOrderViewModel
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref

class NewOrderActivity : BaseViewModelActivity() {

    /**
     * Assigned in initBinding and read by onCreate to attach the window insets listener.
     */
    lateinit var binding: NewOrderBindingBase
    /**
     * Taken from the binding in initBinding, so every use below depends on that having run; each
     * lifecycle override in this class forwards to it.
     */
    lateinit var mapView: MapView
    /**
     * Only read here when opening the pricing breakdown, together with regionName; this class
     * never assigns either, so they keep 0 and an empty string until set from outside.
     */
    var regionId: Long = 0
    /**
     * Lower bound for the weight sheet: a smaller stored weight is raised to this value as the
     * starting position, and it is passed with maxWeight to ItemPropDialogShowListener.
     */
    var minWeight: Int = 0
    @JvmField
    var maxWeight: Int = 0
    var shouldPopOrder = false
    /**
     * lateinit with no assignment in this class; onViewClick checks isInitialized first, so the
     * price row does nothing until a summary is stored.
     */
    lateinit var orderSummary: OrderSummary
    /**
     * The view model is created lazily on first access, which may happen from initBinding before
     * onCreate continues.
     */
    internal val viewModel by lazy { NewOrderViewModelFactory(this, 1).invoke() as NewOrderViewModel }

    var regionName = ""
    var isOptionsLoaded = false
    /**
     * Recomputed from the current configuration on each read; read only in onCreate, to choose the
     * night map type.
     */
    private val isDarkMode
        get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    /**
     * This class only reads the list; when it is empty the insurance row shows the
     * unavailable-feature toast instead of a sheet.
     */
    val moneyInsuranceList = java.util.ArrayList<MoneyInsurance>()
    /**
     * Read by showWeightDialog; an empty list shows the unavailable-feature toast and no sheet
     * opens.
     */
    val moneyCategoryList = java.util.ArrayList<MoneyCategory>()

    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity starts. A cancelled result, or one without a coupon extra,
     * leaves orderSubmit and the coupon label unchanged.
     */
    val couponLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val coupon = result.data?.getParcelableExtra<Coupon>("coupon")
            if (result.resultCode == RESULT_OK && coupon != null) {
                // The coupon is applied to orderSubmit through update first, then the label text
                // is refreshed from the same coupon.
                viewModel.orderSubmit.update(CouponSelectMutation(coupon, 0)::invoke)
                setCouponText(coupon)
            }
        }

    override fun initBinding() {
        // Setting lifecycleOwner lets layout expressions observe the view model's LiveData;
        // without it bound values would not refresh while the screen is shown.
        binding = DataBindingUtil.setContentView<NewOrderBindingBase>(this, R.layout.activity_new_order).also {
            it.lifecycleOwner = this
            it.mViewModel = viewModel
            it.mMapContainer.scrollView = it.mScrollView
            mapView = it.mMapView
        }
    }

    override fun getViewModel(): NewOrderViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out behind the system bars, so the insets listener attached next
        // receives the insets instead of the window consuming them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The binding is used here, so initBinding must already have assigned it. Otherwise the
        // lateinit access throws.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SetupCallbacks())

        // A missing extra falls back to Business.BUY. Any type other than BUY, SEND or PICK,
        // including Business.DO, gets the else title.
        val businessType = intent.getIntExtra("business_type", Business.BUY)
        viewModel.orderType.value = businessType

        setTitle(
            when (businessType) {
                Business.BUY -> R.string.business_express
                Business.SEND -> R.string.business_agent_purchase
                Business.PICK -> R.string.business_affairs
                else -> R.string.business_bargaining
            }
        )

        App.instance.initOaidAndAppLog()

        // A missing order_submit extra throws IllegalArgumentException, so onCreate stops before
        // the map is set up.
        val submit = intent.getParcelableExtra<OrderSubmit>("order_submit")
            ?: throw IllegalArgumentException()
        viewModel.orderSubmit.value = submit

        // Must run before mapView.map is used below; it receives the same saved state the activity
        // got, which onSaveInstanceState also feeds.
        mapView.onCreate(savedInstanceState)

        if (isDarkMode) {
            mapView.map.mapType = AMap.MAP_TYPE_NIGHT
        }

        mapView.map.uiSettings.apply {
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
            isZoomControlsEnabled = false
        }

        // Both observers are tied to this activity's lifecycle; because orderSubmit already holds
        // a value, its observer receives that value once the activity starts.
        viewModel.agreeChecked.observe(this, NewOrderObserver(this, 4)::invoke)
        viewModel.orderSubmit.observe(this, NewOrderObserver(this, 5)::invoke)

        // addMarker
        when {
            // Business.DO shows only the pickup point at zoom 14; the delivery coordinates are not
            // read on this path.
            submit.businessType == Business.DO -> {
                val latLng = LatLng(submit.pickupLatitude, submit.pickupLongitude)
                mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
                mapView.map.addMarker(MarkerOptions().apply {
                    infoWindowEnable(false)
                    icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_pickup_marker
                            )
                        )
                    )
                    position(latLng)
                })
            }

            // A BUY order whose pickup longitude is exactly 0.0 counts as having no pickup, so
            // only the delivery point is shown. The delivery coordinates are nullable, and the !!
            // throws NullPointerException if either is absent.
            submit.businessType == Business.BUY && submit.pickupLongitude == 0.0 -> {
                val latLng = LatLng(submit.deliveryLatitude!!, submit.deliveryLongitude!!)
                mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
                mapView.map.addMarker(MarkerOptions().apply {
                    infoWindowEnable(false)
                    icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_send_marker
                            )
                        )
                    )
                    position(latLng)
                })
            }

            else -> {
                // Every remaining case shows both points and fits the camera to the box around
                // them; the delivery coordinates must again be present.
                val startLatLng = LatLng(submit.pickupLatitude, submit.pickupLongitude)
                val endLatLng = LatLng(submit.deliveryLatitude!!, submit.deliveryLongitude!!)
                val bounds = LatLngBounds.Builder().include(startLatLng)
                    .include(endLatLng).build()
                // Three sides get 32 dp of padding and one side gets 128 dp, each converted to
                // pixels by dpToPx so the margin scales with screen density.
                mapView.map.moveCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        bounds,
                        dpToPx(32f).toInt(),
                        dpToPx(32f).toInt(),
                        dpToPx(128f).toInt(),
                        dpToPx(32f).toInt()
                    )
                )
                mapView.map.addMarker(MarkerOptions().apply {
                    infoWindowEnable(false)
                    icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_pickup_marker
                            )
                        )
                    )
                    position(startLatLng)
                })
                mapView.map.addMarker(MarkerOptions().apply {
                    infoWindowEnable(false)
                    icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_send_marker
                            )
                        )
                    )
                    position(endLatLng)
                })
            }
        }

        viewModel.loading.value = true
        // Fall back to the delivery point when no pickup point is set
        val selected = viewModel.orderSubmit.value!!
        // Only a strictly positive pickup coordinate counts as set, and each axis is checked on
        // its own. Example: pickup (0.0, 0.0) with delivery (31.2, 121.5) looks up the region at
        // the delivery point; a missing delivery coordinate then becomes 0.0.
        val longitude =
            if (selected.pickupLongitude > 0) selected.pickupLongitude else selected.deliveryLongitude ?: 0.0
        val latitude =
            if (selected.pickupLatitude > 0) selected.pickupLatitude else selected.deliveryLatitude ?: 0.0
        // Launched in lifecycleScope, so the lookup is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            loadRegionJob(latitude, longitude, this@NewOrderActivity)
        }
    }

    fun onSettingItemClick(view: View) {
        when (view.id) {
            R.id.settingItemCategory -> showWeightDialog(false)

            R.id.settingItemCoupon -> {
                // orderType was set in onCreate, so the !! holds here; the coupon screen gets the
                // order type and its result comes back through couponLauncher.
                val businessType = viewModel.orderType.value!!
                val intent =
                    Intent(this, CouponActivity::class.java)
                        .apply {
                            putExtra("business_type", businessType)
                        }
                couponLauncher.launch(intent)
            }

            R.id.settingItemGoods -> {
                // The editor is prefilled with the stored goods description, or an empty string,
                // and its title depends only on whether the order type is Business.DO.
                val description = viewModel.orderSubmit.value?.goodsDescription ?: ""
                val title = if (viewModel.orderType.value == Business.DO) {
                    getString(R.string.pickup_city)
                } else {
                    getString(R.string.delivery_city)
                }
                editContext(this, title, description, InputType.TYPE_CLASS_TEXT, NewOrderObserver(this, 1))
            }

            R.id.settingItemInsurance -> {
                if (moneyInsuranceList.isEmpty()) {
                    ToastUtils.show(R.string.unavailable_feature, Toast.LENGTH_LONG)
                    return
                }
                val selected = viewModel.orderSubmit.value!!
                val selectedMoneyId = selected.moneyInsuranceId
                val observer = NewOrderObserver(this, 0)
                // Example: with no insurance stored (id 0) and three options, the first option is
                // pre-checked; with id 7 stored, only the option whose id is 7 is checked, and
                // none is checked if no option has that id.
                val list = moneyInsuranceList.mapIndexed { index, moneyInsurance ->
                    val isChecked = if (selectedMoneyId == 0L) {
                        index == 0
                    } else {
                        moneyInsurance.id == selectedMoneyId
                    }
                    SelectableItemOrMoney(moneyInsurance.id, moneyInsurance.money, isChecked)
                }
                // The BooleanRef is a mutable box handed to the show listener; it starts true only
                // when an insurance id above zero is stored.
                val isInsured = selectedMoneyId > 0L
                val checkMark = Ref.BooleanRef().also {
                    it.element = isInsured
                }
                // The listener is set before show, so it runs when the sheet first appears with
                // the inflated dialog_insurance layout.
                BottomSheetDialog(this).apply {
                    setContentView(R.layout.dialog_insurance)
                    setOnShowListener(
                        InsuranceDialogShowListener(this, this@NewOrderActivity, list, checkMark, observer)
                    )
                    show()
                }
            }

            R.id.settingItemPickupCode -> {
                // A null order counts as not needing a code; the message reflects the stored state
                // at the moment of the tap.
                val needPickupCode = viewModel.orderSubmit.value?.needPickupCode == true
                val title = getString(R.string.photocpde)
                val message = getString(
                    if (needPickupCode) R.string.package_need_pickup_code else R.string.package_no_need_pickup_code
                )
                util.DialogUtils.showConfirmDialog(
                    this,
                    title,
                    message,
                    NewOrderViewModelFactory(
                        this,
                        0
                    )::invoke, null, true
                )
            }

            R.id.settingItemRemarks -> {
                val remarks = viewModel.orderSubmit.value?.remarks ?: ""
                editContext(this, getString(R.string.remarks), remarks, InputType.TYPE_CLASS_TEXT, NewOrderObserver(this, 2))
            }

            R.id.settingItemReservation -> {
                val observer = NewOrderObserver(this, 6)
                val reservationTime = viewModel.orderSubmit.value?.reservationTime
                // checked is true when no reservation time is stored, and is passed to the picker
                // listener with the lists built below.
                val checked = reservationTime == null
                BottomSheetDialog(this).apply {
                    setContentView(R.layout.dialog_date_time_picker)
                    // All lists below come from this single timestamp, which is also passed to the
                    // listener, so they agree with each other.
                    val time = LocalDateTime.now()
                    // When no hour is left today (from 22:50, with the rounding below), the list
                    // holds two entries instead of three.
                    val splitHour = if ((if (time.minute >= 50) time.hour + 2 else time.hour + 1) > 23) {
                        arrayOf("即时", "明天")
                    } else {
                        arrayOf("即时", "今天", "明天")
                    }
                    val yearData = arrayOf("")
                    val startHour = time.hour + 1
                    // Rounding the hour up at minute 50 or later keeps at least ten minutes of
                    // lead time. For example, at 14:53 the first hour offered is 16, and at 22:55
                    // the value 24 wraps to 0 so tomorrow's whole day 00..23 is listed.
                    val finalStartHourInt = if (time.minute >= 50) startHour + 1 else startHour
                    val finalStartHour = if (finalStartHourInt > 23) 0 else finalStartHourInt
                    val dayHourData = (finalStartHour..23).map { "%02d".format(it) }
                        .toTypedArray()
                    // The full 00..23 list, passed beside dayHourData, which holds only the hours
                    // from finalStartHour to 23.
                    val hourData = (0..23).map { "%02d".format(it) }.toTypedArray()

                    val dayMinute = time.minute
                    // Floors the minute to a multiple of ten and then adds ten, so even an exact
                    // multiple moves on one slot: 14:23 and 14:20 both give 30, 40, 50. From
                    // minute 50 the start is 60, the range 60..50 is empty and minuteData holds
                    // nothing, which matches the hour rounding up above.
                    var startMinute = if (dayMinute % 10 > 0) dayMinute - (dayMinute % 10) else dayMinute
                    startMinute += 10
                    val minuteData =
                        (startMinute..50 step 10).map { "%02d".format(it) }.toTypedArray()
                    // The fixed list of all six ten-minute slots, passed beside the trimmed
                    // minuteData.
                    val dayMinuteData = arrayOf("00", "10", "20", "30", "40", "50")

                    setOnShowListener(
                        DateTimePickerShowListener(
                            this,
                            splitHour,
                            hourData,
                            dayMinuteData,
                            dayHourData,
                            minuteData,
                            yearData,
                            observer,
                            time,
                            checked
                        )
                    )
                    show()
                }
            }

            R.id.settingItemTips -> {
                // A missing tip shows as 0. "%.0f" formats the BigDecimal as a whole number, so
                // 12.40 shows as 12, and the editor asks for a number keyboard.
                val tips = viewModel.orderSubmit.value?.tip ?: BigDecimal.ZERO
                editContext(
                    this,
                    getString(R.string.gratuity),
                    "%.0f".format(tips),
                    InputType.TYPE_CLASS_NUMBER,
                    NewOrderObserver(this, 3)
                )
            }
        }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.bottomPriceItem -> {
                if (!this::orderSummary.isInitialized) return
                val pricingItems = java.util.ArrayList<PricingItem>()
                // Each row is added only for a strictly positive amount; > on BigDecimal uses
                // compareTo, so 0 and 0.00 both count as zero and are skipped.
                if (orderSummary.distance > 0.0) {
                    pricingItems.add(
                        PricingItem(
                            getString(
                                R.string.suffix_km,
                                orderSummary.distance
                            ), getString(R.string.origin, orderSummary.moneyDistance)
                        )
                    )
                }

                val zeroMoney = BigDecimal.ZERO
                if (orderSummary.moneyCategory > zeroMoney) {
                    pricingItems.add(
                        PricingItem(
                            getString(R.string.cargo_category, orderSummary.category),
                            getString(R.string.origin, orderSummary.moneyCategory)
                        )
                    )
                }

                if (orderSummary.moneyWeight > zeroMoney) {
                    pricingItems.add(
                        PricingItem(
                            getString(R.string.goods_weight, orderSummary.weight),
                            getString(R.string.origin, orderSummary.moneyWeight)
                        )
                    )
                }

                if (orderSummary.moneyInsurance > zeroMoney) {
                    pricingItems.add(
                        PricingItem(
                            getString(R.string.insurance),
                            getString(R.string.origin, orderSummary.moneyInsurance)
                        )
                    )
                }

                if (orderSummary.moneyHour > zeroMoney) {
                    pricingItems.add(
                        PricingItem(
                            getString(R.string.business_hour, orderSummary.hour),
                            getString(R.string.origin, orderSummary.moneyHour)
                        )
                    )
                }

                // Surcharge, weather and special-time fees are summed into one extra-fee row; for
                // example 2 + 0 + 3 shows a single row of 5.
                val overPrice =
                    orderSummary.overPrice + orderSummary.moneyWeather + orderSummary.moneySpecialTime
                if (overPrice > zeroMoney) {
                    pricingItems.add(
                        PricingItem(
                            getString(R.string.extra_fee),
                            getString(R.string.origin, overPrice)
                        )
                    )
                }

                if (orderSummary.tip > zeroMoney) {
                    pricingItems.add(
                        PricingItem(
                            getString(R.string.gratuity_fee),
                            getString(R.string.origin, orderSummary.tip)
                        )
                    )
                }

                if (orderSummary.serviceFee > zeroMoney) {
                    pricingItems.add(
                        PricingItem(
                            getString(R.string.service_charge),
                            getString(R.string.origin, orderSummary.serviceFee)
                        )
                    )
                }

                // The coupon row shows the summary's string as it is, not formatted through
                // R.string.origin like the money rows.
                if (!orderSummary.coupon.isNullOrBlank()) {
                    pricingItems.add(
                        PricingItem(
                            getString(R.string.coupon),
                            orderSummary.coupon!!
                        )
                    )
                }

                // The price row is always added and shows totalMoney plus tip and service fee,
                // e.g. 20 + 3 + 1 shows 24, whatever actualMoney is.
                pricingItems.add(
                    PricingItem(
                        getString(R.string.price),
                        getString(
                            R.string.origin,
                            orderSummary.totalMoney + orderSummary.tip + orderSummary.serviceFee
                        )
                    )
                )

                var actualMoney = orderSummary.actualMoney

                // With the agreement checked, the view model's amount is subtracted but capped at
                // actualMoney: actualMoney 8 with amount 10 gives discount 8 and payment 0, while
                // amount 3 gives discount 3 and payment 5. A null amount counts as zero.
                if (viewModel.agreeChecked.value == true) {
                    val activityAmount = viewModel.amount.value ?: zeroMoney
                    val discount = if (activityAmount > actualMoney) actualMoney else activityAmount
                    actualMoney -= discount

                    pricingItems.add(
                        PricingItem(
                            getString(R.string.discount),
                            getString(R.string.origin2, discount)
                        )
                    )
                }

                // Always the last row; it includes the discount only when the agreement was
                // checked.
                pricingItems.add(
                    PricingItem(
                        getString(R.string.actual_payment),
                        getString(R.string.origin, actualMoney)
                    )
                )

                showPricingBreakdownDialog(this, pricingItems, false, regionId, regionName)
            }
            R.id.orderSubmit -> {
                // The current order is read before the coroutine starts and passed to submitOrder,
                // which runs in lifecycleScope and is cancelled with the activity.
                val selected = viewModel.orderSubmit.value!!
                viewModel.loading.value = true
                lifecycleScope.launch {
                    submitOrder(this@NewOrderActivity, selected)
                }
            }
        }
    }

    /**
     * Builds the category items and starting weight from orderSubmit, then opens a bottom sheet
     * whose listener gets forCategory, both weight bounds and a WeightSelectionAction callback.
     */
    fun showWeightDialog(forCategory: Boolean) {
        if (moneyCategoryList.isEmpty()) {
            ToastUtils.show(R.string.unavailable_feature, Toast.LENGTH_LONG)
            return
        }

        // A category is marked selected when its id equals the stored moneyCategoryId; with no
        // order value, none is selected.
        val items = moneyCategoryList.map { category ->
            SelectableItem(
                category.name,
                category.id,
                viewModel.orderSubmit.value?.moneyCategoryId == category.id
            )
        }

        // A missing weight, or one below minWeight, starts at minWeight: with minWeight 1, weight
        // 0 starts at 1 and weight 5 starts at 5. Nothing here clamps to maxWeight.
        val initialPosition = (viewModel.orderSubmit.value?.weight ?: 0).takeIf { it >= minWeight }
            ?: minWeight

        val title = getString(R.string.cargo_info)
        val callback = WeightSelectionAction(this, 1)
        BottomSheetDialog(this).apply {
            setContentView(R.layout.sheet_bottom_sheet)
            // Back presses and taps outside the sheet do not close it.
            setCancelable(false)
            setOnShowListener(
                ItemPropDialogShowListener(
                    this,
                    forCategory,
                    initialPosition,
                    title,
                    items,
                    this@NewOrderActivity,
                    maxWeight,
                    minWeight,
                    callback
                )
            )
            show()
        }
    }

    /**
     * Money coupons show their amount; any other type shows percent multiplied by 100, so a stored
     * 0.85 reaches the format as 85.
     */
    fun setCouponText(coupon: Coupon) {
        viewModel.settingOneValue.setValue(
            if (coupon.type == Coupon.MONEY) {
                getString(R.string.amounts, coupon.money)
            } else {
                getString(R.string.percent, coupon.percent * 100)
            }
        )
    }

    /**
     * Each call starts a new coroutine in lifecycleScope and does not cancel earlier ones, so
     * several loads can run at once.
     */
    fun loadOrderSummary(submit: OrderSubmit) {
        lifecycleScope.launch { loadOrderSummaryJob(submit) }
    }

    override fun onResume() {
        super.onResume()
        // MapView needs the activity's resume and pause forwarded to keep map rendering in step
        // with the screen's visibility.
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the map state in the same bundle that onCreate later hands to mapView.onCreate.
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the map; mapView must not be used after this call.
        mapView.onDestroy()
    }
}
