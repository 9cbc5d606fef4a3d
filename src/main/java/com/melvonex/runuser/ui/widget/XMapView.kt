/*
 * A map view that asks its parent chain not to intercept any touch event it sees, so those parents
 * cannot take over map gestures.
 */
package com.melvonex.runuser.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.amap.api.maps.MapView

class XMapView(context : Context?, attrs : AttributeSet?) : MapView(context, attrs) {
    override fun onInterceptTouchEvent(event : MotionEvent?) : Boolean {
        getParent().requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(event)
    }
}
