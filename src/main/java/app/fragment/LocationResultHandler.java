/*
 * Handles one location fix for the home page, then detaches itself from the shared location
 * client, so each registered instance reacts to a single result. Both kinds cast the target to
 * UserSubManageFragment. On success they pass the coordinates to updateLocation and moveCamera; on
 * failure they clear the view model's loading flag. App.locationService must be initialised before
 * a result arrives, or an uninitialised-property exception is thrown and the listener stays
 * registered.
 */
package app.fragment;

import android.app.Dialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melvonex.runuser.App;
import com.melvonex.runuser.R;

import app.activity.tasks.ManageDialogShowListener;
import app.notify.LocationHelper;
import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Location callback of the home page (target is a UserSubManageFragment): kind 0 is a fix the user
 * asked for, whose failure shows a dialog; any other kind is the page's first automatic fix.
 */
public final class LocationResultHandler implements AMapLocationListener {
    public final int kind;
    public final BaseFragment target;

    /**
     * kind selects the branch in onLocationChanged. target must be a UserSubManageFragment, or the
     * cast there fails.
     */
    public LocationResultHandler(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.amap.api.location.AMapLocationListener
    public final void onLocationChanged(AMapLocation aMapLocation) {
        int i = this.kind;
        BaseFragment obj = this.target;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(aMapLocation, "location");
                // An error code of 0 means success; every other code leads to the failure dialog.
                int errorCode = aMapLocation.getErrorCode();
                UserSubManageFragment locationPickerFragment = (UserSubManageFragment) obj;
                if (errorCode == 0) {
                    UserSubManageFragment.updateLocation(locationPickerFragment, aMapLocation.getLongitude(), aMapLocation.getLatitude());
                    locationPickerFragment.moveCamera(aMapLocation.getLongitude(), aMapLocation.getLatitude(), false);
                } else {
                    locationPickerFragment.getViewModel().loading.setValue(Boolean.FALSE);
                    // Back press and outside touches cannot dismiss the dialog. OK and Cancel
                    // route to DialogClickHandler kinds 0 and 1, and Check settings has no
                    // listener, so it only closes the dialog.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(locationPickerFragment.requireContext());
                    builder.setTitle(R.string.location_failed);
                    builder.setMessage(R.string.location_failed_message);
                    builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(locationPickerFragment, 0));
                    builder.setNeutralButton(R.string.check_settings, null);
                    builder.setNegativeButton(android.R.string.cancel, new DialogClickHandler(locationPickerFragment, 1));
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    dialog.setOnShowListener(new ManageDialogShowListener(1, locationPickerFragment));
                    dialog.show();
                }
                LocationHelper locationService = App.locationService;
                if (locationService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationService");
                    throw null;
                }
                // Unregistering after either outcome keeps this handler from receiving later
                // fixes.
                locationService.client.unRegisterLocationListener(this);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(aMapLocation, "location");
                int errorCode = aMapLocation.getErrorCode();
                UserSubManageFragment userSubManageFragment = (UserSubManageFragment) obj;
                if (errorCode == 0) {
                    // This branch clears isFirstLocation and calls moveCamera with true before
                    // updateLocation. Kind 0 instead updates first and passes false.
                    userSubManageFragment.isFirstLocation = false;
                    userSubManageFragment.moveCamera(aMapLocation.getLongitude(), aMapLocation.getLatitude(), true);
                    UserSubManageFragment.updateLocation(userSubManageFragment, aMapLocation.getLongitude(), aMapLocation.getLatitude());
                } else {
                    // A failed automatic fix shows no dialog and leaves isFirstLocation unchanged.
                    userSubManageFragment.getViewModel().loading.setValue(Boolean.FALSE);
                }
                LocationHelper locationService = App.locationService;
                if (locationService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationService");
                    throw null;
                }
                locationService.client.unRegisterLocationListener(this);
                return;
            }
        }
    }
}
