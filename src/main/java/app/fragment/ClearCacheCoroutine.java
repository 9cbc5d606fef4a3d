package app.fragment;

import core.ContextHolder;
import util.DialogUtils;

import java.io.File;

public final class ClearCacheCoroutine extends J3.i_2 implements N3.c_2 {

    @Override
    public final H3.e_2 a(Object value, H3.e_2 continuation) {
        return new ClearCacheCoroutine(continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        ClearCacheCoroutine coroutine = (ClearCacheCoroutine) a((a5.v_2) scope, (H3.e_2) continuation);
        D3.p_2 unit = D3.p_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object result) {
        B1.Z_2.Z(result);
        try {
            File baseDir = ContextHolder.getContext().getCacheDir();
            // Clears only when the cache directory exists and is a directory.
            if (baseDir != null && baseDir.isDirectory()) {
                C0.c_2.s(baseDir);
            }
        } catch (Exception ex) {
            // Failures are logged and swallowed, so the coroutine always completes with unit.
            DialogUtils.logError("FileUtil", "clearCache", ex);
        }
        return D3.p_2.a;
    }

    public ClearCacheCoroutine(H3.e_2 continuation) {
        super(continuation);
    }
}
