package app.tasks

import com.alipay.sdk.app.PayTask
import com.melvonex.runuser.ui.activity.PaymentActivity

/** Pays [orderInfo] with Alipay off the main thread and hands the answer (what 1) to the payment screen. */
class AlipayPayTask(private val activity: PaymentActivity, private val orderInfo: String) : Runnable {
    override fun run() {
        // payV2 blocks until paying ends, so this must run off the main thread; its result goes to
        // the handler as obj.
        activity.handler.obtainMessage(1, PayTask(activity).payV2(orderInfo, true)).sendToTarget()
    }
}
