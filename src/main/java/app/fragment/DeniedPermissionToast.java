/*
 * Zero-argument action that stores true under denied_location_permission in shared preferences and
 * then shows the no_location_permission message as a long toast. INSTANCE is one shared instance,
 * built with arity 0 to match Function0.
 */
package app.fragment;

import android.widget.Toast;

import com.melvonex.runuser.R;

import core.ContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeniedPermissionToast extends Lambda implements Function0 {
    public static final DeniedPermissionToast INSTANCE = new DeniedPermissionToast(0);

    @Override
    public final Object invoke() {
        ContextHolder.getStorage().preferences.edit().putBoolean("denied_location_permission", true).apply();
        Toast.makeText(ContextHolder.getContext().getApplicationContext(), R.string.no_location_permission, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    public DeniedPermissionToast(int i) {
        super(i);
    }
}
