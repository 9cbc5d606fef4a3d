/*
 * Forwards error logs to android.util.Log.e; JvmStatic lets Java call it statically.
 */
package app.util

import android.util.Log

object LogUtils {
    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
