/*
 * A settings row built as a LinearLayout that inflates custom_setting_item into itself and holds a
 * start icon, a title, a summary, a value and an end icon. init fills these from the XML
 * attributes of the CustomSettingItem styleable, and the setters change them later. A null or
 * blank summary hides the summary view. A resource id of 0 is ignored by the resource setters for
 * summary and value. The only constructor needs an AttributeSet.
 */
package com.melvonex.runuser.ui.widget

import util.ViewUtils
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melvonex.runuser.R

class CustomSettingItem(context : Context, attrs : AttributeSet) : LinearLayout(context, attrs) {
    private val titleView : TextView
    private val summaryView : TextView
    private val valueView : TextView
    private val endIcon : ImageView

    fun getTitle() : CharSequence {
        return titleView.getText()
    }

    fun setTitle(title : String?) {
        titleView.setText(title)
    }

    fun setTitle(resId : Int) {
        titleView.setText(resId)
    }

    fun setSummary(summary : String?) {
        // A null, empty or whitespace-only summary only hides the view and leaves its old text in
        // place.
        if (summary == null || summary.isBlank()) {
            summaryView.setVisibility(GONE)
        } else {
            summaryView.setVisibility(VISIBLE)
            summaryView.setText(summary)
        }
    }

    fun getSummary() : CharSequence {
        return summaryView.getText()
    }

    fun setSummary(resId : Int) {
        // Unlike the string overload, this one never hides the summary, and id 0 leaves the
        // current text shown.
        if (resId == 0) return
        summaryView.setVisibility(VISIBLE)
        summaryView.setText(resId)
    }

    fun getValue() : CharSequence {
        return valueView.getText()
    }

    fun setValue(value : String?) {
        valueView.setText(value)
    }

    fun setValue(resId : Int) {
        if (resId == 0) return
        valueView.setText(resId)
    }

    fun setShowEndIcon(show : Boolean) {
        endIcon.setVisibility(if (show) VISIBLE else GONE)
    }

    fun setValueColor(color : Int) {
        valueView.setTextColor(color)
    }

    init {
        // Passing this as the root attaches the inflated children here, so the findViewById calls
        // below can find them.
        inflate(context, R.layout.custom_setting_item, this)
        titleView = findViewById<TextView>(R.id.setting_title)
        summaryView = findViewById<TextView>(R.id.setting_summary)
        valueView = findViewById<TextView>(R.id.setting_value)
        endIcon = findViewById<ImageView>(R.id.setting_end_icon)
        val startIcon = findViewById<ImageView>(R.id.setting_start_icon)

        // Styled attributes are read by index into R.styleable.CustomSettingItem, so these indices
        // must match that array's order.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSettingItem)
        val startIconId = typedArray.getResourceId(R.styleable.CustomSettingItem_android_icon, 0)

        // A missing icon attribute gives 0, which hides the start icon.
        if (startIconId > 0) {
            startIcon.setImageResource(startIconId)
        } else {
            ViewUtils.hide(startIcon)
        }

        titleView.setText(typedArray.getString(R.styleable.CustomSettingItem_title))

        val summary: String? = typedArray.getString(R.styleable.CustomSettingItem_summary)

        if (summary == null || summary.isBlank()) {
            summaryView.setVisibility(GONE)
        } else {
            summaryView.setVisibility(VISIBLE)
            summaryView.setText(summary)
        }

        valueView.setText(typedArray.getString(R.styleable.CustomSettingItem_value))

        // 0 stands for "unset", so a fully transparent colour given in XML is ignored and the
        // default text colour stays.
        val valueColor = typedArray.getColor(R.styleable.CustomSettingItem_valueColor, 0)

        if (valueColor != 0) {
            valueView.setTextColor(valueColor)
        }

        // The end icon is shown unless showEndIcon is set to false.
        endIcon.setVisibility(if(typedArray.getBoolean(R.styleable.CustomSettingItem_showEndIcon, true)) VISIBLE else GONE)

        // The typed array cannot be read after recycling, so every attribute is read before this
        // call.
        typedArray.recycle()
    }
}
