package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    /** A copy of [bitmap] with [logo] drawn over its middle, a fifth of its width wide. */
    @JvmStatic
    fun overlayLogo(bitmap: Bitmap, logo: Bitmap): Bitmap {
        // Draws on a mutable copy, so the bitmap passed in is left untouched.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val size = bitmap.width / 5
        // Example: width 500 gives a 100-pixel logo at offset 200, used for both left and top.
        val offset = (bitmap.width - size) / 2f
        Canvas(result).drawBitmap(Bitmap.createScaledBitmap(logo, size, size, true), offset, offset, null)
        return result
    }
}
