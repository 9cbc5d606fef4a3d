package notify

import android.app.NotificationChannel
import android.app.NotificationManager

/** The notification channels; the ids are the ones the notification builders post to. */
object NotificationChannels {
    /**
     * A channel's importance is fixed once created; changing an id makes a new channel, and the
     * old one stays until deleted.
     */
    const val GENERAL = "com.yijiagyugroup.runuser.NOTIFICATION_GENERAL"
    const val DOWNLOADING = "com.melvonex.runuser.NOTIFICATION_DOWNLOADING"
    /** The channel of earlier versions, deleted when found. */
    const val LEGACY = "com.melvonex.runuser.NOTIFICATION_UPDATE"

    /**
     * Default importance makes a sound; the low-importance silent channel below does not.
     */
    @JvmStatic
    fun createChannel(name: String) =
        NotificationChannel(GENERAL, name, NotificationManager.IMPORTANCE_DEFAULT)

    @JvmStatic
    fun createSilentChannel(name: String) =
        NotificationChannel(DOWNLOADING, name, NotificationManager.IMPORTANCE_LOW)

    @JvmStatic
    fun deleteChannel(manager: NotificationManager) = manager.deleteNotificationChannel(LEGACY)
}
