package com.melvonex.runuser.ui.activity

import android.view.ViewGroup
import app.activity.tasks.HelpLinkClickListener
import base.BaseActivity
import com.melvonex.runuser.R

/** Help: each row, in order, is handled by [HelpLinkClickListener] with its index. */
class HelpActivity : BaseActivity() {
    override fun initBinding() {
        setContentView(R.layout.activity_help)
        setToolbarTitle(R.string.help)
        initToolbar()
        val rows = findViewById<ViewGroup>(R.id.help_rows)
        // The index is the row's position in help_rows, so reordering rows in the layout changes
        // the index each row passes.
        for (i in 0 until rows.childCount) rows.getChildAt(i).setOnClickListener(HelpLinkClickListener(this, i))
    }
}
