/*
 * Starts a WeChat in-app payment. payType picks which server endpoint signs the order (plain
 * order, recharge, tip or reward), and the returned fields are copied into a PayReq that is handed
 * to the WeChat SDK.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.tencent.mm.opensdk.modelpay.PayReq
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import util.ToastUtils

suspend fun PaymentActivity.payRequest() {
    runCatching {
        // Any payType outside 0 to 3 throws inside runCatching, so it is only logged by onFailure.
        when (payType) {
            0 -> Api.instance.runUserApi.payWxApp(orderId)
            1 -> Api.instance.runUserApi.payWxAppRecharge(orderId)
            2 -> Api.instance.runUserApi.payWxAppTip(orderId)
            3 -> Api.instance.runUserApi.payWxAppReward(orderId)
            else -> throw IllegalArgumentException("unsupported type")
        }
    }.onSuccess { result->
        if (result.status == 0) {
            // 微信
            result.data?.let { data->
                val req = PayReq()
                req.appId = data.appId
                req.partnerId = data.partnerId
                req.prepayId = data.prepayId
                req.packageValue = data.packageValue
                req.nonceStr = data.nonceStr
                req.timeStamp = data.timeStamp
                req.sign = data.sign
                wxapi.sendReq(req)
            }
            // This is set on any status 0, even when data is null and no request was sent.
            viewModel.cardHidden.value = true
        } else {
            if (result.msg != null) {
                ToastUtils.show(result.msg!!, 1)
            } else {
                ToastUtils.show(R.string.checkNetwork, 1)
            }
        }
    }.onFailure {
        logError("PaymentActivity", "pay user app request failed", it)
    }
    viewModel.loading.value = false
}
