package app.listener

import androidx.preference.Preference
import com.melvonex.runuser.App

/** Applies the theme chosen in the settings ("0" follow the system, "1" light, "2" dark). */
class PreferenceListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // The cast expects string entry values; returning true lets the preference store the new
        // value.
        App.applyNightMode(newValue as String)
        return true
    }
}
