/*
 * Fills a shared holder with the QR code bitmap on the IO dispatcher, then shows it and hides
 * loading back on the caller's context.
 */
package app.activity.tasks

import android.graphics.Bitmap
import com.melvonex.runuser.ui.activity.InvitationActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InvitationImageLoader(activity: InvitationActivity) {
    val qrCodeBitmap = Ref.ObjectRef<Bitmap?>()
    withContext(Dispatchers.IO) { InvitationQrCodeCoroutine(activity, qrCodeBitmap).run() }
    activity.binding.qrCodeImage.setImageBitmap(qrCodeBitmap.element)
    activity.hideLoading()
}
