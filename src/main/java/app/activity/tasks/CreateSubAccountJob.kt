package app.activity.tasks

import api.Api
import app.ui.ToastUtils
import app.util.LogUtils
import com.melvonex.runuser.ui.activity.UserSubManageActivity

suspend fun UserSubManageActivity.createSubAccount(
    activity: UserSubManageActivity,
    name: String,
    phone: String
) {
    val createResult = runCatching {
        Api.instance.runService.createSubAccount(name, phone)
    }
    // On success the return leaves the whole function, since onSuccess is inline. The loading
    // reset at the end is skipped on that path.
    createResult.onSuccess { resp ->
        if (resp.status == 0) {
            ToastUtils.showToast(2131886672, 1)
            loadSubAccounts()
            return
        }
        resp.msg?.let { cn.jiguang.a.b_2.u(it, 1) }
            ?: ToastUtils.showToast(2131886657, 1)
    }
    // Exceptions are only logged, with no user-facing message, before loading is cleared.
    createResult.exceptionOrNull()?.let { error ->
        LogUtils.logError(
            "UserSubManageActivity",
            "create sub account request failed",
            error
        )
    }
    viewModel.loading.j(false)
}
