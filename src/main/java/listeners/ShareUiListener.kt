package listeners

import android.widget.Toast
import com.melvonex.runuser.R
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import util.ToastUtils

/** Result of a QQ share: a failure (QQ missing) is shown. */
class ShareUiListener : IUiListener {
    /**
     * Success and cancel show nothing; only onError tells the user.
     */
    override fun onComplete(response: Any?) {}

    override fun onError(error: UiError) = ToastUtils.show(R.string.share_failed, Toast.LENGTH_LONG)

    override fun onCancel() {}
}
