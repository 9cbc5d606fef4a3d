/*
 * Puts SettingsFragment straight into the window's content view, after setting the toolbar title.
 * It replaces whatever is there and uses no layout file of its own.
 */
package com.melvonex.runuser.ui.activity

import app.fragment.SettingsFragment
import base.BaseActivity
import com.melvonex.runuser.R

/** The settings screen, holding [SettingsFragment]. */
class SettingsActivity : BaseActivity() {
    override fun initBinding() {
        setToolbarTitle(R.string.settings)
        initToolbar()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
    }
}
