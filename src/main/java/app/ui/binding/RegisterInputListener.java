/*
 * Copies user edits from the registration form's views into the matching RegisterViewModel
 * LiveData, as the inverse half of two-way data binding. The index picks the field. onChange reads
 * the target binding's view and its current mViewModel at call time and writes with setValue. It
 * does nothing when the view model or that LiveData is null.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import viewmodel.RegisterViewModel;

/**
 * Writes the value of one form field back into the view model.
 */
public final class RegisterInputListener implements InverseBindingListener {
    /**
     * Picks which field to copy: 0 is the checkbox, 1 to 3 are phone, code and confirmation, and any
     * other value is the password.
     */
    public final int index;
    /**
     * Declared as AccountFormBinding but read only through the AccountFormBindingBase fields,
     * namely the form views and mViewModel.
     */
    public final AccountFormBinding target;

    /**
     * The index is stored unchecked, because every value outside 0 to 3 falls into the password
     * case.
     */
    public RegisterInputListener(AccountFormBinding target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * MutableLiveData.setValue must run on the main thread, and each case returns right after its
     * write. For example, index 3 copies confirmPasswordInput into passwordConfirm, and index 7
     * copies passwordInput into password.
     */
    @Override
    public final void onChange() {
        int index = this.index;
        AccountFormBindingBase form = this.target;
        switch (index) {
            case 0: {
                // The boolean is autoboxed for setValue, so agreed receives TRUE or FALSE and
                // never null from here.
                boolean checked = form.agreeCheckBox.isChecked();
                RegisterViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData agreed = viewModel.agreed;
                    if (agreed != null) {
                        agreed.setValue(checked);
                    }
                }
                return;
            }
            case 1: {
                // getTextString converts the field's text to a String before it is stored.
                String value = TextViewBindingAdapter.getTextString(form.phoneInput);
                RegisterViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData phone = viewModel.phone;
                    if (phone != null) {
                        phone.setValue(value);
                    }
                }
                return;
            }
            case 2: {
                String value = TextViewBindingAdapter.getTextString(form.codeInput);
                RegisterViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData code = viewModel.code;
                    if (code != null) {
                        code.setValue(value);
                    }
                }
                return;
            }
            case 3: {
                String value = TextViewBindingAdapter.getTextString(form.confirmPasswordInput);
                RegisterViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData name = viewModel.passwordConfirm;
                    if (name != null) {
                        name.setValue(value);
                    }
                }
                return;
            }
            default: {
                String value = TextViewBindingAdapter.getTextString(form.passwordInput);
                RegisterViewModel viewModel = form.mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData password = viewModel.password;
                    if (password != null) {
                        password.setValue(value);
                    }
                }
                return;
            }
        }
    }
}
