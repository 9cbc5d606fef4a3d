/*
 * Handles the confirm button of several dialogs, with the action code deciding how the generic
 * slots first, second and third are read. Code 0 creates a sub-account from two text fields, code
 * 1 passes a request id and captcha to a callback, and code 2 reports the id of the selected
 * pricing item. Any other code, which the four-argument constructor fixes as 3, validates or looks
 * up a reward amount and passes it on. When codes 0, 1 and 3 reject input, a toast is shown and
 * the dialog stays open; on success the dialog is dismissed after the work is handed off.
 */
package app.activity.tasks;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.melvonex.runuser.R;
import com.melvonex.runuser.ui.activity.UserSubManageActivity;

import java.math.BigDecimal;
import java.util.List;

import app.ui.binding.RewardWorkerBindingBase;
import pricing.PricingViewModel;
import app.pricing.dialog.SelectableItemOrMoney;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import util.ToastUtils;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;
    public final AppCompatDialog dialog;
    public final Object third;

    /**
     * Fixes action 3, which falls to the default branch, with the view model in first, the
     * callback that takes the amount in second and the reward binding in third.
     */
    public DialogClickListener(AlertDialog alertDialog, RewardWorkerBindingBase rewardBinding, PricingViewModel vm, Function1 confirmAction) {
        this.action = 3;
        this.first = vm;
        this.second = confirmAction;
        this.dialog = alertDialog;
        this.third = rewardBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                EditText accountInput = (EditText) this.first;
                EditText passwordInput = (EditText) this.second;
                UserSubManageActivity activity = (UserSubManageActivity) this.third;
                // String.valueOf turns a missing field into the four-character text null, so a
                // missing password field fails the six-character check below.
                String account = String.valueOf(accountInput != null ? accountInput.getText() : null);
                String password = String.valueOf(passwordInput != null ? passwordInput.getText() : null);
                // Passwords shorter than six characters stop here with a toast; the account text
                // is not checked.
                if (password.length() < 6) {
                    ToastUtils.show(R.string.password_length_error, 1);
                } else {
                    activity.getViewModel().loading.setValue(Boolean.TRUE);
                    activity.createSubAccount(account, password);
                    this.dialog.dismiss();
                }
                return;
            }
            case 1: {
                TextInputEditText captchaInput = (TextInputEditText) this.first;
                Function2 confirmCallback = (Function2) this.second;
                // The request id is read from the holder at click time, so a value stored into it
                // after this listener was built is still seen.
                Ref.ObjectRef ridHolder = (Ref.ObjectRef) this.third;
                String captcha = String.valueOf(captchaInput.getText());
                // Whitespace-only input counts as blank and keeps the dialog open.
                if (StringsKt.isBlank(captcha)) {
                    ToastUtils.show(R.string.enter_captcha_hint, 1);
                } else {
                    confirmCallback.invoke(ridHolder.element, captcha);
                    this.dialog.dismiss();
                }
                return;
            }
            case 2: {
                Ref.BooleanRef selectionFlag = (Ref.BooleanRef) this.first;
                Iterable items = (List) this.second;
                Function1 valueCallback = (Function1) this.third;
                // Stays 0 when the flag is off or no item is marked selected, and that 0 is still
                // passed to the callback.
                long selectedId = 0L;
                if (selectionFlag.element) {
                    Object selected = null;
                    // Stops at the first item marked selected.
                    for (Object item : items) {
                        if (((SelectableItemOrMoney) item).selected) {
                            selected = item;
                            break;
                        }
                    }
                    SelectableItemOrMoney pricingItem = (SelectableItemOrMoney) selected;
                    if (pricingItem != null) {
                        selectedId = pricingItem.id;
                    }
                }
                valueCallback.invoke(selectedId);
                this.dialog.dismiss();
                return;
            }
            default: {
                PricingViewModel pricingViewModel = (PricingViewModel) this.first;
                Function1 valueCallback = (Function1) this.second;
                RewardWorkerBindingBase rewardBinding = (RewardWorkerBindingBase) this.third;
                BigDecimal amount;
                // A price equal to the text 0 means the user types the amount; any other price is
                // parsed and used as is.
                if (Intrinsics.areEqual(pricingViewModel.price.getValue(), "0")) {
                    String text = String.valueOf(rewardBinding.amountInput.getText());
                    if (StringsKt.isBlank(text)) {
                        ToastUtils.show(R.string.please_enter_amount, 1);
                        return;
                    }
                    // Example: 3.456 has three digits after the dot and is rejected, 1.5 is below
                    // 1.88 and 250 is above 200, while 20.5 passes; text with no dot passes the
                    // decimal test. Text that is not a number makes the BigDecimal constructor
                    // throw NumberFormatException.
                    BigDecimal value;
                    // at most two decimal places, between 1.88 and 200
                    if (StringsKt.substringAfter(text, ".", "").length() > 2
                            || (value = new BigDecimal(text)).compareTo(BigDecimal.valueOf(200L)) > 0
                            || value.compareTo(BigDecimal.valueOf(1.88)) < 0) {
                        ToastUtils.show(R.string.reward_range, 1);
                        return;
                    }
                    amount = new BigDecimal(String.valueOf(rewardBinding.amountInput.getText()));
                } else {
                    // The price text is parsed directly, so it must be a valid decimal.
                    amount = new BigDecimal(pricingViewModel.price.getValue());
                }
                valueCallback.invoke(amount);
                this.dialog.dismiss();
                return;
            }
        }
    }

    /**
     * General constructor for codes 0 to 2; the caller must place objects of the types each branch
     * casts to in first, second and third.
     */
    public DialogClickListener(Object first, Object second, Object third, AppCompatDialog dialog, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = dialog;
    }
}
