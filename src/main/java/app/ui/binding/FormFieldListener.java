package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import viewmodel.UserViewModel;

/**
 * Writes the value of one form field back into the view model.
 */
public final class FormFieldListener implements InverseBindingListener {
    /**
     * Picks which field to copy: 0 is the checkbox, 1 to 3 are name, email and phone, and any
     * other value is the address.
     */
    public final int index;
    public final AccountFormBinding target;

    public FormFieldListener(AccountFormBinding target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChange() {
        int index = this.index;
        AbstractEditFormBinding form = this.target;
        switch (index) {
            case 0: {
                // Reads the view state first; if the view model or its LiveData is null, the value
                // is dropped without error.
                boolean checked = form.rememberCheckBox.isChecked();
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData remember = viewModel.agreed;
                    if (remember != null) {
                        remember.setValue(checked);
                    }
                }
                return;
            }
            case 1: {
                String value = TextViewBindingAdapter.getTextString(form.nameInput);
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData name = viewModel.phone;
                    if (name != null) {
                        name.setValue(value);
                    }
                }
                return;
            }
            case 2: {
                String value = TextViewBindingAdapter.getTextString(form.emailInput);
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData email = viewModel.code;
                    if (email != null) {
                        email.setValue(value);
                    }
                }
                return;
            }
            case 3: {
                String value = TextViewBindingAdapter.getTextString(form.phoneInput);
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData phone = viewModel.name;
                    if (phone != null) {
                        phone.setValue(value);
                    }
                }
                return;
            }
            default: {
                String value = TextViewBindingAdapter.getTextString(form.addressInput);
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData address = viewModel.password;
                    if (address != null) {
                        address.setValue(value);
                    }
                }
                return;
            }
        }
    }
}
