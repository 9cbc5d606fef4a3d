package util

import android.content.res.Resources

/**
 * Uses the system density, so no Context is needed; 2 dp at density 3.0 gives 6.0 px.
 */
object DimensionUtils {
    /** [dp] in pixels of this device's screen. */
    @JvmStatic
    fun dpToPx(dp: Float) = dp * Resources.getSystem().displayMetrics.density
}
