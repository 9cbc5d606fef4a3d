package app.notify

import android.content.Context
import com.amap.api.location.AMapLocationClient

/** The app's location service: one location client, started for one fix at a time. */
class LocationHelper(context: Context) {
    /**
     * One client for every caller; whichever set its listener last gets the fix.
     */
    @JvmField
    val client = AMapLocationClient(context)

    /** Ends a request still running, so that the next start gives one fresh fix. */
    fun prepare() = client.stopLocation()
}
