package com.melvonex.runuser.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that reports when it is scrolled to the bottom, until all content is loaded. */
class XRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var onBottomReached: (() -> Unit)? = null
    private var allContentLoaded = false

    fun setOnBottomReachedListener(listener: () -> Unit) {
        onBottomReached = listener
    }

    fun setAllContentLoaded(loaded: Boolean) {
        allContentLoaded = loaded
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Fires only on a downward scroll that reaches the end, and never after
        // setAllContentLoaded(true).
        if (dy > 0 && !allContentLoaded && !canScrollVertically(1)) onBottomReached?.invoke()
    }
}
