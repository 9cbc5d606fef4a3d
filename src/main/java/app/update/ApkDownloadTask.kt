/*
 * Streams an APK over HTTP into the service's cache directory on the IO dispatcher and updates a
 * progress notification as the whole percentage rises. runCatching catches any exception from the
 * call, the HTTP status check or the file write. On success it posts the update notification; on
 * failure it logs the error and stops the DownloadService. run must be called from a coroutine and
 * returns once the file is written or the stop is requested.
 */
package app.update

import androidx.core.app.NotificationCompat
import app.util.LogUtils.logError
import com.melvonex.runuser.App
import com.melvonex.runuser.service.DownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads the service's url to cacheDir/update.apk, showing the percentage on the foreground
 * notification, then posts the update notification; a failure stops the service.
 */
class ApkDownloadTask(private val service: DownloadService, private val builder: NotificationCompat.Builder) {
    suspend fun run() {
        runCatching {
            withContext(Dispatchers.IO) {
                service.downloader.newCall(Request.Builder().url(service.url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val body = response.body!!
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var shown = -1
                    // Opening the file this way truncates it, so each run replaces an earlier
                    // update.apk instead of appending.
                    File(service.cacheDir, "update.apk").outputStream().use { out ->
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            // With 2,000,000 bytes in total and 500,000 read, percent is 25. When
                            // the length is unknown (0 or -1), percent stays -1, which never
                            // exceeds shown, so no progress is posted. Otherwise at most 101
                            // updates are posted, for 0 to 100.
                            val percent = if (body.contentLength() > 0) (done * 100 / body.contentLength()).toInt() else -1
                            if (percent > shown) {
                                shown = percent
                                App.notificationUtil.notifyIfEnabled(10, builder.setProgress(100, percent, false).build())
                            }
                        }
                    }
                }
            }
        }.onSuccess { DownloadService.showUpdateNotification(service) }
            .onFailure {
                logError("DownloadService", "download update failed", it)
                service.stopSelf()
            }
    }
}
