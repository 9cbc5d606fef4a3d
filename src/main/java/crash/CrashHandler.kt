package crash

import android.app.Application
import android.content.Intent
import android.os.Process
import android.util.Log
import com.melvonex.runuser.ui.activity.UnknownExceptionActivity
import core.ContextHolder
import kotlin.system.exitProcess

/**
 * Handles an uncaught exception: records handle_crash (the next start skips its set-up once),
 * shows the stack trace on UnknownExceptionActivity and ends the process.
 */
class CrashHandler(private val app: Application) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        // commit rather than apply, so the flag is written before the process is killed.
        ContextHolder.getStorage().preferences.edit().putBoolean("handle_crash", true).commit()
        app.startActivity(
            Intent(app, UnknownExceptionActivity::class.java)
                .putExtra("stack_trace", Log.getStackTraceString(error))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        // Ends the process after handing the trace to the new screen.
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }
}
