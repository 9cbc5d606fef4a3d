package app.activity.tasks

import cn.jiguang.a.b_2
import com.tencent.mm.opensdk.modelpay.PayReq
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import helper.CoroutineHelper
import service.ServiceLocator
import toast.ToastUtils

/**
 * Requests a WeChat payment order for orderId and hands it to the WeChat SDK. Any payType outside
 * 0..3 throws inside runCatching, so it ends in the failure log rather than crashing.
 */
suspend fun PaymentActivity.payRequest() {
    runCatching {
        when (payType) {
            0 -> ServiceLocator.getApiClient().runApi.wxPayTypeZero(orderId)
            1 -> ServiceLocator.getApiClient().runApi.wxPayTypeOne(orderId)
            2 -> ServiceLocator.getApiClient().runApi.wxPayTypeTwo(orderId)
            3 -> ServiceLocator.getApiClient().runApi.wxPayTypeThree(orderId)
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
                // Every signed field is copied unchanged from the server response; the request
                // sent here must carry the fields exactly as they were signed.
                wxapi.sendReq(req)
            }
            // Set on status 0 even when data is null, so the result is flagged although no WeChat
            // request was sent.
            viewModel.payResult.value = true
        } else {
            // A server message is preferred; the generic network hint is shown only when msg is
            // null.
            if (result.msg != null) {
                b_2.u(result.msg, 1)
            } else {
                ToastUtils.showToast(R.string.checkNetwork, 1)
            }
        }
    }.onFailure {
        CoroutineHelper.logError("PaymentActivity", "pay user app request failed", it)
    }
    // Runs after success, an error status and an exception alike, so the loading state is always
    // cleared.
    viewModel.loading.value = false
}
