package app.fragment

import android.content.Context
import api.Api
import app.util.LogUtils.logError
import cn.jpush.android.api.JPushInterface
import com.melvonex.runuser.R
import core.ContextHolder
import util.ToastUtils

// Loads the app home data of the user.
// It will do the following:
// 1. Make a request for the app home data.
// 2. If the request is successful, it will update the `viewModel.unreadCount` value.
// 3. If the server reports an error, it will show a toast message; on status -1 it also stops the push service.
// 4. If the request fails, it will log an error.
class AppHomeLoader(
    private val fragment: UserSubManageFragment
) {
    // Runs the request and updates the fragment's view model.
    suspend operator fun invoke() {
        // Make a request for the app home data.
        runCatching {
            // Failures are logged only; nothing is shown to the user and the unread count stays as
            // it was.
            Api.instance.runUserApi.getAppHome()
        }.onSuccess { result ->
            if (result.status == 0) {
                // If the request is successful, it will update the `viewModel.unreadCount` value.
                val data = result.data
                // unreadCount changes only on status 0 with data.
                if (data != null) fragment.viewModel.unreadCount.value = data.unreadMessageCount

            } else {
                // If the server reports an error, it will show a toast message.
                val msg = result.msg
                if (msg != null) ToastUtils.show(msg, 1)
                else ToastUtils.show(R.string.submit_failed_please_try_again_later, 1)
                // On status -1 the stored values are cleared and the push service is stopped.
                if (result.status == -1) {
                    ContextHolder.getStorage().saveToken(null)
                    ContextHolder.getStorage().saveUser(null)

                    // Delete the alias and tags at JPush.
                    val context: Context = ContextHolder.getContext()
                    // 1 is passed as the sequence argument of both JPush calls.
                    JPushInterface.deleteAlias(context, 1)
                    JPushInterface.cleanTags(context, 1)

                    // Stop the push service.
                    JPushInterface.stopPush(context)
                }
            }
        }.onFailure {
            // If the request fails, it will log an error.
            logError("MainFragment", "get app home user request failed", it)
        }
    }
}
