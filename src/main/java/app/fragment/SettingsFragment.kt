package app.fragment

import android.os.Bundle
import android.os.Handler
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import app.listener.PreferenceListener

/**
 * Preference keys below must match the keys in the inflated preference XML; a lookup with a
 * mismatched key returns null and that preference is left unwired.
 */
class SettingsFragment : i0.o_2() {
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
    override fun h(savedInstanceState: Bundle?) {
        // Only build the preference screen when there is no saved state.
        if (savedInstanceState == null) {
            // Get the preference manager.
            val manager = b
            // The manager only exists after super.onCreate.
            if (manager == null) throw RuntimeException("This should be called after super.onCreate.")

            // Inflate the preference screen.
            val screen: PreferenceScreen = manager.e(requireContext(), b.h)
            // Check if the preference screen has changed.
            val groupPreferenceScreen: PreferenceGroup? = manager.h
            // Identity comparison: the manager's screen is replaced and a bind is scheduled only
            // when the inflated screen differs from the one already held.
            if (screen !== groupPreferenceScreen) {
                // Detach the old preference screen.
                groupPreferenceScreen?.n()
                // Set the new preference screen.
                manager.h = screen
                // Mark that the fragment has preferences.
                d = true
                // Once the fragment is initialised, post the message that binds the preferences.
                if (e) {
                    // DEFAULT_INDEX or 1 evaluates to 1, so this is message 1; the hasMessages
                    // check keeps at most one bind request queued.
                    val handler: Handler = g
                    if (!handler.hasMessages(DEFAULT_INDEX or 1)) {
                        handler.obtainMessage(DEFAULT_INDEX or 1).sendToTarget()
                    }
                }
            }

            // Get the summary provider for the theme preference.
            val preferenceTheme = d3.c_2.e ?: d3.c_2(1).apply { d3.c_2.e = this }

            // Find the theme preference.
            val prefTheme = g<ListPreference>(KEY_THEME)
            // If the theme preference is not null, we set the summary provider.
            if (prefTheme != null) {
                // The summary provider is one shared instance, created once and cached in
                // d3.c_2.e, so every theme preference uses the same object.
                prefTheme.summaryProvider = preferenceTheme
            }
            // If the theme preference is not null, we set the listener.
            if (prefTheme != null) {
                // Change listener and summary provider are set separately; each step runs only
                // when the theme key exists on the screen.
                prefTheme.onPreferenceChangeListener = PreferenceListener()
            }

            // Find the clear cache preference.
            val prefClearCache = g<Preference>(KEY_CLEAR_CACHE)
            // If the clear cache preference is not null, we set the listener.
            if (prefClearCache != null) {
                prefClearCache.onPreferenceClickListener = PreferenceListener()
            }

            // Find the check for update preference.
            val prefCheckForUpdate = g<Preference>(KEY_CHECK_FOR_UPDATE)
            // If the check for update preference is not null, we set the listener.
            if (prefCheckForUpdate != null) {
                // The integer passed to SettingsClickListener selects the action: 0 here, 1 for
                // the license entry, 2 for the beian entry. Keep these in step with the listener.
                prefCheckForUpdate.onPreferenceClickListener = SettingsClickListener(this, DEFAULT_INDEX)
            }

            // Find the about app version preference.
            val prefAboutAppVersion = g<Preference>(KEY_ABOUT_APP_VERSION)
            // If the about app version preference is not null, we set the summary.
            if (prefAboutAppVersion != null) {
                // The version summary is a fixed string and is not read from the package at
                // runtime.
                prefAboutAppVersion.summary = "3.6.10-74"
            }

            // Find the open source license preference.
            val prefOpenSourceLicense = g<Preference>(KEY_OPEN_SOURCE_LICENSE)
            // If the open source license preference is not null, we set the listener.
            if (prefOpenSourceLicense != null) {
                // Index 1 of SettingsClickListener.
                prefOpenSourceLicense.onPreferenceClickListener = SettingsClickListener(this, 1)
            }

            // Find the beian number preference.
            val prefBeianNumber = g<Preference>(KEY_BEIAN_NUMBER)
            // If the beian number preference is not null, we set the listener.
            if (prefBeianNumber != null) {
                // Index 2 of SettingsClickListener.
                prefBeianNumber.onPreferenceClickListener = SettingsClickListener(this, 2)
            }
        }
    }
}
