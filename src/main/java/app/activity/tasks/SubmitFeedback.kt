/*
 * Submits feedback text; on status 0 it clears the form, shows a success toast and closes the
 * activity. Otherwise the server message or a generic error is shown, and exceptions are logged.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.FeedbackActivity
import util.ToastUtils

/**
 * 提交反馈
 */
suspend fun submitFeedback(activity: FeedbackActivity, content: String) =
    runCatching { Api.instance.runUserApi.submitFeedback(content) }
        .onSuccess { resp ->
            if (resp.status == 0) {
                activity.resetForm()
                Toast.makeText(
                    App.instance.applicationContext,
                    R.string.feedback_success, Toast.LENGTH_LONG
                ).show()
                activity.finish()
            } else {
                val msg = resp.msg
                if (msg != null)
                    ToastUtils.show(msg, Toast.LENGTH_LONG)
                else
                    ToastUtils.show(R.string.app_error, Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("FeedbackActivity", "submit feedback request failed", it)
        }
        .also { result ->
            // 提交成功时已处理并关闭页面
            if (result.getOrNull()?.status != 0)
                // getOrNull is null after an exception, so the check is also true there; the form
                // is reset after any rejection or failure, for example status 1 or a network
                // error.
                activity.resetForm()
        }
