package app.fragment;

import android.content.Intent;
import android.net.Uri;

import com.melvonex.runuser.App;
import com.melvonex.runuser.ui.activity.SelectCityActivity;

import core.ContextHolder;
import viewmodel.HomeViewModel;

public final class LocationActionFunction extends O3.l_2 implements N3.a_2 {

    public final int kind;
    public final UserSubManageFragment owner;
    public LocationActionFunction(UserSubManageFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                runAction();
                return D3.p_2.a;
            }
            case 1: {
                runAction();
                return D3.p_2.a;
            }
            default: {
                // Kind 2 and above return the HomeViewModel instead of running an action.
                return (HomeViewModel) new g.e_2(owner).n(HomeViewModel.class);
            }
        }
    }

    public final void runAction() {
        switch (kind) {
                case 0: {
                    Intent intent = new Intent(owner.requireActivity(), SelectCityActivity.class);
                    owner.cityLauncher.a(intent);
                    return;
                }
            default: {
                App app = App.instance;
                // Once location has been denied, the user is sent to the app's system settings
                // page, because asking again would be pointless.
                if (ContextHolder.getPrefs().preferences.getBoolean(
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
                owner.permissionLauncher.a(permissionsArray);
            }
        }
    }
}
