package com.melvonex.runuser.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.ScrollView

// Keeps the enclosing ScrollView from intercepting touches while a gesture over the map is in progress.
class MapContainer(context : Context, attrs : AttributeSet?) : RelativeLayout(context, attrs, 0) {
    var scrollView : ScrollView? = null

    override fun onInterceptTouchEvent(ev : MotionEvent): Boolean {
        var scrollView = this.scrollView
        if (scrollView != null) {
            // Action 1 is ACTION_UP, so interception is disallowed for every event except the end
            // of the gesture, which hands scrolling back.
            scrollView.requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP)
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event : MotionEvent?) : Boolean {
        // Consumes all touches so they do not fall through to views behind the container.
        return true
    }
}
