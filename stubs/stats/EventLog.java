// Stand-in for the ByteDance AppLog analytics SDK (not served here): it keeps the configuration it
// is started with and reports nothing anywhere.
package stats;

import android.app.Application;

public class EventLog {
    public static boolean initialized;
    public static final EventLog instance = new EventLog();
    public SessionConfig config;
    public Application application;

    /**
     * Leaves initialized unchanged and starts nothing, unlike the SDK's init.
     */
    public void init(Application application, SessionConfig config) {
        this.application = application;
        this.config = config;
    }
}
