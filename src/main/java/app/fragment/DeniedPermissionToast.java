package app.fragment;

import android.widget.Toast;

import com.melvonex.runuser.App;

import callback.ActionCallback;
import common.ContextHolder;
import function.LambdaBase;
import unit.UnitValue;

/**
 * Shared stateless callback run when the location permission is refused.
 */
public final class DeniedPermissionToast extends LambdaBase implements ActionCallback {
    public static final DeniedPermissionToast INSTANCE = new DeniedPermissionToast(0);

    @Override // callback.ActionCallback
    public final Object invoke() {
        App app = App.instance;
        // Records the refusal so later code can read the denied_location_permission flag.
        ContextHolder.getPrefs().preferences.edit().putBoolean("denied_location_permission", true).apply();
        Toast.makeText(ContextHolder.getApp().getApplicationContext(), 2131886476, 1).show();
        return UnitValue.INSTANCE;
    }

    public DeniedPermissionToast(int i) {
        super(i);
    }
}
