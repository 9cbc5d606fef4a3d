package com.melvonex.runuser.receiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.app.core.util.NotificationHelper
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.fensano.maximalexercise.R
import com.melvonex.runuser.ui.activity.NotificationActivity
import g.h.b.i_2

class PushReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context, registrationId: String) {
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
    }

    /**
     * Each custom push message posts a notification with id 0, so a newer message replaces the one
     * still shown.
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        val title = customMessage.title
        val message = customMessage.message
        val notificationHelper = NotificationHelper(context)
        // The channel id string must match the channel NotificationHelper registers, or nothing
        // shows on Android 8 and above.
        val builder = i_2(context, "com.yijiagyugroup.runuser.NOTIFICATION_GENERAL")
        // Small icon and accent color
        builder.r.icon = R.drawable.ic_small_logo
        // Context.getColor needs API 23 or later.
        builder.n = context.getColor(R.color.color_primary)
        // Title, text and ticker
        builder.d(title)
        builder.c(message)
        builder.g(title)
        // This would set the time stamp for the notification.
        builder.r.`when` = System.currentTimeMillis()
        // Show the time stamp
        builder.i = true
        // This would apply the default sound, vibration and lights to the notification.
        builder.e(-1)
        // High priority
        builder.h = 1
        // This is for the lock screen.
        builder.o = 1
        // Cancel the notification once it is tapped
        builder.f(16, true)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification,
        // and it carries no message data.
        builder.g_3 = PendingIntent.getActivity(context, 0,
                Intent(context, NotificationActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = builder.a()
        notificationHelper.show(0, notification)
    }

    companion object {
        private const val TAG = "PushReceiver"
    }

}
