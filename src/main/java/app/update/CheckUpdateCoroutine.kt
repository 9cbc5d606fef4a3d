package app.update

import android.content.Intent
import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import base.BaseActivity
import com.melvonex.runuser.R
import com.melvonex.runuser.service.DownloadService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import util.DialogUtils
import util.ToastUtils

suspend fun BaseActivity.checkUpdate(manual: Boolean) = coroutineScope {
    // Failures other than cancellation are captured instead of thrown; at most one of the
    // two blocks below runs, and neither runs if the API returns null.
    val update = runCatching { Api.instance.updateApi.getAppUpdate() }
    update.getOrNull()?.let {
        // only offer updates newer than version code 74
        if (it.versionCode > 74) {
            DialogUtils.showConfirmDialog(
                this@checkUpdate,
                getString(R.string.app_name),
                "${it.versionName}\n${it.changelog}\n\n${getString(R.string.update_directly)}",
                { startService(Intent(this@checkUpdate, DownloadService::class.java).putExtra("url", it.url).putExtra("hash", it.hash)) },
                null,
                true
            )
        } else if (manual) {
            // Only a user-requested check reports being up to date; automatic checks stay silent.
            ToastUtils.show(R.string.up_to_date, Toast.LENGTH_LONG)
        }
    }
    update.exceptionOrNull()?.let {
        if (it is CancellationException) throw it
        logError("UpdateUtil", "check for update failed", it)
        // Failures are always logged but shown only for a manual check.
        if (manual) {
            ToastUtils.show(R.string.check_for_update_failed, Toast.LENGTH_LONG)
        }
    }
}
