package app.ui.binding;

import adapter.BindingAdapters;
import databinding.ActionListener;
import viewmodel.UserViewModel;

/**
 * Writes the value of one form field back into the view model.
 */
public final class FormFieldListener implements ActionListener {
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
    public final void onChanged() {
        int index = this.index;
        AbstractEditFormBinding form = this.target;
        switch (index) {
            case 0: {
                // Reads the view state first; if the view model or its LiveData is null, the value
                // is dropped without error.
                boolean checked = form.rememberCheckBox.isChecked();
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.G_2 remember = viewModel.remember;
                    if (remember != null) {
                        remember.j(checked);
                    }
                }
                return;
            }
            case 1: {
                String value = BindingAdapters.getTextString(form.nameInput);
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.G_2 name = viewModel.name;
                    if (name != null) {
                        name.j(value);
                    }
                }
                return;
            }
            case 2: {
                String value = BindingAdapters.getTextString(form.emailInput);
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.G_2 email = viewModel.email;
                    if (email != null) {
                        email.j(value);
                    }
                }
                return;
            }
            case 3: {
                String value = BindingAdapters.getTextString(form.phoneInput);
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.G_2 phone = viewModel.phone;
                    if (phone != null) {
                        phone.j(value);
                    }
                }
                return;
            }
            default: {
                String value = BindingAdapters.getTextString(form.addressInput);
                UserViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.G_2 address = viewModel.address;
                    if (address != null) {
                        address.j(value);
                    }
                }
                return;
            }
        }
    }
}
