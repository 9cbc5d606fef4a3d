/*
 * Receives WeChat payment results. onCreate builds the IWXAPI and hands it the launching intent,
 * and the SDK then calls back onReq or onResp on this activity. onNewIntent repeats the hand-off
 * when the activity is re-delivered an intent. onResp reports a general error or a user cancel
 * with a toast, and closes the activity on every response.
 */
package com.fensano.maximalexercise.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import base.BaseActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melvonex.runuser.R
import util.ToastUtils

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {
    /**
     * Assigned in onCreate; onNewIntent depends on that having run before it reads this.
     */
    lateinit var wxapi: IWXAPI

    // 重写 onCreate 方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 创建微信 API 实例并处理传入的 Intent
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxapi.handleIntent(intent, this)
    }

    // 重写 initBinding 方法（空实现）
    override final fun initBinding() {
    }

    // 重写 onReq 方法（标记为 final）
    override final fun onReq(req: BaseReq) {
        // 处理请求（空实现）
    }

    // 重写 onResp 方法（标记为 final）
    override final fun onResp(resp: BaseResp) {
        // Codes other than ERR_COMM and ERR_USER_CANCEL, success included, show nothing but still
        // reach finish().
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_COMM -> {
                val message = "WXPay error -1: ${resp.errStr}"
                Log.e("WXPayEntryActivity", message)
                ToastUtils.show(R.string.wx_pay_error, Toast.LENGTH_LONG)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.show(R.string.wx_pay_cancel, Toast.LENGTH_LONG)
            }
        }

        // 结束当前 Activity
        finish()
    }

    // 重写 onNewIntent 方法（标记为 final）
    public override final fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent() calls return this newer intent
        // rather than the original launch one.
        setIntent(intent)

        // 处理新的 Intent
        wxapi.handleIntent(intent, this)
    }
}
