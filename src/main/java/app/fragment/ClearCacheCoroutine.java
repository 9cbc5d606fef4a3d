package app.fragment;

import core.ContextHolder;
import app.util.LogUtils;

import java.io.File;

import kotlin.io.FilesKt;

public final class ClearCacheCoroutine {

    /** Deletes the app's cache directory; SetupCallbacks runs it on the IO dispatcher. */
    public static void clearCache() {
        try {
            File baseDir = ContextHolder.getContext().getCacheDir();
            // Clears only when the cache directory exists and is a directory.
            if (baseDir != null && baseDir.isDirectory()) {
                FilesKt.deleteRecursively(baseDir);
            }
        } catch (Exception ex) {
            // Failures are logged and swallowed.
            LogUtils.logError("FileUtil", "clearCache", ex);
        }
    }
}
