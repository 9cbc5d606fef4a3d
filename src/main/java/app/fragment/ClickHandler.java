/*
 * One click listener shared by several views of UserSubManageFragment, with kind choosing the
 * action. The actions are: create an order, handle location permission or relocate, pick a city,
 * open notifications, open the system location settings, or open the orders screen. Creating an
 * order requires three checks in order: the owner allows proceeding, a location is ready, and
 * App.regionId is not 0. Only then do the business type, address and coordinates go to the address
 * screen.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import com.melvonex.runuser.App;
import com.melvonex.runuser.ui.activity.MyOrderActivity;
import com.melvonex.runuser.ui.activity.NewOrderAddressActivity;
import com.melvonex.runuser.ui.activity.NotificationActivity;
import com.melvonex.runuser.ui.activity.SelectCityActivity;
import com.melvonex.runuser.R;

import core.ContextHolder;
import util.ToastUtils;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; 0 through 4 are separate actions and any other value opens
     * the orders screen.
     */
    public final int kind;

    public final UserSubManageFragment owner;

    public ClickHandler(UserSubManageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                int businessType = 1;
                // If canProceed(true) returns false, the whole branch is skipped and the click
                // does nothing.
                if (owner.canProceed(true)) {
                    // A missing location shows the dialog and the order does not open.
                    if (!owner.isLocationReady()) {
                        owner.showLocationDialog();
                        return;
                    } else if (App.regionId == 0L) {
                        ToastUtils.show(R.string.unsupported_city, 1);
                        return;
                    }
                    // Maps the clicked view to a business type. business_buy keeps 1,
                    // business_send gives 2, business_pick gives 3, and any other view id gives 4.
                    // For example, tapping business_pick sends business_type 3.
                    switch (view.getId()) {
                        case R.id.business_buy:
                            break;
                        case R.id.business_pick:
                            businessType = 3;
                            break;
                        case R.id.business_send:
                            businessType = 2;
                            break;
                        default:
                            businessType = 4;
                            break;
                    }
                    Intent intent = new Intent(owner.requireContext(), NewOrderAddressActivity.class);
                    intent.putExtra("business_type", businessType);
                    intent.putExtra("address", owner.address);
                    intent.putExtra("longitude", owner.longitude);
                    intent.putExtra("latitude", owner.latitude);
                    owner.startActivity(intent);
                }
                break;
            }
            case 1: {
                int id = view.getId();
                if (id == R.id.btn_location_permission) {
                    // Once a denial is recorded in preferences, the dialog is shown instead of
                    // asking again. Otherwise both fine and coarse location are requested through
                    // the owner's permissionLauncher.
                    if (ContextHolder.getStorage().preferences.getBoolean("denied_location_permission", false)) {
                        owner.showLocationDialog();
                    } else {
                        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"};
                        owner.permissionLauncher.launch(permissions);
                    }
                } else if (id == R.id.fab) {
                    // The fab button asks the owner to locate again; other view ids in this kind
                    // do nothing.
                    owner.startLocation();
                }
                break;
            }
            case 2: {
                Intent intent = new Intent(owner.requireActivity(), SelectCityActivity.class);
                // The chosen city comes back through cityLauncher's result callback, not here.
                owner.cityLauncher.launch(intent);
                break;
            }
            case 3: {
                if (owner.canProceed(true)) {
                    owner.startActivity(new Intent(owner.requireActivity(), NotificationActivity.class));
                }
                break;
            }
            case 4: {
                // Unlike kinds 0 and 3, this branch has no canProceed check.
                owner.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
            }
            default: {
                Intent intent = new Intent(owner.requireActivity(), MyOrderActivity.class);
                // Any kind other than 0 to 4 ends here, with page extra 3.
                intent.putExtra("page", 3);
                owner.startActivity(intent);
                break;
            }
        }
    }
}
