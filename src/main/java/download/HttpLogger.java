/*
 * Writes warning messages through the HTTP library's logger and picks the call style from the
 * library's version string, which is fetched once and cached in a static field.
 */
package download;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import p5.l_2;

public abstract class HttpLogger {
    public static Method logMethod;
    public static String userAgent;

    static {
        logMethod = null;
        try {
            Field declaredField = Class.forName("android.os.Build$VERSION").getDeclaredField("SDK_INT");
            declaredField.getInt(declaredField);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
        }
    }

    public static void warn(String str) {
        l_2 logger = l_2.a;
        // The version is looked up reflectively on first use; if that fails for any reason it is
        // assumed to be 4.x.
        if (userAgent == null) {
            try {
                userAgent = (String) Class.forName("okhttp3.internal.Version").getDeclaredMethod("userAgent").invoke(null);
            } catch (Exception e) {
                userAgent = "4.x";
            }
        }
        if (!userAgent.startsWith("4")) {
            l_2.i(5, str, null);
        } else {
            // the 4.x logger is reached reflectively
            try {
                // The class lock makes concurrent first calls resolve the log(String, int,
                // Throwable) method once; a failed invoke is only printed, not rethrown.
                synchronized (HttpLogger.class) {
                    if (logMethod == null) {
                        logMethod = logger.getClass().getMethod("log", String.class, Integer.TYPE, Throwable.class);
                    }
                }
                logMethod.invoke(logger, str, 5, null);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
