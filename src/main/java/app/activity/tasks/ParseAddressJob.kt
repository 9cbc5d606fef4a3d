/*
 * Sends free-form address text to the parser and fills either the contact fields or the remark and
 * code fields, depending on type. When a detailed address comes back, it opens the address chooser
 * with that text. Server messages or a generic error are shown for non-zero status, and thrown
 * failures are logged. The loading flag is cleared at the end on every path.
 */
package app.activity.tasks

import android.content.Intent
import api.Api
import app.util.LogUtils
import base.BaseViewModel
import util.ToastUtils
import com.melvonex.runuser.entity.AddressParse
import com.melvonex.runuser.ui.activity.ChooseAddressActivity
import com.melvonex.runuser.ui.activity.NewOrderAddressActivity
import com.melvonex.runuser.R
import java.io.Serializable

suspend fun NewOrderAddressActivity.parseAddress(
    activity: NewOrderAddressActivity,
    address: String,
    type: Int
) {
    val parseResult = runCatching {
        Api.instance.runUserApi.parseAddress(address)
    }
    parseResult.onSuccess inner@{ resp ->
        if (resp.status == 0) {
            val data = resp.data as AddressParse?
            if (data == null || data.type == null) {
                ToastUtils.show(R.string.address_not_recognized, 1)
                return@inner
            }
            // Null parts become empty strings, so a missing name or mobile clears any previous
            // value.
            val name = data.name ?: ""
            val mobile = data.mobile ?: ""
            // For example, with type 0 the parsed name goes to name and mobile to phone; with type
            // 1 they go to remark and code.
            if (type == 0) {
                activity.viewModel.name.value = name
                activity.viewModel.phone.value = mobile
            } else {
                activity.viewModel.remark.value = name
                activity.viewModel.code.value = mobile
            }

            // The chooser opens only for a non-blank detail; otherwise only the text fields are
            // filled.
            if (!data.detail.isNullOrBlank()) {
                val abbrAddr = data.detail
                activity.addressLauncher.launch(
                    Intent(activity, ChooseAddressActivity::class.java).also { intent ->
                        intent.putExtra(
                            "business_type",
                            activity.viewModel.mode.value as Serializable?
                        )
                        intent.putExtra("page", 0)
                        // The same type is passed on as choose_type, so the chooser's result can
                        // target the same field pair.
                        intent.putExtra("choose_type", type)
                        intent.putExtra("address", abbrAddr)
                    }
                )
            }
            // This only leaves the lambda, so the loading reset below still runs.
            return@inner
        }
        resp.msg?.let { ToastUtils.show(it, 1) } ?: ToastUtils.show(R.string.unknown_error, 1)
    }
    parseResult.exceptionOrNull()?.let { error ->
        LogUtils.logError("NewOrderAddressActivity", "parse address request failed", error)
    }
    (activity.viewModel as BaseViewModel).loading.value = false
}
