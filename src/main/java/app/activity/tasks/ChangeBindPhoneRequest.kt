/*
 * Sends the new phone number and captcha to the change-bind endpoint. On status 0 it shows a
 * success toast, returns RESULT_OK and finishes the activity. Other statuses toast the server
 * message, thrown errors are only logged, and both of these paths clear the loading flag at the
 * end.
 */
package app.activity.tasks

import android.app.Activity
import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.BindPhoneActivity
import util.ToastUtils

suspend fun BindPhoneActivity.changeBindPhoneRequest(phone: String, captcha: String) {
    runCatching {
        Api.instance.runUserApi.changeBindPhone(phone, captcha)
    }.onSuccess {
        if (it.status == 0) {
            viewModel.loading.value = false
            Toast.makeText(App.instance.applicationContext, R.string.bind_phone_success, Toast.LENGTH_LONG).show()

            setResult(Activity.RESULT_OK)
            finish()
            // The activity is finishing, so the shared loading reset below is skipped
            return
        } else {
            // A null server message falls back to the generic request-failed string.
            it.msg?.let { msg -> ToastUtils.show(msg, Toast.LENGTH_LONG) }
                ?: ToastUtils.show(R.string.request_failed, Toast.LENGTH_LONG)
        }
    }.onFailure {
        logError("BindPhoneActivity", "change bind phone request failed", it)
    }
    viewModel.loading.value = false
}
