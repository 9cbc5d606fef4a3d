package app.activity.tasks

import android.widget.Toast
import api.Api
import app.core.ContextHolder
import app.ui.ToastUtils
import app.util.LogUtils
import com.melvonex.runuser.ui.activity.UserSubDetailActivity

/**
 * Every outcome reaches the final loading reset, because return@onSuccess only leaves the lambda.
 * On success the flag is therefore cleared twice before the screen closes.
 */
suspend fun UserSubDetailActivity.deleteSubAccount(activity: UserSubDetailActivity) {
    val deleteResult = runCatching {
        Api.instance.runService.deleteSubAccount(subAccountId)
    }
    deleteResult.onSuccess { resp ->
        if (resp.status == 0) {
            viewModel.loading.j(false)
            Toast.makeText(ContextHolder.getContext().applicationContext, 2131886673, Toast.LENGTH_LONG).show()
            finish()
            return@onSuccess
        }
        // A server message is shown when present, otherwise a generic string. Request exceptions
        // are only logged and show nothing to the user.
        resp.msg?.let { cn.jiguang.a.b_2.u(it, 1) }
            ?: ToastUtils.showToast(2131886657, 1)
    }
    deleteResult.exceptionOrNull()?.let { error ->
        LogUtils.logError(
            "UserSubDetailActivity",
            "delete sub account request failed",
            error
        )
    }
    viewModel.loading.j(false)
}
