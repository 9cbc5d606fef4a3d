/*
 * A text view that sets its background colour and leading icon from an info type, first from the
 * infoType XML attribute and later through setInfoType.
 */
package com.melvonex.runuser.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melvonex.runuser.R

class InfoBar(context : Context, attrs : AttributeSet) : AppCompatTextView(context, attrs) {
    fun setInfoType(type : Int) {
        var colorId : Int = R.color.info_bar_info
        var iconId : Int = R.drawable.ic_info_normal

        // 1, 2 and 3 pick success, warning and error. Any other value, for example 0 or 5, keeps
        // the info colour and icon.
        when (type) {
            1 -> {
                colorId = R.color.info_bar_success
                iconId = R.drawable.ic_info_success
            }

            2 -> {
                colorId = R.color.info_bar_warning
                iconId = R.drawable.ic_info_warning
            }

            3 -> {
                colorId = R.color.info_bar_error
                iconId = R.drawable.ic_info_error
            }
        }

        setBackgroundColor(getContext().getColor(colorId))
        // The relative start position puts the icon on the leading side, the right in
        // right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoBar)
        setInfoType(typedArray.getInt(R.styleable.InfoBar_infoType, 0))
        typedArray.recycle()
    }
}
