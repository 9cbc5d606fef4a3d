/*
 * Handles the clicks on the new-order address page with one listener class, where the kind set at
 * construction picks the action. The actions are submitting the form, swapping the two address
 * slots, calling pasteFromClipboard with 0 or 1, opening the address picker, and toggling the
 * loading flag. Every action reads or writes the same NewOrderAddressViewModel of the owning
 * activity. Its LiveData fields form two address slots: address, detail, latitude, longitude, name
 * and phone in the first, and city, district, pickupLatitude, pickupLongitude, remark and code in
 * the second. Submission checks these fields according to the mode, builds an OrderSubmit from
 * both slots and starts NewOrderActivity with it.
 */
package app.activity.tasks;

import android.content.Intent;
import android.view.View;


import com.melvonex.runuser.App;
import com.melvonex.runuser.R;
import com.melvonex.runuser.entity.run.OrderSubmit;
import com.melvonex.runuser.ui.activity.ChooseAddressActivity;
import com.melvonex.runuser.ui.activity.NewOrderActivity;
import com.melvonex.runuser.ui.activity.NewOrderAddressActivity;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.ToastUtils;
import validator.PhoneUtil;
import viewmodel.NewOrderAddressViewModel;

/**
 * The listener keeps no state beyond its two final fields, so one kind can serve several views;
 * kind 4 and the default branch tell those views apart by their id.
 */
