package app.fragment

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.listener.PreferenceListener
import app.setup.SetupCallbacks
import com.melvonex.runuser.R

/**
 * Preference keys below must match the keys in the inflated preference XML; a lookup with a
 * mismatched key returns null and that preference is left unwired.
 */
class SettingsFragment : PreferenceFragmentCompat() {
    companion object {
        private const val DEFAULT_INDEX = 0

        // Keys of the preferences on the settings screen.
        private const val KEY_THEME = "app_theme"
        private const val KEY_CLEAR_CACHE = "clear_cache"
        private const val KEY_CHECK_FOR_UPDATE = "check_for_update"
        private const val KEY_ABOUT_APP_VERSION = "about_app_version"
        private const val KEY_OPEN_SOURCE_LICENSE = "open_source_license"
        private const val KEY_BEIAN_NUMBER = "beian_number"
    }

    // Builds the preference screen and wires up its preferences.
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Only build the preference screen when this fragment has none yet.
        if (preferenceScreen == null) {
            // Inflate the preference screen.
            setPreferencesFromResource(R.xml.preferences, rootKey)

            // Get the summary provider for the theme preference.
            val preferenceTheme = ListPreference.SimpleSummaryProvider.getInstance()

            // Find the theme preference.
            val prefTheme = findPreference<ListPreference>(KEY_THEME)
            // If the theme preference is not null, we set the summary provider.
            if (prefTheme != null) {
                // The summary provider is one shared instance, so every theme preference uses the
                // same object.
                prefTheme.summaryProvider = preferenceTheme
            }
            // If the theme preference is not null, we set the listener.
            if (prefTheme != null) {
                // Change listener and summary provider are set separately; each step runs only
                // when the theme key exists on the screen.
                prefTheme.onPreferenceChangeListener = PreferenceListener()
            }

            // Find the clear cache preference.
            val prefClearCache = findPreference<Preference>(KEY_CLEAR_CACHE)
            // If the clear cache preference is not null, we set the listener.
            if (prefClearCache != null) {
                prefClearCache.onPreferenceClickListener = SetupCallbacks()
            }

            // Find the check for update preference.
            val prefCheckForUpdate = findPreference<Preference>(KEY_CHECK_FOR_UPDATE)
            // If the check for update preference is not null, we set the listener.
            if (prefCheckForUpdate != null) {
                // The integer passed to SettingsClickListener selects the action: 0 here, 1 for
                // the license entry, 2 for the beian entry. Keep these in step with the listener.
                prefCheckForUpdate.onPreferenceClickListener = SettingsClickListener(this, DEFAULT_INDEX)
            }

            // Find the about app version preference.
            val prefAboutAppVersion = findPreference<Preference>(KEY_ABOUT_APP_VERSION)
            // If the about app version preference is not null, we set the summary.
            if (prefAboutAppVersion != null) {
                // The version summary is a fixed string and is not read from the package at
                // runtime.
                prefAboutAppVersion.summary = "3.6.10-74"
            }

            // Find the open source license preference.
            val prefOpenSourceLicense = findPreference<Preference>(KEY_OPEN_SOURCE_LICENSE)
            // If the open source license preference is not null, we set the listener.
            if (prefOpenSourceLicense != null) {
                // Index 1 of SettingsClickListener.
                prefOpenSourceLicense.onPreferenceClickListener = SettingsClickListener(this, 1)
            }

            // Find the beian number preference.
            val prefBeianNumber = findPreference<Preference>(KEY_BEIAN_NUMBER)
            // If the beian number preference is not null, we set the listener.
            if (prefBeianNumber != null) {
                // Index 2 of SettingsClickListener.
                prefBeianNumber.onPreferenceClickListener = SettingsClickListener(this, 2)
            }
        }
    }
}
