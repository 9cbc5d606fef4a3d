/*
 * Checks the cached update package against the expected checksum; on a match it opens the system
 * installer on a provider content URI and closes the activity, otherwise it shows a corruption
 * message and hides the progress bar.
 */
package app.activity.tasks

import android.content.Intent

import androidx.core.content.FileProvider

import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.UpdateActivity

import util.checksum
import util.ViewUtils

import java.io.File

suspend fun UpdateActivity.downloadUpdateJob(checksum: String) {
    val file = File(cacheDir, "update.apk")
    val actualChecksum = file.checksum()

    if (actualChecksum == checksum) {
        val contentUri = FileProvider.getUriForFile(this@downloadUpdateJob, "com.melvonex.runuser.FileProvider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The read grant lets the installer open the provider URI, which it could not read
            // otherwise.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(contentUri, "application/vnd.android.package-archive")
        }
        startActivity(intent)
        finish()
    } else {
        binding.tvStatus.setText(R.string.install_package_corrupted)
        ViewUtils.hide(binding.progressBar)
    }
}