public final class NewOrderAddressClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 submits, 1 swaps the slots, 2 and 3 paste, 4 opens the address picker,
     * and any other value toggles loading based on the clicked view's id.
     */
    public final /* synthetic */ int kind;
    /**
     * The owning activity; every branch goes through its view model or its launchers.
     */
    public final /* synthetic */ NewOrderAddressActivity this$0;

    public /* synthetic */ NewOrderAddressClickListener(NewOrderAddressActivity newOrderAddressActivity, int kind) {
        this.kind = kind;
        this.this$0 = newOrderAddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        final NewOrderAddressActivity newOrderAddressActivity = this.this$0;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(newOrderAddressActivity, "this$0");
                // Mode 1 needs a shop address (only when loading is FALSE), a goods name and
                // validateForm. Mode 4 needs the delivery address, the errand text, a name and a
                // valid phone. Any other mode, null included, is handled as pickup and needs an
                // address, a name, a valid phone and validateForm.
                Integer num = newOrderAddressActivity.getViewModel().mode.getValue();
                if (num != null && num.intValue() == 1) {
                    // The shop address is required only when loading is exactly FALSE; TRUE or
                    // null skips the check, and with TRUE the address is later sent empty.
                    if (Intrinsics.areEqual(newOrderAddressActivity.getViewModel().loading.getValue(), Boolean.FALSE)) {
                        String shopAddress = newOrderAddressActivity.getViewModel().address.getValue();
                        if (shopAddress == null || StringsKt.isBlank(shopAddress)) {
                            ToastUtils.show(R.string.shop_not_null, 1);
                            return;
                        }
                    }
                    String goodsName = newOrderAddressActivity.getViewModel().note.getValue();
                    if (goodsName == null || StringsKt.isBlank(goodsName)) {
                        ToastUtils.show(R.string.goods_name_not_null, 1);
                        return;
                    } else if (!newOrderAddressActivity.validateForm()) {
                        return;
                    }
                } else if (num != null && num.intValue() == 4) {
                    String deliveryAddress = newOrderAddressActivity.getViewModel().address.getValue();
                    if (deliveryAddress == null || StringsKt.isBlank(deliveryAddress)) {
                        ToastUtils.show(R.string.delivery_address_name_not_null, 1);
                        return;
                    }
                    String goodsName = newOrderAddressActivity.getViewModel().note.getValue();
                    if (goodsName == null || StringsKt.isBlank(goodsName)) {
                        // The code checks the errand's description, then name, then phone.
                        ToastUtils.show(R.string.hint_do_what, 1);
                        return;
                    }
                    String userName = newOrderAddressActivity.getViewModel().name.getValue();
                    if (userName == null || StringsKt.isBlank(userName)) {
                        ToastUtils.show(R.string.delivery_user_name_not_null, 1);
                        return;
                    } else if (!PhoneUtil.INSTANCE.isValid(newOrderAddressActivity.getViewModel().phone.getValue())) {
                        ToastUtils.show(R.string.delivery_user_mobile_not_mobile, 1);
                        return;
                    }
                } else {
                    String pickupAddress = newOrderAddressActivity.getViewModel().address.getValue();
                    if (pickupAddress == null || StringsKt.isBlank(pickupAddress)) {
                        ToastUtils.show(R.string.pickup_address_name_not_null, 1);
                        return;
                    }
                    String userName = newOrderAddressActivity.getViewModel().name.getValue();
                    if (userName == null || StringsKt.isBlank(userName)) {
                        ToastUtils.show(R.string.pickup_user_name_not_null, 1);
                        return;
                    } else if (!PhoneUtil.INSTANCE.isValid(newOrderAddressActivity.getViewModel().phone.getValue())) {
                        ToastUtils.show(R.string.pickup_user_mobile_not_mobile, 1);
                        return;
                    } else if (!newOrderAddressActivity.validateForm()) {
                        return;
                    }
                }
                // From here on the mode must be non-null, because checkNotNull throws
                // NullPointerException otherwise.
                Object modeValue = newOrderAddressActivity.getViewModel().mode.getValue();
                Intrinsics.checkNotNull(modeValue);
                int intValue = ((Number) modeValue).intValue();
                // Example: mode 1 with loading TRUE sends address and detail as empty strings and
                // both coordinates as 0.0. Any other mode, or loading FALSE or null, sends the
                // first slot's values as they are; the same test is repeated for each of the four
                // values.
                String address = (!Intrinsics.areEqual(newOrderAddressActivity.getViewModel().loading.getValue(), Boolean.TRUE) || newOrderAddressActivity.getViewModel().mode.getValue() == null || newOrderAddressActivity.getViewModel().mode.getValue() == null || newOrderAddressActivity.getViewModel().mode.getValue().intValue() != 1) ? newOrderAddressActivity.getViewModel().address.getValue() : "";
                Intrinsics.checkNotNull(address);
                String addressDetail = (!Intrinsics.areEqual(newOrderAddressActivity.getViewModel().loading.getValue(), Boolean.TRUE) || newOrderAddressActivity.getViewModel().mode.getValue() == null || newOrderAddressActivity.getViewModel().mode.getValue() == null || newOrderAddressActivity.getViewModel().mode.getValue().intValue() != 1) ? newOrderAddressActivity.getViewModel().detail.getValue() : "";
                Intrinsics.checkNotNull(addressDetail);
                // Taking the slot's coordinates unboxes them, so they must be set whenever the
                // test above selects them.
                double latitude = (!Intrinsics.areEqual(newOrderAddressActivity.getViewModel().loading.getValue(), Boolean.TRUE) || newOrderAddressActivity.getViewModel().mode.getValue() == null || newOrderAddressActivity.getViewModel().mode.getValue() == null || newOrderAddressActivity.getViewModel().mode.getValue().intValue() != 1) ? newOrderAddressActivity.getViewModel().latitude.getValue().doubleValue() : 0.0d;
                double longitude = (!Intrinsics.areEqual(newOrderAddressActivity.getViewModel().loading.getValue(), Boolean.TRUE) || newOrderAddressActivity.getViewModel().mode.getValue() == null || newOrderAddressActivity.getViewModel().mode.getValue() == null || newOrderAddressActivity.getViewModel().mode.getValue().intValue() != 1) ? newOrderAddressActivity.getViewModel().longitude.getValue().doubleValue() : 0.0d;
                // Built from the mode, App.regionId and the first slot's address fields, with
                // BigDecimal.ZERO and other fixed defaults in the remaining positions; the setters
                // below add the fields that depend on the mode.
                OrderSubmit orderSubmit = new OrderSubmit(intValue, App.regionId, null, 0L, 0, 0L, null, null, BigDecimal.ZERO, 0L, false, null, null, address, addressDetail, latitude, longitude, null, null, null, null, null, null, 1, true);
                // Modes 1 and 4 carry the note as the goods description.
                if (intValue == 1 || intValue == 4) {
                    String goodsDescription = newOrderAddressActivity.getViewModel().note.getValue();
                    Intrinsics.checkNotNull(goodsDescription);
                    orderSubmit.setGoodsDescription(goodsDescription);
                }
                // Every mode except 1 sends the first slot's name and phone as the pickup contact.
                if (intValue != 1) {
                    String pickupName = newOrderAddressActivity.getViewModel().name.getValue();
                    Intrinsics.checkNotNull(pickupName);
                    orderSubmit.setPickupName(pickupName);
                    String pickupPhone = newOrderAddressActivity.getViewModel().phone.getValue();
                    Intrinsics.checkNotNull(pickupPhone);
                    orderSubmit.setPickupPhone(pickupPhone);
                }
                // Every mode except 4 sends the second slot as the delivery address and contact,
                // and each value must already be set. Example: mode 1 gets a goods description
                // plus delivery fields, mode 4 a goods description plus pickup contact, and mode 2
                // a pickup contact plus delivery fields.
                if (intValue != 4) {
                    String deliveryAddress = newOrderAddressActivity.getViewModel().city.getValue();
                    Intrinsics.checkNotNull(deliveryAddress);
                    orderSubmit.setDeliveryAddress(deliveryAddress);
                    String deliveryAddressDetail = newOrderAddressActivity.getViewModel().district.getValue();
                    Intrinsics.checkNotNull(deliveryAddressDetail);
                    orderSubmit.setDeliveryAddressDetail(deliveryAddressDetail);
                    Double deliveryLongitude = newOrderAddressActivity.getViewModel().pickupLatitude.getValue();
                    Intrinsics.checkNotNull(deliveryLongitude);
                    orderSubmit.setDeliveryLongitude(deliveryLongitude);
                    Double deliveryLatitude = newOrderAddressActivity.getViewModel().pickupLongitude.getValue();
                    Intrinsics.checkNotNull(deliveryLatitude);
                    orderSubmit.setDeliveryLatitude(deliveryLatitude);
                    String deliveryName = newOrderAddressActivity.getViewModel().remark.getValue();
                    Intrinsics.checkNotNull(deliveryName);
                    orderSubmit.setDeliveryName(deliveryName);
                    String deliveryPhone = newOrderAddressActivity.getViewModel().code.getValue();
                    Intrinsics.checkNotNull(deliveryPhone);
                    orderSubmit.setDeliveryPhone(deliveryPhone);
                }
                // The mode travels both as business_type and inside the OrderSubmit; the activity
                // receives the next screen's result through locationLauncher.
                Intent intent = new Intent(newOrderAddressActivity, NewOrderActivity.class);
                intent.putExtra("business_type", intValue);
                intent.putExtra("order_submit", orderSubmit);
                newOrderAddressActivity.locationLauncher.launch(intent);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(newOrderAddressActivity, "this$0");
                // Swaps the two slots one field at a time, so each address keeps its own name,
                // phone and coordinates.
                NewOrderAddressViewModel viewModel = newOrderAddressActivity.getViewModel();
                // The first slot's six values are saved in locals before they are overwritten;
                // without this step the second slot would receive its own values back.
                String address = viewModel.address.getValue();
                String detail = viewModel.detail.getValue();
                Double latitude = viewModel.latitude.getValue();
                Double longitude = viewModel.longitude.getValue();
                String name = viewModel.name.getValue();
                String phone = viewModel.phone.getValue();
                viewModel.address.setValue(viewModel.city.getValue());
                viewModel.detail.setValue(viewModel.district.getValue());
                viewModel.latitude.setValue(viewModel.pickupLatitude.getValue());
                viewModel.longitude.setValue(viewModel.pickupLongitude.getValue());
                viewModel.name.setValue(viewModel.remark.getValue());
                viewModel.phone.setValue(viewModel.code.getValue());
                viewModel.city.setValue(address);
                viewModel.district.setValue(detail);
                viewModel.pickupLatitude.setValue(latitude);
                viewModel.pickupLongitude.setValue(longitude);
                viewModel.remark.setValue(name);
                viewModel.code.setValue(phone);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(newOrderAddressActivity, "this$0");
                // Which target the 0 selects is decided inside pasteFromClipboard; kind 3 passes
                // 1.
                newOrderAddressActivity.pasteFromClipboard(0);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(newOrderAddressActivity, "this$0");
                newOrderAddressActivity.pasteFromClipboard(1);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(newOrderAddressActivity, "this$0");
                int id = view.getId();
                // the clicked view decides which picker page opens and which address is chosen
                int page = 0;
                int chooseType = 1;
                // address_button_2 gives page 1 and choose type 0; address_button_3 and
                // address_city give page 0 and type 1; address_button_4 gives page 1 and type 1;
                // any other view gives page 0 and type 0.
                switch (id) {
                    case R.id.address_button_2:
                        chooseType = 0;
                        page = 1;
                        break;
                    case R.id.address_button_3:
                    case R.id.address_city:
                        break;
                    case R.id.address_button_4:
                        page = 1;
                        break;
                    default:
                        chooseType = 0;
                        break;
                }
                Integer mode = newOrderAddressActivity.getViewModel().mode.getValue();
                Intent intent = new Intent(newOrderAddressActivity, ChooseAddressActivity.class);
                intent.putExtra("business_type", mode);
                intent.putExtra("page", page);
                intent.putExtra("choose_type", chooseType);
                // The picked Address arrives later as an activity result through addressLauncher,
                // not as a return value of this method.
                newOrderAddressActivity.addressLauncher.launch(intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(newOrderAddressActivity, "this$0");
                // Only sender_on and sender_off do anything, and both only set the loading flag
                // that the submit branch reads to decide, in mode 1, whether a shop address is
                // required and sent.
                int id = view.getId();
                if (id == R.id.sender_on) {
                    newOrderAddressActivity.getViewModel().loading.setValue(Boolean.TRUE);
                    return;
                }
                if (id == R.id.sender_off) {
                    newOrderAddressActivity.getViewModel().loading.setValue(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
