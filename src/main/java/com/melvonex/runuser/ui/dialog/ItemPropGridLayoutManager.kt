/*
 * A one-column grid layout manager that refuses both horizontal and vertical scrolling, so the
 * list never scrolls itself.
 */
package com.melvonex.runuser.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ItemPropGridLayoutManager(context: Context) : GridLayoutManager(context, 1) {

    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false
}
