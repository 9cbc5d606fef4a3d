/*
 * Receives the results of screens started from the new-order address page. Kind 0 takes a picked
 * Address and writes it into one of the view model's two address slots. Any other kind closes the
 * page once the started screen reports success. Both branches ignore results other than RESULT_OK.
 * The slots are the same LiveData groups that the click listener's submit and swap branches read.
 */
package app.activity.tasks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melvonex.runuser.entity.Address;
import com.melvonex.runuser.ui.activity.NewOrderAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NewOrderAddressResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 stores a picked address; any other value finishes the activity on success.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ NewOrderAddressActivity this$0;

    public /* synthetic */ NewOrderAddressResultCallback(NewOrderAddressActivity newOrderAddressActivity, int kind) {
        this.kind = kind;
        this.this$0 = newOrderAddressActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        int kind = this.kind;
        NewOrderAddressActivity newOrderAddressActivity = this.this$0;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(newOrderAddressActivity, "this$0");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    // Missing intent data or a missing address extra gives null, and the result is
                    // then dropped.
                    Address address = data != null ? (Address) data.getParcelableExtra("address") : null;
                    if (address != null) {
                        // Choose type 0 fills the first slot (address, coordinates, name, phone);
                        // any other value fills the second slot (city, pickupLatitude,
                        // pickupLongitude, remark, code).
                        if (address.getChooseType() == 0) {
                            newOrderAddressActivity.getViewModel().address.setValue(address.getAddress());
                            newOrderAddressActivity.getViewModel().latitude.setValue(address.getLongitude());
                            newOrderAddressActivity.getViewModel().longitude.setValue(address.getLatitude());
                            // Name and mobile are written only when non-blank, so an Address
                            // without contact details keeps the name and phone already entered.
                            if (!StringsKt.isBlank(address.getName())) {
                                newOrderAddressActivity.getViewModel().name.setValue(address.getName());
                            }
                            if (StringsKt.isBlank(address.getMobile())) {
                                return;
                            }
                            newOrderAddressActivity.getViewModel().phone.setValue(address.getMobile());
                            return;
                        }
                        // Same pattern for the second slot: the address and coordinates are always
                        // replaced, and the contact fields only when non-blank.
                        newOrderAddressActivity.getViewModel().city.setValue(address.getAddress());
                        newOrderAddressActivity.getViewModel().pickupLatitude.setValue(address.getLongitude());
                        newOrderAddressActivity.getViewModel().pickupLongitude.setValue(address.getLatitude());
                        if (!StringsKt.isBlank(address.getName())) {
                            newOrderAddressActivity.getViewModel().remark.setValue(address.getName());
                        }
                        if (StringsKt.isBlank(address.getMobile())) {
                            return;
                        }
                        newOrderAddressActivity.getViewModel().code.setValue(address.getMobile());
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(newOrderAddressActivity, "this$0");
                // Closes the address page only on RESULT_OK, so a cancelled screen returns the
                // user to this page.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    newOrderAddressActivity.finish();
                    return;
                }
                return;
            }
        }
    }
}
