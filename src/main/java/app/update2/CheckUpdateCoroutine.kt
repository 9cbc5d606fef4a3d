package app.update2

import android.widget.Toast
import app.track.view.ActivityTask
import base.BaseActivity
import com.bumptech.glide.d_2
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import di.ServiceLocator
import kotlinx.coroutines.coroutineScope
import logging.LogUtils
import utils.showToast

suspend fun BaseActivity.checkUpdate(manual: Boolean) = coroutineScope {
    // Failures are captured instead of thrown, so the caller is never aborted; at most one of the
    // two blocks below runs, and neither runs if the API returns null.
    val update = runCatching { ServiceLocator.getInstance().updateApi.getAppUpdate() }
    update.getOrNull()?.let {
        // only offer updates newer than version code 74
        if (it.versionCode > 74) {
            d_2.x(
                this@checkUpdate,
                getString(R.string.app_name),
                "${it.versionName}\n${it.changelog}\n\n${getString(R.string.update_directly)}",
                ActivityTask(this@checkUpdate, 3, it),
                null,
                true
            )
        } else if (manual) {
            // Only a user-requested check reports being up to date; automatic checks stay silent.
            App.instance.showToast(R.string.up_to_date, Toast.LENGTH_LONG)
        }
    }
    update.exceptionOrNull()?.let {
        LogUtils.e("UpdateUtil", "check for update failed", it)
        // Failures are always logged but shown only for a manual check.
        if (manual) {
            App.instance.showToast(R.string.check_for_update_failed, Toast.LENGTH_LONG)
        }
    }
}
