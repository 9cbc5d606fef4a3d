/*
 * Drives the ordering flow in two stages. The first is the address form, with addresses taken from
 * history, map search and pasted text. The second is the order screen's price, tip, coupon, region
 * handling and submission. Screens started for a result are built separately, and their result
 * intents are handed back with receiveResult. Order tests build NewOrderActivity from submit() and
 * wait for a positive price with loading off before acting.
 */
package com.melvonex.runuser.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.Coupon
import com.melvonex.runuser.entity.run.OrderSubmit
import app.fragment.AddressHistoryFragment
import app.fragment.MapFragment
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
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class NewOrderTest : OrderTestBase() {
    /** The home page opens the form for "send" (type 2) at the user's place. */
    private fun form() = Robolectric.buildActivity(NewOrderAddressActivity::class.java, Intent()
        .putExtra("business_type", 2).putExtra("address", "天安门广场").putExtra("longitude", 116.397755)
        .putExtra("latitude", 39.903179)).setup().get()

    /**
     * Returns the latest toast, which names the first failing check. A press that passes shows no
     * new toast, so the value may be an earlier one.
     */
    private fun next(form: NewOrderAddressActivity): String? {
        form.findViewById<android.view.View>(R.id.address_button_5).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun addressFormChecksEachFieldThenOpensTheOrder() {
        val form = form()
        val vm = form.viewModel
        // The checks come in this order: sender name, sender phone, delivery address, receiver
        // phone. Each step fixes one field to reach the next message. The value set in remark ends
        // up as deliveryName, and code is checked as the receiver phone.
        assertEquals("请填写发件人姓名", next(form))
        vm.name.value = "张三"
        vm.phone.value = "138"
        assertEquals("发件人手机号格式不正确", next(form))
        vm.phone.value = "13800001111"
        assertEquals("请选择收货地址", next(form))
        vm.city.value = "王府井"
        vm.remark.value = "李四"
        vm.code.value = "123"
        assertEquals("收货人手机号格式不正确", next(form))
        vm.code.value = "13800002222"
        // With every field valid, the press starts NewOrderActivity for a result. It carries an
        // OrderSubmit built from the form's pickup extras and fields.
        next(form)
        val started = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(NewOrderActivity::class.java.name, started.component!!.className)
        val submit = started.getParcelableExtra<OrderSubmit>("order_submit")!!
        assertEquals("天安门广场", submit.pickupAddress)
        assertEquals(116.397755, submit.pickupLongitude, 0.0)
        assertEquals(39.903179, submit.pickupLatitude, 0.0)
        assertEquals("李四", submit.deliveryName)
    }

    @Test
    fun deliveryAddressFromHistory() {
        placeOrder(paid = false)
        val form = form()
        form.findViewById<android.view.View>(R.id.address_button_4).performClick()
        val request = shadowOf(form).nextStartedActivityForResult
        val choose = Robolectric.buildActivity(ChooseAddressActivity::class.java, request.intent).setup().get()
        lateinit var list: RecyclerView
        // The history fragment and its list may not exist yet, so the block returns false until
        // both exist and a row is laid out. list is assigned inside the loop so it can be used
        // afterwards.
        waitFor {
            list = choose.supportFragmentManager.fragments.filterIsInstance<AddressHistoryFragment>().firstOrNull()
                ?.view?.let(::recycler) ?: return@waitFor false
            list.childCount > 0
        }
        list.getChildAt(0).performClick()
        assertTrue(choose.isFinishing)
        // The chooser's result is passed back to the form by hand, as the form would get it on
        // return.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(choose).resultIntent)
        assertEquals("王府井", form.viewModel.city.value)
        assertEquals("李四", form.viewModel.remark.value)
    }

    @Test
    fun addressFromTheMapSearch() {
        App.cityCode = "010"
        val choose = Robolectric.buildActivity(ChooseAddressActivity::class.java, Intent().putExtra("page", 0)
            .putExtra("address", "王府井")).setup().get()
        lateinit var list: RecyclerView
        waitFor {
            val page = choose.supportFragmentManager.fragments.filterIsInstance<MapFragment>().firstOrNull()
            list = page?.view?.let(::recycler) ?: return@waitFor false
            page.viewModel.items.value!!.isNotEmpty() && list.childCount > 0
        }
        list.getChildAt(0).performClick()
        val address = shadowOf(choose).resultIntent.getParcelableExtra<com.melvonex.runuser.entity.Address>("address")!!
        assertEquals("王府井", address.address)
        assertEquals(0, address.chooseType)
    }

    @Test
    fun pastedTextFillsTheContactAndSearchesTheAddress() {
        val form = form()
        val clipboard = form.getSystemService(ClipboardManager::class.java)
        // One clipboard line holds a name, an eleven-digit phone and an address. The form is
        // expected to split it into these three parts.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "李四 13800002222 王府井大街2号"))
        form.findViewById<android.view.View>(R.id.address_button_7).performClick()
        waitFor { form.viewModel.code.value == "13800002222" }
        assertEquals("李四", form.viewModel.remark.value)
        val search = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals("王府井大街2号", search.getStringExtra("address"))
        // The leftover address text is sent on to the address search, with choose_type 1.
        assertEquals(1, search.getIntExtra("choose_type", 0))
    }

    /**
     * Builds the order screen from the submit() fixture. regionId lets a test place the order
     * outside region 1.
     */
    private fun order(regionId: Long = 1): NewOrderActivity {
        val activity = Robolectric.buildActivity(NewOrderActivity::class.java, Intent().putExtra("business_type", 2)
            .putExtra("order_submit", submit().apply { this.regionId = regionId })).setup().get()
        // Waiting for a positive price with loading off makes later reads of price see the
        // server's quote.
        waitFor { activity.viewModel.price.value!!.signum() > 0 && activity.viewModel.loading.value == false }
        return activity
    }

    @Test
    fun priceComesFromTheServerAndFollowsTheTip() {
        val activity = order()
        val price = activity.viewModel.price.value!!
        activity.findViewById<android.view.View>(R.id.settingItemTips).performClick()
        idle()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.findViewById<EditText>(R.id.input)!!.setText("5")
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A tip of 5 must raise the quote by exactly 5.00, so 12.00 becomes 17.00. BigDecimal
        // equality also compares scale, so 17.0 would not match.
        waitFor { activity.viewModel.price.value == price + BigDecimal("5.00") }
        assertEquals(BigDecimal("5"), activity.viewModel.orderSubmit.value!!.tip)
        activity.findViewById<android.view.View>(R.id.bottomPriceItem).performClick()
        idle()
        val lines = recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The last breakdown row is read as the total. drop(1) strips its leading currency sign
        // before parsing.
        assertEquals(BigDecimal("5.00") + price, BigDecimal(lines.adapter.let { (it as app.pricing.dialog.ItemAdapter).items.last() as app.pricing.dialog.PricingItem }.pricing.drop(1)))
    }

    @Test
    fun aChosenCouponLowersThePrice() {
        val activity = order()
        assertEquals("减5.00元", activity.viewModel.settingOneValue.value)
        val price = activity.viewModel.price.value!!
        val user = server.state.userByMobile(State.DEMO_MOBILE)!!
        // The user gets a coupon of the third type. A Coupon built from that record is then
        // returned as if it had been picked in CouponActivity.
        server.state.giveCoupon(user, server.state.couponTypes[2], 1)
        val rec = server.state.coupons.last()
        activity.findViewById<android.view.View>(R.id.settingItemCoupon).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CouponActivity::class.java.name, pick.intent.component!!.className)
        val coupon = Coupon(rec.id, user.id, 1, 2, 1, rec.money, 1.0, rec.expireTime, 1, "北京市")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("coupon", coupon))
        waitFor { activity.viewModel.price.value == price - BigDecimal("5.00") }
    }

    @Test
    fun anAddressInAnotherCityMovesTheOrderThere() {
        // App and the submit both start in region 2. The screen is expected to switch the submit
        // to region 1 and say so in a toast.
        App.regionId = 2
        val activity = order(regionId = 2)
        assertEquals("订单将在北京市下单", ShadowToast.getTextOfLatestToast())
        assertEquals(1L, activity.viewModel.orderSubmit.value!!.regionId)
    }

    @Test
    fun anEmptyDescriptionShowsItsHintAndAnEmptyRegionAnswerStopsLoading() {
        // The region route now answers with no data. Loading must still end, and the blank
        // goodsDescription makes the label show the fallback string resource.
        server.route("app/getCurrentRegion") { null }
        val activity = Robolectric.buildActivity(NewOrderActivity::class.java, Intent().putExtra("business_type", 2)
            .putExtra("order_submit", submit().apply { goodsDescription = "" })).setup().get()
        waitFor { activity.viewModel.loading.value == false }
        assertEquals(activity.getString(activity.viewModel.goodsDescriptionFallback.value!!), activity.binding.mLabelTwo.text.toString())
    }

    @Test
    fun aNearbyPurchaseAddsUpAndCostsWhatTheBreakdownPays() {
        // Business type 1 has no pickup place, so every pickup field is blanked.
        val submit = submit().apply {
            businessType = 1; goodsDescription = "水"
            pickupAddress = ""; pickupAddressDetail = ""; pickupLongitude = 0.0; pickupLatitude = 0.0
        }
        val activity = Robolectric.buildActivity(NewOrderActivity::class.java, Intent().putExtra("business_type", 1)
            .putExtra("order_submit", submit)).setup().get()
        waitFor { activity.viewModel.price.value!!.signum() > 0 && activity.viewModel.loading.value == false }
        // Ticking the award box requests a new quote. The wait needs both the flag and loading
        // off, so that the breakdown reflects the award.
        activity.findViewById<android.view.View>(R.id.use_award_check).performClick()
        waitFor { activity.viewModel.orderSubmit.value!!.useAwardIncome && activity.viewModel.loading.value == false }
        activity.findViewById<android.view.View>(R.id.bottomPriceItem).performClick()
        idle()
        val lines = (recycler(ShadowDialog.getLatestDialog().window!!.decorView)!!.adapter as app.pricing.dialog.ItemAdapter)
            .items.map { it as app.pricing.dialog.PricingItem }
        // The rows above 总价 that start with ¥ must add up to the total; for example, 10.00 and
        // 2.00 give 12.00. The row after the total must be a 3.00 deduction.
        val total = lines.indexOfFirst { it.title == "总价" }
        assertEquals(BigDecimal(lines[total].pricing.drop(1)),
            lines.take(total).filter { it.pricing.startsWith("¥") }.sumOf { BigDecimal(it.pricing.drop(1)) })
        assertEquals("-¥3.00", lines[total + 1].pricing)
        activity.findViewById<android.view.View>(R.id.orderSubmit).performClick()
        waitFor { activity.isFinishing }
        val order = server.state.orders.values.last()
        assertEquals("就近购买", order.address.pickupAddress)
        // The last breakdown row is what the server stores as actualMoney, and the server fills in
        // its own pickup text for this business type.
        assertEquals(BigDecimal(lines.last().pricing.drop(1)), order.actualMoney)
    }

    @Test
    fun submitOpensThePaymentOfTheNewOrder() {
        val activity = order()
        activity.findViewById<android.view.View>(R.id.orderSubmit).performClick()
        waitFor { activity.isFinishing }
        val payment = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        assertEquals(server.state.orders.keys.last(), payment.getLongExtra("order_id", 0))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
