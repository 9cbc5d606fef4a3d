package app.fragment;

import android.app.Dialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melvonex.runuser.App;

import app.activity.tasks.ManageDialogShowListener;
import app.notify.LocationHelper;
import app.tasks.DialogParams;
import base.BaseFragment;
import common.ContextHolder;
import dialog.AlertDialogBuilder;
import support.Checks;

/**
 * Single location callback shared by two fragments; kind selects the branch and fixes the runtime
 * type of target: 0 means LocationPickerFragment, any other value means UserSubManageFragment, so
 * a mismatched pair fails with ClassCastException.
 */
public final class LocationResultHandler implements AMapLocationListener {
    public final int kind;
    public final BaseFragment target;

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
                Checks.checkNotNullParameter(aMapLocation, "location");
                int errorCode = aMapLocation.getErrorCode();
                LocationPickerFragment locationPickerFragment = (LocationPickerFragment) obj;
                // Error code 0 is a successful fix; only then are the coordinates used to move the
                // map and update the location.
                if (errorCode == 0) {
                    LocationPickerFragment.updateLocation(locationPickerFragment, aMapLocation.getLongitude(), aMapLocation.getLatitude());
                    LocationPickerFragment.moveCamera(locationPickerFragment, aMapLocation.getLongitude(), aMapLocation.getLatitude());
                } else {
                    int i2 = LocationPickerFragment.DEFAULT_VALUE;
                    // On failure the spinner is cleared first so it does not stay up behind the
                    // alert dialog.
                    locationPickerFragment.getViewModel().loading.setValue(Boolean.FALSE);
                    AlertDialogBuilder builder = new AlertDialogBuilder(locationPickerFragment.requireContext());
                    builder.setTitle(2131886337);
                    Object params = builder.params;
                    DialogParams dialogParams = (DialogParams) params;
                    dialogParams.message = dialogParams.context.getText(2131886338);
                    builder.setPositiveListener(new LocationDialogListener(locationPickerFragment, 0));
                    DialogParams dialogParams2 = (DialogParams) params;
                    dialogParams2.negativeText = dialogParams2.context.getText(2131886230);
                    dialogParams2.negativeListener = null;
                    builder.setDismissListener(new LocationDialogListener(locationPickerFragment, 1));
                    ((DialogParams) params).cancelable = false;
                    Dialog dialog = builder.create();
                    dialog.setOnShowListener(new ManageDialogShowListener(1, locationPickerFragment));
                    dialog.show();
                }
                App app = App.instance;
                LocationHelper locationService = ContextHolder.getApp().locationService;
                // The location service is a late-initialized property; reaching here before the
                // app sets it throws rather than returning.
                if (locationService == null) {
                    Checks.throwUninitializedPropertyAccessException("locationService");
                    throw null;
                }
                // The listener removes itself after one callback, success or failure, so each
                // registration yields a single fix.
                locationService.client.unRegisterLocationListener(this);
                return;
            }
            default: {
                Checks.checkNotNullParameter(aMapLocation, "location");
                int errorCode = aMapLocation.getErrorCode();
                UserSubManageFragment userSubManageFragment = (UserSubManageFragment) obj;
                if (errorCode == 0) {
                    // Clearing isFirstLocation before moving the camera marks that the first fix
                    // has been handled.
                    userSubManageFragment.isFirstLocation = false;
                    userSubManageFragment.moveCamera(aMapLocation.getLongitude(), aMapLocation.getLatitude(), true);
                    UserSubManageFragment.updateLocation(userSubManageFragment, aMapLocation.getLongitude(), aMapLocation.getLatitude());
                } else {
                    int i2 = UserSubManageFragment.DEFAULT_VALUE;
                    // Failure here only clears the loading flag; unlike the picker branch no
                    // dialog is shown.
                    userSubManageFragment.getViewModel().loading.setValue(Boolean.FALSE);
                }
                App app = App.instance;
                LocationHelper locationService = ContextHolder.getApp().locationService;
                if (locationService == null) {
                    Checks.throwUninitializedPropertyAccessException("locationService");
                    throw null;
                }
                locationService.client.unRegisterLocationListener(this);
                return;
            }
        }
    }
}
