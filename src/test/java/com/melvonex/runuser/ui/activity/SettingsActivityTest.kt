/*
 * Robolectric tests of the preferences that SettingsActivity shows through SettingsFragment: the
 * theme choice, cache clearing, the update check with a newer, the same or no reachable version,
 * and UpdateActivity refusing a package that fails its check. click builds a fresh activity on
 * each call, clicks the preference with the given key and drains the main looper, so the dialog,
 * toast or request it starts exists before the test looks. Night mode is process-wide, so
 * resetTheme restores it after every test.
 */
package com.melvonex.runuser.ui.activity

import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import app.fragment.SettingsFragment
import com.melvonex.runuser.R
import com.melvonex.runuser.service.DownloadService
import core.ContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : AreaCTest() {
    @After fun resetTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun click(key: String) {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(android.R.id.content) as SettingsFragment)
            .findPreference<Preference>(key)!!.performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test fun themeChoiceIsStoredAndApplied() {
        click("app_theme")
        // Screens of other tests stay alive: keep the night-mode switch from recreating them.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 2 is the third entry of the list, which must be stored as "2" and mapped to
        // MODE_NIGHT_YES.
        dialog.listView.performItemClick(null, 2, 2)
        shadowOf(getMainLooper()).idle()
        assertEquals("2", ContextHolder.getStorage().preferences.getString("app_theme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test fun clearCacheEmptiesTheCache() {
        // A file written into cacheDir first gives the clear a visible effect: the test ends once
        // that file is gone.
        val file = File(app.cacheDir, "old").apply { writeText("x") }
        click("clear_cache")
        toast(R.string.cache_start_clearing)
        until { !file.exists() }
    }

    @Test fun newerVersionIsDownloadedCheckedAndInstalled() {
        // Version code 75 named 3.7.0 must count as newer than the app; sameVersionIsUpToDate
        // publishes nothing and must get up_to_date.
        server.publishUpdate(75, "3.7.0", "修复问题")
        click("check_for_update")
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        // Robolectric records the started service without running it, so the test builds
        // DownloadService from that intent and calls startCommand itself.
        val start = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The test waits for notification 11, whose content intent is later used to open
        // UpdateActivity; by then the service must have stopped itself.
        until { notifications.getNotification(11) != null }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        val ready = shadowOf(notifications.getNotification(11).contentIntent).savedIntent
        val update = Robolectric.buildActivity(UpdateActivity::class.java, ready).setup().get()
        until { update.isFinishing }
        val install = shadowOf(update).nextStartedActivity
        // The install request must carry the package-archive MIME type and a content URI under the
        // app's FileProvider authority.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.melvonex.runuser.FileProvider", install.data!!.authority)
    }

    @Test fun sameVersionIsUpToDate() {
        click("check_for_update")
        toast(R.string.up_to_date)
    }

    @Test fun unreachableServerFailsTheCheck() {
        // With the server shut down the check cannot connect, which must give
        // check_for_update_failed.
        server.shutdown()
        click("check_for_update")
        toast(R.string.check_for_update_failed)
    }

    @Test fun corruptedPackageIsNotInstalled() {
        // The text "broken" saved as update.apk and a hash extra of "00" are expected not to
        // match, so the progress bar must hide, install_package_corrupted must show and no install
        // may start.
        File(app.cacheDir, "update.apk").writeText("broken")
        val intent = android.content.Intent(app, UpdateActivity::class.java).putExtra("hash", "00")
        val update = Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
        until { update.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        assertEquals(app.getString(R.string.install_package_corrupted), update.findViewById<TextView>(R.id.tv_status).text)
        assertEquals(null, shadowOf(update).nextStartedActivity)
    }
}
