/*
 * Posts notifications through the system NotificationManager unless the user has switched them off
 * for the app.
 */
package app.notify

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

class NotifyHelper(context: Context) : ContextWrapper(context) {
    fun notifyIfEnabled(id: Int, notification: Notification) {
        // The enabled check only exists from Android N; older versions always post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val enabled = this.notificationManager.areNotificationsEnabled()
            if (!enabled) return
        }

        this.notificationManager.notify(id, notification)

    }

    /**
     * Looked up once when the helper is constructed.
     */
    val notificationManager: NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

}
