/*
 * Handles callbacks from the JPush SDK by extending its JPushMessageService. On registration, it
 * sends the new registration id through fetchRegistration, but only for a stored token whose user
 * type is "user". Each custom message becomes a high-priority notification that opens
 * NotificationActivity. Command results are ignored.
 */
package com.melvonex.runuser.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageService
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.NotificationActivity
import app.notify.NotifyHelper
import app.notify.fetchRegistration
import core.ContextHolder
import kotlinx.coroutines.runBlocking
import notify.NotificationChannels

class PushMessageService : JPushMessageService() {

    override fun onRegister(context: Context, registrationId: String) {
        ContextHolder.getStorage().let { storage ->
            if (storage.getToken() != null && storage.userType() == "user") {
                // runBlocking holds the callback thread until fetchRegistration returns.
                runBlocking {
                    fetchRegistration(registrationId)
                }
            }
        }
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        val title = customMessage.title
        val message = customMessage.message

        val notifyUtil = NotifyHelper(context)

        val notifyBuilder = NotificationCompat
            .Builder(context, NotificationChannels.GENERAL).apply {
                setSmallIcon(R.drawable.icon_download_24)
                color = context.getColor(R.color.primaryColor)
                setContentTitle(title)
                setContentText(message)
                setTicker(title)
                setWhen(System.currentTimeMillis())
                setShowWhen(true)
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_HIGH
                setDefaults(NotificationCompat.DEFAULT_SOUND)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                val intent = Intent(context, NotificationActivity::class.java).apply {
                    // CLEAR_TOP closes any activities above an existing NotificationActivity
                    // rather than stacking another copy on top.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // Request code 0 with FLAG_UPDATE_CURRENT means every message reuses one pending
                // intent.
                setContentIntent(
                    PendingIntent.getActivity(
                        context, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notifyUtil.notifyIfEnabled(0, notifyBuilder.build())
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
    }
}
