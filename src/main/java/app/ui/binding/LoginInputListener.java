/*
 * Copies one login control's current state into LoginViewModel when data binding reports a change.
 * Index 0 sends the check box state to agreed, 1 sends nameInput text to username, and any other
 * index sends phoneInput text to password. The owner's view model is read on each call, and a null
 * view model or LiveData drops the value.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.LoginViewModel;

import androidx.databinding.InverseBindingListener;

public final class LoginInputListener implements InverseBindingListener {
    public final int index;
    public final LoginBinding owner;

    /**
     * The index is fixed at construction, so one instance serves exactly one control.
     */
    public LoginInputListener(LoginBinding owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        int index = this.index;
        LoginBindingBase owner = this.owner;
        switch (index) {
            case 0: {
                // isChecked gives a primitive boolean that setValue boxes.
                boolean newValue = owner.checkBox.isChecked();
                LoginViewModel viewModel = owner.viewModel;
                if (viewModel != null && (viewModel.agreed != null)) {
                    viewModel.agreed.setValue(newValue);
                }
                break;
            }
            case 1: {
                String newValue = TextViewBindingAdapter.getTextString(owner.nameInput);
                LoginViewModel viewModel = owner.viewModel;
                if (viewModel != null && (viewModel.username != null)) {
                    viewModel.username.setValue(newValue);
                }
                break;
            }
            default: {
                String newValue = TextViewBindingAdapter.getTextString(owner.phoneInput);
                LoginViewModel viewModel = owner.viewModel;
                if (viewModel != null && (viewModel.password != null)) {
                    viewModel.password.setValue(newValue);
                }
                break;
            }
        }
    }
}
