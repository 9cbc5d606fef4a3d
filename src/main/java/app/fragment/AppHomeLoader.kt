package app.fragment

import android.content.Context
import app.net.ApiClient
import app.util.ContextHolder
import app.util.ToastUtils
import cn.jpush.android.api.JPushInterface
import com.melvonex.runuser.R

// Loads the app home data of the user.
// It will do the following:
// 1. Make a request for the app home data.
// 2. If the request is successful, it will update the `viewModel.unreadCount` value.
// 3. If the server reports an error, it will show a toast message; on status -1 it also stops the push service.
// 4. If the request fails, it will log an error.
class AppHomeLoader(
    private val fragment: MainFragment
) {
    // Runs the request and updates the fragment's view model.
    suspend operator fun invoke() {
        // Make a request for the app home data.
        runCatching {
            // Failures are logged only; nothing is shown to the user and the unread count stays as
            // it was.
            ApiClient.instance().userApi.getAppHome()
        }.onSuccess { result ->
            if (result.status == 0) {
                // If the request is successful, it will update the `viewModel.unreadCount` value.
                val data = result.data
                // unreadCount changes only on status 0 with data.
                if (data != null) fragment.viewModel.unreadCount.j(data.unreadMessageCount)

            } else {
                // If the server reports an error, it will show a toast message.
                val msg = result.msg
                if (msg != null) cn.jiguang.a.b_2.u(msg, 1)
                else ToastUtils.show(R.string.submit_failed_please_try_again_later, 1)
                // On status -1 the stored values are cleared and the push service is stopped.
                if (result.status == -1) {
                    ContextHolder.get().setAlias(null)
                    ContextHolder.get().setTags(null)

                    // Delete the alias and tags at JPush.
                    val context: Context = ContextHolder.getApp().getApplication().context
                    // 1 is passed as the sequence argument of both JPush calls.
                    JPushInterface.deleteAlias(context, 1)
                    JPushInterface.cleanTags(context, 1)

                    // Stop the push service.
                    JPushInterface.stopPush(context)
                }
            }
        }.onFailure {
            // If the request fails, it will log an error.
            C0.b_2.R("MainFragment", "get app home user request failed", it)
        }
    }
}
