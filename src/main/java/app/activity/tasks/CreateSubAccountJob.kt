/*
 * Sends a create-sub-account request and, on status 0, confirms and reloads the list; otherwise it
 * shows the server message or a generic error, logs any thrown failure and clears the loading
 * flag.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils
import com.melvonex.runuser.ui.activity.UserSubManageActivity
import com.melvonex.runuser.R
import util.ToastUtils

suspend fun UserSubManageActivity.createSubAccount(
    activity: UserSubManageActivity,
    name: String,
    phone: String
) {
    val createResult = runCatching {
        Api.instance.runUserApi.createSubAccount(name, phone)
    }
    createResult.onSuccess { resp ->
        if (resp.status == 0) {
            ToastUtils.show(R.string.sub_account_created, 1)
            loadSubAccounts()
            // This return exits createSubAccount itself, so the loading reset at the end is
            // skipped on success.
            return
        }
        resp.msg?.let { ToastUtils.show(it, 1) }
            ?: ToastUtils.show(R.string.unknown_error, 1)
    }
    createResult.exceptionOrNull()?.let { error ->
        LogUtils.logError(
            "UserSubManageActivity",
            "create sub account request failed",
            error
        )
    }
    getViewModel().loading.value = false
}
