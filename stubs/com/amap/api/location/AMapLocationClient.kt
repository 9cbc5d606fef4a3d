// Stand-in for the AMap location SDK (com.amap.api:location, not served by any registry): a device
// service. The device's position is the system property "amap.location" ("longitude,latitude"), set
// by the start or a test; without it, or without a location permission, a request fails with AMap's
// error codes (13 no fix, 12 no permission). The result arrives on the main thread, as AMap's does.
package com.amap.api.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

class AMapLocation(val errorCode: Int, val longitude: Double, val latitude: Double)

interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}

class AMapLocationClient(context: Context) {
    private val context = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<AMapLocationListener>()

    fun setLocationListener(listener: AMapLocationListener) {
        listeners.add(listener)
    }

    fun unRegisterLocationListener(listener: AMapLocationListener) {
        listeners.remove(listener)
    }

    fun startLocation() {
        val fix = System.getProperty("amap.location")?.split(',')?.map { it.trim().toDouble() }
        val location = when {
            context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
                AMapLocation(12, 0.0, 0.0)
            fix == null -> AMapLocation(13, 0.0, 0.0)
            else -> AMapLocation(0, fix[0], fix[1])
        }
        // Reports one result per start; AMap by default keeps reporting at an interval until
        // stopped.
        handler.post { ArrayList(listeners).forEach { it.onLocationChanged(location) } }
    }

    fun stopLocation() = handler.removeCallbacksAndMessages(null)
}
