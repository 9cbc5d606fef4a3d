package com.melvonex.runuser.ui.activity

import android.os.Looper.getMainLooper
import android.view.View
import api.Api
import core.ContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.FakeServer
import server.State

/** Base of the screen tests of settings, messages, invitation, sub-accounts, feedback and help. */
abstract class AreaCTest {
    val app = RuntimeEnvironment.getApplication()
    lateinit var server: FakeServer

    /**
     * A server per test keeps one test's records out of the next.
     */
    @Before fun startServer() { server = FakeServer(); System.setProperty("api_base_url", server.start()) }

    @After fun stopServer() { server.shutdown(); System.clearProperty("api_base_url") }

    /** Logs in as the demo user, or one of its sub-accounts, as the login screens store it. */
    fun login(sub: Boolean = false) {
        val storage = ContextHolder.getStorage()
        // A sub-account token can only come from a real login call; a user token is issued by the
        // server directly.
        storage.saveToken(if (sub) runBlocking { Api.instance.appApi.loginSubAccount("demo_sub", State.DEMO_PASSWORD).data }
            else server.tokenFor(State.DEMO_MOBILE))
        // commit writes synchronously, so the type is in place before a screen reads it.
        storage.preferences.edit().putString("account_type", if (sub) "userSub" else "user").commit()
    }

    fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            shadowOf(getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Waits rather than reading once, because the toast may follow a network reply.
     */
    fun toast(text: String) = until { ShadowToast.getTextOfLatestToast() == text }

    fun toast(res: Int) = toast(app.getString(res))

    /** Whether a visible view under [root] shows [text]. */
    fun shows(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
