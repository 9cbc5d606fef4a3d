/*
 * Adds a swipeDisabled switch and MapView handling on top of b. The c override returns true for
 * any MapView and defers to b for every other view.
 */
package com.melvonex.runuser.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.MapView
import g.x.a.b

class XViewPager : b {

    /**
     * Checked on each touch event, so changing it takes effect on the next event; while true, the
     * pager neither intercepts nor consumes touches.
     */
    var swipeDisabled: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // A map view handles its own drags, so the pager must not swipe over it
    public override fun c(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is MapView) {
            return true
        }
        return super.c(v, checkV, dx, x, y)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeDisabled) {
            false
        } else super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeDisabled) {
            false
        } else super.onTouchEvent(ev)
    }
}
