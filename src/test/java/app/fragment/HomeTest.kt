/*
 * Drives the home map screen under Robolectric against a FakeServer. Each test starts
 * Main2Activity, takes its first page fragment, and waits for asynchronous location, region and
 * courier results by polling while advancing the main looper. setUp points the app at the server,
 * supplies a fixed location through the amap.location property, resets App.regionId, and turns off
 * the notification tip and the agreement gate, so every test starts from a known home screen. The
 * tests cover the city title, the pin address and nearby couriers, city switching, ordering rules,
 * location and permission failures, unread messages and a rejected token.
 */
package app.fragment

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.melvonex.runuser.App
import com.melvonex.runuser.entity.run.User
import com.melvonex.runuser.ui.activity.LoginActivity
import com.melvonex.runuser.ui.activity.Main2Activity
import com.melvonex.runuser.ui.activity.NewOrderAddressActivity
import com.melvonex.runuser.ui.activity.NotificationActivity
import com.melvonex.runuser.ui.activity.SelectCityActivity
import core.ContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Auth
import server.FakeServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, started
     * in setUp and shut down in tearDown.
     */
    private val server = FakeServer()
    private lateinit var main: Main2Activity
    /**
     * This is a getter, not a stored value, so each use reads whatever storage ContextHolder holds
     * at that moment.
     */
    private val storage get() = ContextHolder.getStorage()

    @Before
    fun setUp() {
        System.setProperty("api_base_url", server.start())
        // The location is given as longitude then latitude.
        // businessButtonsStartAnOrderWithTypeAndPlace expects latitude 23.1291, the second value.
        // locationFailureOffersSettingsRetryAndCancel clears this property before building the
        // activity, so the first location attempt fails.
        System.setProperty("amap.location", "113.2644,23.1291")
        // Reset so that waitFor conditions on App.regionId cannot pass on a value left over from
        // an earlier test.
        App.regionId = 0
        storage.preferences.edit().putBoolean("never_show_notification_tip", true).apply()
        App.instance.setAgreedAgreement()
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Only the location is cleared here; api_base_url is overwritten by the next setUp anyway.
        System.clearProperty("amap.location")
    }

    /**
     * Grants both location permissions before the activity starts, so the home screen locates at
     * once. Tests that skip this call see the permission request instead.
     */
    private fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    /**
     * Seeds the account on the server and stores a session locally without going through the login
     * screen. A given token replaces the server-issued one, as aRejectedTokenEndsTheSession does
     * with a value the server never issued.
     */
    private fun login(token: String? = null): Long {
        val id = server.seedUser("13900000001", "123456")
        storage.saveToken(token ?: server.tokenFor("13900000001"))
        storage.saveUser(User(id, "用户0001", avatar = null, status = 0))
        return id
    }

    /**
     * Advances the main looper's clock by 20 ms and runs every posted or delayed task that falls
     * due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls done every 10 ms, idling the looper between checks so that callbacks from server
     * threads reach the main thread. It fails after 10 s of wall-clock time. The check runs before
     * the sleep, so a condition that is already true returns without any idling.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }

    private fun home(): UserSubManageFragment {
        // setup() runs the activity through create, start and resume. The idle lets the first page
        // attach before its fragment is looked up.
        main = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        idle()
        // The unsafe cast throws if no fragment is tagged f0 or if it has another type, which
        // fails the test at once.
        return main.supportFragmentManager.findFragmentByTag("f0") as UserSubManageFragment
    }

    /** Opens the city list from the home title, picks [name] and hands the result back. */
    private fun pickCity(home: UserSubManageFragment, name: String) {
        home.binding.titleText.performClick()
        // Takes the intent that the title click started and builds SelectCityActivity from it. The
        // same request object is needed later to route the result back.
        val request = shadowOf(main).nextStartedActivity
        val city = Robolectric.buildActivity(SelectCityActivity::class.java, request).setup().get()
        val list = city.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // The city list fills asynchronously, so this waits until some row shows the name. Every
        // child is cast to TextView, so any other row type would throw.
        waitFor { (0 until list.childCount).any { (list.getChildAt(it) as TextView).text == name } }
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        assertTrue(city.isFinishing)
        // Picking a row sets the result and finishes the city screen. receiveResult then hands
        // that code and intent to Main2Activity, as if the screen had closed normally.
        shadowOf(main).receiveResult(request, shadowOf(city).resultCode, shadowOf(city).resultIntent)
    }

    @Test
    fun homeShowsTheCityTheAddressAndTheCouriersNearby() {
        grant()
        val home = home()
        // The marker title and the address arrive separately, so the test waits for both.
        waitFor { home.marker?.title != null && home.address != null }
        assertEquals(3L, App.regionId)
        assertEquals("广州市", home.binding.titleText.text.toString())
        assertEquals("附近有5位骑手", home.marker!!.title)
        assertEquals("越秀区府前路1号", home.marker!!.snippet)
        // The map holds six markers while the title counts five couriers, one fewer.
        assertEquals(6, home.binding.mapView.map.mapScreenMarkers.size)
        // With permission granted, the detail card stays hidden;
        // deniedLocationPermissionExplainsThenOpensAppSettings shows the opposite case.
        assertEquals(View.GONE, home.binding.detailCard.visibility)
    }

    @Test
    fun draggingThePinUpdatesTheAddress() {
        grant()
        val home = home()
        waitFor { home.marker?.title != null }
        // Moving the camera acts as a pin drag: the home screen resolves the new centre into an
        // address and a longitude.
        home.binding.mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(23.106414, 113.32452), 15f))
        // The test waits for this specific address because the address from the fixed location is
        // already set.
        waitFor { home.address == "海珠区阅江西路222号广州塔" && home.marker?.title != null }
        assertEquals(113.32452, home.longitude, 1e-9)
    }

    @Test
    fun choosingACityMovesToItsRegion() {
        grant()
        val home = home()
        // Waits for the first region (3), so that the later region 2 can only come from the pick.
        waitFor { App.regionId == 3L }
        pickCity(home, "上海市")
        // Picking a city re-centres the map, and then the address and couriers reload for the new
        // centre.
        waitFor { home.address == "黄浦区人民大道200号" && home.marker?.title == "附近有5位骑手" }
        assertEquals(2L, App.regionId)
        assertEquals("上海市", home.binding.titleText.text.toString())
        assertEquals(121.473667, home.binding.mapView.map.cameraPosition.target.longitude, 1e-6)
    }

    @Test
    fun anUnsupportedCityStopsOrders() {
        grant()
        // Logged in so that the order click reaches the region check instead of the login redirect
        // seen in orderingNeedsALogin.
        login()
        val home = home()
        waitFor { App.regionId == 3L }
        pickCity(home, "成都市")
        waitFor { home.address?.startsWith("青羊区") == true }
        // An unsupported city resets the region to 0 while the title still follows the pick.
        assertEquals(0L, App.regionId)
        assertEquals("成都市", home.binding.titleText.text.toString())
        home.binding.descView.performClick()
        assertEquals("当前城市暂未开通服务", ShadowToast.getTextOfLatestToast())
        // No order screen may open while the region is unsupported.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun orderingWithoutALocationAsksForItInstead() {
        // There is no grant() here, so no location is obtained.
        login()
        val home = home()
        // Drains any activity started during startup, so the assertNull below only sees what the
        // click starts.
        shadowOf(main).nextStartedActivity
        home.binding.descView.performClick()
        idle()
        // Instead of opening an order screen, the click shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun anEmptyRegionListOnlyTellsTheRequestFailed() {
        // The region list route answers with no data and needs no auth. The city screen must then
        // report a failed request.
        server.route("region/getAllRegions", Auth.NONE) { null }
        Robolectric.buildActivity(SelectCityActivity::class.java).setup()
        waitFor { ShadowToast.getTextOfLatestToast() == "请求失败" }
    }

    @Test
    fun businessButtonsStartAnOrderWithTypeAndPlace() {
        grant()
        login()
        val home = home()
        waitFor { home.address != null && App.regionId == 3L }
        // lngView starts NewOrderAddressActivity with business type 2, plus the pin's address and
        // coordinates.
        home.binding.lngView.performClick()
        val order = shadowOf(main).nextStartedActivity
        assertEquals(NewOrderAddressActivity::class.java.name, order.component!!.className)
        assertEquals(2, order.getIntExtra("business_type", 0))
        assertEquals("越秀区府前路1号", order.getStringExtra("address"))
        assertEquals(23.1291, order.getDoubleExtra("latitude", 0.0), 1e-9)
    }

    @Test
    fun orderingNeedsALogin() {
        grant()
        // Without login(), the order click shows a toast and redirects to LoginActivity.
        home().binding.title.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun locationFailureOffersSettingsRetryAndCancel() {
        grant()
        System.clearProperty("amap.location")
        val home = home()
        // No failure dialog shows at start; pressing fab brings it up.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        home.binding.fab.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Neutral opens the system location settings and leaves the dialog showing.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertTrue(dialog.isShowing)
        // Positive retries. The retry fails again and shows a new dialog instance, which the
        // identity check below confirms.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(again !== dialog && again.isShowing)
        // Negative closes the home activity.
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun deniedLocationPermissionExplainsThenOpensAppSettings() {
        // With no grant(), startup asks for both location permissions.
        val home = home()
        // Drains the startup intents so that the settings intent is the next one read later.
        shadowOf(main).nextStartedActivity
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        val denied = PackageManager.PERMISSION_DENIED
        // Delivers a denial of both permissions straight to the activity.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(denied, denied))
        idle()
        // The denial is remembered in preferences, and the detail card becomes visible.
        assertTrue(storage.preferences.getBoolean("denied_location_permission", false))
        assertEquals(View.VISIBLE, home.binding.detailCard.visibility)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Positive on the explanation dialog opens this app's details page in system settings.
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + main.packageName, settings.dataString)
    }

    @Test
    fun unreadMessagesShowOnTheMessagesEntry() {
        val id = login()
        // Queued before home(), so the first unread fetch already includes it.
        server.pushMessage(id, "通知", "您有新订单")
        val home = home()
        // The expected count is read from the server state, so it covers any messages the server
        // already holds for the user as well as the pushed one.
        val unread = server.state.messages.count { it.userId == id && !it.read }
        waitFor { home.binding.copyLatButton.text.toString() == "消息 ($unread)" }
        home.binding.copyLatButton.performClick()
        assertEquals(NotificationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRejectedTokenEndsTheSession() {
        // The server never issued this token, so the first authenticated call is rejected.
        login("expired")
        home()
        // The rejection clears the token and user and stops push for this context.
        waitFor { storage.getToken() == null }
        assertNull(storage.getUser())
        assertTrue(cn.jpush.android.api.JPushInterface.isPushStopped(main))
    }
}
