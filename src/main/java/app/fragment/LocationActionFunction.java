/*
 * A zero-argument Kotlin function whose kind selects what invoke does for UserSubManageFragment.
 * Kind 0 opens the city picker. Kind 1 opens the app's system settings page or requests location
 * permission. Any other kind returns the fragment's HomeViewModel. The two action kinds return
 * Unit, and the last kind returns the view model itself.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.melvonex.runuser.ui.activity.SelectCityActivity;

import core.ContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.HomeViewModel;

public final class LocationActionFunction extends Lambda implements Function0 {

    public final int kind;
    public final UserSubManageFragment owner;
    public LocationActionFunction(UserSubManageFragment owner, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                runAction();
                return Unit.INSTANCE;
            }
            case 1: {
                runAction();
                return Unit.INSTANCE;
            }
            default: {
                // Each call builds a new provider, but for the same fragment the provider hands
                // back the same HomeViewModel instance.
                return new ViewModelProvider(owner).get(HomeViewModel.class);
            }
        }
    }

    public final void runAction() {
        switch (kind) {
                case 0: {
                    Intent intent = new Intent(owner.requireActivity(), SelectCityActivity.class);
                    owner.cityLauncher.launch(intent);
                    return;
                }
            default: {
                // After a recorded denial, permission is not requested again. Instead the app
                // details settings screen opens for this package, with data "package:" followed by
                // the package name, so the user can grant it there.
                if (ContextHolder.getStorage().preferences.getBoolean(
                        "denied_location_permission", false)) {
                    Intent intent = new Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse(
                            "package:" + owner.requireContext().getPackageName()));
                    owner.requireContext().startActivity(intent);
                    return;
                }
                String[] permissionsArray = {"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"};
                // With no recorded denial, both fine and coarse location are requested through the
                // owner's permissionLauncher.
                owner.permissionLauncher.launch(permissionsArray);
            }
        }
    }
}
