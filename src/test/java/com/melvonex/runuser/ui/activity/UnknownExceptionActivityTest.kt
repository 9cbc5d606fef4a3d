/*
 * Drives the app's crash path: the default uncaught-exception handler, given an
 * IllegalStateException, must store handle_crash as true and start UnknownExceptionActivity, whose
 * stack-trace view must contain the exception text. Calling the application's onCreate again must
 * then reset handle_crash to false.
 */
package com.melvonex.runuser.ui.activity

import android.widget.TextView
import com.melvonex.runuser.R
import core.ContextHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class UnknownExceptionActivityTest {
    @Test fun crashShowsTheTraceAndTheNextStartClearsTheFlag() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = ContextHolder.getStorage().preferences
        // The handler ends the process: keep this JVM alive by refusing its exit.
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission is allowed, so only the exit is refused.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException()
        })
        try {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        } catch (_: SecurityException) {
        } finally {
            // The manager is removed in finally, so later tests run without it even if the handler
            // fails in another way.
            System.setSecurityManager(null)
        }
        assertTrue(prefs.getBoolean("handle_crash", false))
        // The intent the handler started is the one used to build the crash screen here.
        val screen = Robolectric.buildActivity(UnknownExceptionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(screen.findViewById<TextView>(R.id.tv_stack_trace).text.contains("IllegalStateException: boom"))
        app.onCreate()
        assertFalse(prefs.getBoolean("handle_crash", true))
    }
}
