package com.melvonex.runuser.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melvonex.runuser.R.styleable as StyleAttrs

class InfoBar(context : Context, attrs : AttributeSet) : AppCompatTextView(context, attrs) {
    fun setInfoType(type : Int) {
        // These defaults apply to type 0 and to any value other than 1, 2 or 3.
        var colorId : Int = 2131099767
        var iconId : Int = 2131230895

        when (type) {
            1 -> {
                colorId = 2131099768
                iconId = 2131230879
            }

            2 -> {
                colorId = 2131099769
                iconId = 2131230890
            }

            3 -> {
                colorId = 2131099766
                iconId = 2131230878
            }
        }

        setBackgroundColor(getContext().getColor(colorId))
        // The icon goes on the start side, so it follows layout direction.
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleAttrs.InfoBar)
        // An absent attribute gives type 0, the default colour and icon.
        setInfoType(typedArray.getInt(0, 0))
        typedArray.recycle()
    }
}
