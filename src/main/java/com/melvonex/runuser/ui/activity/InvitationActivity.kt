/*
 * Invitation screen. It creates the QQ and WeChat API objects, maps the share buttons to
 * InvitationClickHandler actions 0 to 3, and opens the invitation history from its button. It
 * shows the loading dialog, fetches the register link in the lifecycle scope with an empty string
 * as the fallback on any error, then hands off to InvitationImageLoader. shareToWeChat sends the
 * link as a web page with a title and description.
 */
package com.melvonex.runuser.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.Api
import app.activity.tasks.InvitationClickHandler
import app.activity.tasks.InvitationImageLoader
import base.BaseActivity
import com.melvonex.runuser.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import kotlinx.coroutines.launch
import util.ToastUtils

/** Invites others: the user's register link as a QR code, shared by text, WeChat or QQ. */
class InvitationActivity : BaseActivity() {
    /**
     * Small hand-made holder for the one view the code needs, the QR image.
     */
    class Binding(val qrCodeImage: ImageView)

    lateinit var binding: Binding
    lateinit var tencent: Tencent
    lateinit var wxapi: IWXAPI

    @JvmField
    var registerUrl = ""

    override fun initBinding() {
        setContentView(R.layout.activity_invitation)
        binding = Binding(findViewById(R.id.qr_code_image))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.invitation)
        initToolbar()
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext)
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // The action index follows list order: 0 share, 1 WeChat, 2 moments, 3 QQ.
        listOf(R.id.btn_share, R.id.btn_share_wechat, R.id.btn_share_moments, R.id.btn_share_qq).forEachIndexed { action, id ->
            findViewById<View>(id).setOnClickListener(InvitationClickHandler(this, action))
        }
        findViewById<View>(R.id.btn_invitation_history).setOnClickListener {
            startActivity(Intent(this, InvitationHistoryActivity::class.java))
        }
        showLoading()
        lifecycleScope.launch {
            registerUrl = runCatching { Api.instance.runUserApi.getRegisterUrl().data }.getOrNull() ?: ""
            InvitationImageLoader(this@InvitationActivity)
        }
    }

    /** Shares the register link to WeChat: scene 0 a chat, 1 the moments. */
    fun shareToWeChat(scene: Int) {
        // Returns early with a toast when WeChat is missing, so no request is sent.
        if (!wxapi.isWXAppInstalled) return ToastUtils.show(R.string.wechat_not_installed, Toast.LENGTH_LONG)
        wxapi.sendReq(SendMessageToWX.Req().apply {
            message = WXMediaMessage(WXWebpageObject(registerUrl)).apply {
                title = getString(R.string.invitation_share_title)
                description = getString(R.string.invitation_share_msg, registerUrl)
            }
            this.scene = scene
        })
    }
}
