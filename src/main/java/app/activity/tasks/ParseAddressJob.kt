package app.activity.tasks

import android.content.Intent
import api.Api
import app.ui.ToastUtils
import app.util.LogUtils
import com.melvonex.runuser.entity.AddressParse
import com.melvonex.runuser.ui.activity.ChooseAddressActivity
import com.melvonex.runuser.ui.activity.NewOrderAddressActivity
import java.io.Serializable

suspend fun NewOrderAddressActivity.parseAddress(
    activity: NewOrderAddressActivity,
    address: String,
    type: Int
) {
    val parseResult = runCatching {
        Api.instance.runService.parseAddress(address)
    }
    // The inner label lets early exits leave just this lambda, so loading is still cleared at the
    // end.
    parseResult.onSuccess inner@{ resp ->
        if (resp.status == 0) {
            val data = resp.data as AddressParse?
            if (data == null || data.type == null) {
                ToastUtils.showToast(2131886208, 1)
                return@inner
            }
            val name = data.name ?: ""
            val mobile = data.mobile ?: ""
            // type 0 fills name and phone. Any other type writes the same parsed values into
            // remark and code.
            if (type == 0) {
                activity.viewModel.name.j(name)
                activity.viewModel.phone.j(mobile)
            } else {
                activity.viewModel.remark.j(name)
                activity.viewModel.code.j(mobile)
            }

            // The chooser opens only for a non-blank detail, and the parsed name and phone stay
            // set even without one.
            if (!data.detail.isNullOrBlank()) {
                val abbrAddr = data.detail
                activity.chooseAddressLauncher.launch(
                    Intent(activity, ChooseAddressActivity::class.java).also { intent ->
                        intent.putExtra(
                            "business_type",
                            activity.viewModel.mode.d() as Serializable?
                        )
                        intent.putExtra("page", 0)
                        // The same type is forwarded so the chooser result targets the matching
                        // fields.
                        intent.putExtra("choose_type", type)
                        intent.putExtra("address", abbrAddr)
                    }
                )
            }
            return@inner
        }
        resp.msg?.let { cn.jiguang.a.b_2.u(it, 1) } ?: ToastUtils.showToast(2131886657, 1)
    }
    parseResult.exceptionOrNull()?.let { error ->
        LogUtils.logError("NewOrderAddressActivity", "parse address request failed", error)
    }
    activity.viewModel.loading.j(false)
}
