/*
 * Checks that the message list loads twenty items a page, that the user's messages are marked read
 * once they load, and that loadData(true) starts again from page 1.
 */
package com.melvonex.runuser.ui.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.State

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest : AreaCTest() {
    @Test fun messagesArePagedAndMarkedRead() {
        login()
        val userId = server.state.userByMobile(State.DEMO_MOBILE)!!.id
        // total also counts messages the user already had, so the second page loads total minus 20
        // items.
        repeat(25) { server.pushMessage(userId, "消息$it", "内容$it") }
        val total = server.state.messages.count { it.userId == userId }
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        until { activity.items.size == 20 && activity.getViewModel().loading.value == false }
        assertTrue(shows(activity.binding.recyclerView, "消息24"))
        assertTrue(server.state.messages.all { it.userId != userId || it.read })
        activity.loadData(false)
        until { activity.items.size == total }
        // true reloads from the first page and drops the items that the second page appended.
        activity.loadData(true)
        until { activity.items.size == 20 && activity.getViewModel().page.value == 1 }
        assertEquals(20, activity.binding.recyclerView.adapter!!.itemCount)
    }
}
