/*
 * Holds the session handler used by ViewTrackTask exposure events, along with a ViewTracker built
 * from the handler's application and a weak-keyed map. Construction reads the handler's config.
 */
package app.track.view

import app.tracking.SessionHandler
import app.tracking.ViewTracker

import android.app.Application
import android.os.Handler
import android.os.Looper

import java.util.WeakHashMap

class ActivityTaskHolder(appLog: SessionHandler) {
    @JvmField val appLog: SessionHandler
    @JvmField val viewRefs: WeakHashMap<Any, Any?>
    @JvmField val logHelper: ViewTracker

    init {
        this.appLog = appLog
        viewRefs = WeakHashMap()
        val application = appLog.application as Application
        logHelper = ViewTracker(application)
        appLog.getConfig()
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper)
        appLog.getConfig()
    }
}
