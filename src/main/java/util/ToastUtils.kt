/*
 * Shows toasts through ContextHolder's application context, so callers need no Activity.
 */
package util

import android.widget.Toast
import androidx.annotation.StringRes
import core.ContextHolder

object ToastUtils {
    @JvmStatic
    fun show(@StringRes text: Int, duration: Int) {
        Toast.makeText(ContextHolder.getContext(), text, duration).show()
    }

    @JvmStatic
    fun show(text: String, duration: Int) {
        Toast.makeText(ContextHolder.getContext(), text, duration).show()
    }
}
