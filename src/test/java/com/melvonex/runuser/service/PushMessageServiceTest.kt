/*
 * Tests how PushMessageService handles push client events under Robolectric with a FakeServer.
 * register() records consent, starts the push client, and then runs the service intent the client
 * started. That run is where the registration ID reaches the server, if a user session is stored.
 * The message test sends a service message intent directly and checks the resulting notification:
 * its channel, its title and the screen its tap opens.
 */
package com.melvonex.runuser.service

import android.app.NotificationManager
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.melvonex.runuser.App
import com.melvonex.runuser.ui.activity.NotificationActivity
import core.ContextHolder
import notify.NotificationChannels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.FakeServer
import server.State

@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: FakeServer

    /**
     * A new server for each test, published through api_base_url so that app requests reach it.
     */
    @Before fun up() { server = FakeServer(); System.setProperty("api_base_url", server.start()) }

    @After fun down() { server.shutdown(); System.clearProperty("api_base_url") }

    /** The push client starts as Main2Activity starts it; its registration reaches the app's service. */
    private fun register() {
        App.instance.setAgreedAgreement()
        App.instance.pushManager.init()
        // init starts a service. Its intent is taken from Robolectric's started-service queue and
        // run through create and onStartCommand.
        Robolectric.buildService(PushMessageService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    @Test fun registrationIdIsSentForAUser() {
        val storage = ContextHolder.getStorage()
        storage.saveToken(server.tokenFor(State.DEMO_MOBILE))
        // A token plus the user account type: only with both is the registration ID expected on
        // the server.
        storage.preferences.edit().putString("account_type", "user").commit()
        register()
        assertEquals(JPushInterface.getRegistrationID(app), server.state.userByMobile(State.DEMO_MOBILE)!!.pushId)
    }

    @Test fun registrationIdIsNotSentWithoutLogin() {
        register()
        // No token is stored, so the demo user's pushId stays null.
        assertNull(server.state.userByMobile(State.DEMO_MOBILE)!!.pushId)
    }

    @Test fun messageIsNotifiedAndOpensMessages() {
        val push = Intent(JPushInterface.ACTION_SERVICE_MESSAGE).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_TITLE, "订单已完成").putExtra(JPushInterface.EXTRA_MESSAGE, "订单已送达")
        Robolectric.buildService(PushMessageService::class.java, push).create().startCommand(0, 1)
        // The notification is looked up by id 0. Its contentIntent is a PendingIntent whose saved
        // intent names NotificationActivity.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals(NotificationChannels.GENERAL, notification.channelId)
        assertEquals("订单已完成", shadowOf(notification).contentTitle)
        assertEquals(NotificationActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
