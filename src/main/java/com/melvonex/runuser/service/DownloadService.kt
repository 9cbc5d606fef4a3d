/*
 * Runs an APK update download as a foreground service and then posts a tap-to-update notification.
 * onStartCommand reads url and hash from the intent and posts an ongoing progress notification. It
 * then launches ApkDownloadTask on this service's main-thread scope, handing it the service and
 * the notification builder. A partial wake lock is held from onCreate until onDestroy, which also
 * cancels any running coroutines. showUpdateNotification takes the service, posts a notification
 * that opens UpdateActivity with the stored hash, and stops the service.
 */
package com.melvonex.runuser.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.UpdateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.update.ApkDownloadTask
import notify.NotificationChannels
import okhttp3.OkHttpClient
import androidx.core.app.NotificationCompat

class DownloadService : Service(), CoroutineScope {

    companion object {
        /**
         * Reads service.hash, so it must run after onStartCommand has set it; reading the lateinit
         * before that throws UninitializedPropertyAccessException.
         */
        fun showUpdateNotification(service: DownloadService) {
            val intent = Intent(service.applicationContext, UpdateActivity::class.java)
            intent.putExtra("hash", service.hash)

            val builder = NotificationCompat
                .Builder(service, NotificationChannels.GENERAL).apply {
                    setSmallIcon(R.drawable.icon_monochrome)
                    color = service.getColor(R.color.primaryColor)
                    setTicker(service.getString(R.string.intent_update))
                    setContentTitle(service.getString(R.string.title_update_available))
                    setContentText(service.getString(R.string.message_tap_to_update))
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    setDefaults(NotificationCompat.DEFAULT_SOUND)
                    setAutoCancel(true)
                    setOngoing(false)
                    // Request code 0 with FLAG_UPDATE_CURRENT makes a later call replace the
                    // extras of the existing pending intent, so the newest hash wins; Android 12
                    // and above require the mutability flag.
                    setContentIntent(
                        PendingIntent.getActivity(
                            service.applicationContext, 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }

            // Uses id 11, distinct from the foreground notification's id 10, so this notification
            // is not the one tied to the service.
            App.notificationUtil
                .notifyIfEnabled(11, builder.build())

            // Stopping the service leads to onDestroy, which releases the wake lock and cancels
            // the remaining coroutines.
            service.stopSelf()
        }
    }

    lateinit var url: String
    lateinit var hash: String

    var wakeLock: PowerManager.WakeLock? = null

    lateinit var downloader: OkHttpClient
    /**
     * Keeps a repeated onStartCommand from launching a second download; nothing in this class sets
     * it back to false.
     */
    var downloading = false

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel this job or its other
     * children.
     */
    val job = SupervisorJob()

    override fun onCreate() {
        super.onCreate()
        // A partial wake lock keeps the CPU running with the screen off; acquire() has no timeout,
        // so the lock is held until onDestroy releases it.
        wakeLock = (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, DownloadService::class.java.name
        ).also {
            it.acquire()
        }
        downloader = OkHttpClient.Builder().build()
    }

    override fun onDestroy() {
        // Cancels only the launched coroutines and leaves job itself active.
        coroutineContext.cancelChildren()
        wakeLock?.release()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra becomes an empty string, so the single emptiness check
        // below handles all of these cases.
        url = intent?.getStringExtra("url") ?: ""
        hash = intent?.getStringExtra("hash") ?: ""

        if (url.isEmpty() || hash.isEmpty()) {
            stopSelf()
            return START_NOT_STICKY
        }

        if (!downloading) {
            downloading = true

            val builder = NotificationCompat
                .Builder(this, NotificationChannels.DOWNLOADING)
                .apply {
                    setSmallIcon(R.drawable.icon_badge_24)
                    color = getColor(R.color.primaryColor)
                    setTicker(getString(R.string.app_downloading))
                    setContentTitle(getString(R.string.title_download_update))
                    setContentText(getString(R.string.message_download_progress))
                    setWhen(System.currentTimeMillis())
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    priority = NotificationCompat.PRIORITY_LOW
                    setOngoing(true)
                    // Max 0, progress 0 and indeterminate true give a bar with no measured
                    // progress.
                    setProgress(0, 0, true)
                }

            // Puts the service in the foreground under notification id 10 before the download is
            // launched.
            startForeground(10, builder.build())

            launch {
                // The task receives this service and the same builder that produced the foreground
                // notification.
                ApkDownloadTask(this@DownloadService, builder).run()
            }
        }

        // START_STICKY asks the system to recreate a killed service; a recreated service may get a
        // null intent, which the empty check above stops.
        return START_STICKY
    }

    /**
     * Coroutines run on the main thread as children of job, which onDestroy cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
