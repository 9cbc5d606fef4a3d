/*
 * Asks the server for a token tied to the current order and, on success, sends a WeChat mini
 * program card whose page path carries the order id, that token, the shared option and a
 * timestamp, so the payment page can be opened from a chat. A non-zero status shows the server
 * message or a network hint, while a thrown request is only logged. The loading flag is cleared
 * whenever the function returns normally.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.PaymentActivity
import util.ToastUtils

import java.io.InputStream

suspend fun PaymentActivity.fetchAltPayToken() {
    /**
     * 获取可以题起小程序的 token
     */
    runCatching { Api.instance.runUserApi.getAltPayToken(orderId) }
        .onSuccess { result->
            if (result.status == 0) {
                result.data?.let { token->
                    // send a mini program card to a WeChat chat
                    val timeStamp = System.currentTimeMillis()
                    // A null LiveData value counts as false, the same as an unchecked option.
                    val isShared = viewModel.optionChecked.value == true
                    val mini = WXMiniProgramObject().apply {
                        path = "/pages/shared/altPay?orderId=$orderId&token=$token&ha=$isShared&t=$timeStamp"
                        userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
                        webpageUrl = "https://www.company.example"
                    }
                    val media = WXMediaMessage(mini).apply {
                        title = "订单代付请求"
                        // The launcher icon's raw bytes become the card thumbnail. The stream is
                        // read to its end and closed.
                        val inputStream: InputStream = resources.openRawResource(R.mipmap.ic_launcher)
                        inputStream.use { it.readBytes() }.let {
                            thumbData = it
                        }
                    }

                    val req = SendMessageToWX.Req().apply {
                        message = media
                        scene = SendMessageToWX.Req.WXSceneSession
                    }

                    wxapi.sendReq(req)
                }
            } else {
                if (result.msg != null) {
                    ToastUtils.show(result.msg!!, 1)
                } else {
                    ToastUtils.show(R.string.checkNetwork, 1)
                }
            }
        }.onFailure {
            logError("PaymentActivity", "get alt pay token failed", it)
        }
    viewModel.loading.value = false
}
