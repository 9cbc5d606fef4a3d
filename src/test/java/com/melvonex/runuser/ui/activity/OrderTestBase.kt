package com.melvonex.runuser.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.runuser.App
import com.melvonex.runuser.entity.run.OrderSubmit
import core.ContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import server.FakeServer
import server.State
import java.time.Duration

/** The server stand-in, logged in as the demo user in Beijing (region 1); helpers to wait and to place orders. */
abstract class OrderTestBase {
    val server = FakeServer()

    @Before
    fun startServer() {
        // Set before any screen is built, so requests go to this test's own server address.
        System.setProperty("api_base_url", server.start())
        ContextHolder.getStorage().saveToken(server.tokenFor(State.DEMO_MOBILE))
        // Screens that depend on the region, such as the wallet balance and pricing rules, see
        // region 1 unless a test changes it.
        App.regionId = 1
        App.regionName = "北京市"
    }

    @After
    fun stopServer() = server.shutdown()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each pass sleeps 10 ms, then runs 20 ms of main-looper time so results posted back from
     * requests are delivered. The test fails after 10 s of wall time.
     */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The first RecyclerView in [view]. */
    fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** A "send" order (type 2) from Tian'anmen to Wangfujing. */
    fun submit(tip: String = "0") = OrderSubmit(2, 1, pickupName = "张三", pickupPhone = "13800001111", pickupAddress = "天安门广场",
        pickupAddressDetail = "1号", pickupLongitude = 116.397755, pickupLatitude = 39.903179, deliveryName = "李四",
        deliveryPhone = "13800002222", deliveryAddress = "王府井", deliveryAddressDetail = "2号", deliveryLongitude = 116.411052,
        deliveryLatitude = 39.914013, tip = tip.toBigDecimal())

    /** Places an order through the API as the app does; [paid] pays it from the balance. */
    fun placeOrder(paid: Boolean): Long = runBlocking {
        // data!! fails the test at once if the server answers without an order id.
        val id = api.Api.instance.runUserApi.submitOrder(submit().toQueryMap()).data!!
        if (paid) api.Api.instance.runUserApi.payWithBalance(id)
        id
    }
}
