package app.activity.tasks

import android.widget.Toast
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.ProfileActivity
import util.ToastUtils

/**
 * Status 0 saves the user and refreshes the profile but, unlike the modify calls, does not return,
 * so loading is always reset.
 */
suspend fun RefreshUserInfoCoroutine(activity: ProfileActivity) {
    runCatching { ServiceLocator.instance().runUserApi.getMyInfo() }
        .onSuccess { resp ->
            when (resp.status) {
                0 -> {
                    ContextHolder.instance().saveUser(resp.data)
                    activity.refreshProfile()
                }
                else -> {
                    val msg = resp.msg
                    if (msg != null) {
                        cn.jiguang.a.b_2.u(msg, Toast.LENGTH_LONG)
                    } else {
                        ToastUtils.showToast(R.string.error_unknown, Toast.LENGTH_LONG)
                    }
                }
            }
        }
        .onFailure {
            logError("ProfileActivity", "refresh user info request failed", it)
        }
    activity.viewModel.loading.value = false
}
