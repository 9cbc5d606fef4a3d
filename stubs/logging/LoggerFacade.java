// Stand-in for the ByteDance AppLog SDK's logger (the SDK is not served here): it writes to logcat.
package logging;

import android.util.Log;

public class LoggerFacade implements Logger {
    private static final LoggerFacade instance = new LoggerFacade();

    public static Logger get() {
        return instance;
    }

    public void log(int category, int level, Object tags, Throwable error, String message, Object[] args) {
        String text = message;
        for (Object arg : args) {
            text = text.replaceFirst("\\{\\}", String.valueOf(arg));
        }
        Log.println(level, "AppLog", text);
    }
}
