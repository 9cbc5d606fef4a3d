/*
 * One click listener class for three settings rows, chosen by the action number given at
 * construction. Action 0 starts an update check in the fragment's lifecycle scope, and any action
 * other than 0 or 1 opens the filing site. Returning true marks the click as handled.
 */
package app.fragment

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import app.update.checkUpdate
import base.BaseActivity
import browser.openUrl
import kotlinx.coroutines.launch

/** Clicks on settings rows: 0 checks for an update, 1 opens the open-source licenses, 2 the ICP filing site. */
class SettingsClickListener(private val fragment: SettingsFragment, private val action: Int) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (action) {
            0 -> fragment.lifecycleScope.launch { (fragment.requireActivity() as BaseActivity).checkUpdate(true) }
            1 -> openUrl(fragment.requireContext(), "https://company.example/document/view/open-source-license")
            else -> openUrl(fragment.requireContext(), "https://beian.miit.gov.cn/")
        }
        return true
    }
}
