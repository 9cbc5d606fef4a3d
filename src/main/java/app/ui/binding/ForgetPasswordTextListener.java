/*
 * Writes the text of one form input back into the matching ForgetPasswordViewModel LiveData
 * whenever the watcher attached by ForgetPasswordBinding reports a change. The binding creates
 * four instances with indexes 0 to 3 and keeps them as final fields. onChange reads the owner's
 * current view model on each call, so edits go to whichever view model is set at that moment.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

import viewmodel.ForgetPasswordViewModel;

/**
 * Text-change listener for one input of ForgetPasswordBinding; the index picks which input is read and which
 * view model field receives it.
 */
public final class ForgetPasswordTextListener implements InverseBindingListener {
    public final int index;
    /**
     * Typed as the concrete binding, but onChange only needs the inputs and viewModel declared on
     * the abstract base.
     */
    public final ForgetPasswordBinding owner;

    public ForgetPasswordTextListener(ForgetPasswordBinding owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // Indexes 0 to 2 go to their own cases, and any other value, including 3, writes the
        // confirmation input to description.
        int index = this.index;
        AbstractForgetPasswordBinding owner = this.owner;
        switch (index) {
            case 0: {
                // getTextString turns the input's current text into a String for setValue.
                String newValue = TextViewBindingAdapter.getTextString(owner.passwordInput);
                ForgetPasswordViewModel viewModel = owner.viewModel;
                // With no view model or no password LiveData the typed text is dropped rather than
                // stored; the three other cases follow the same rule.
                if (viewModel != null && (viewModel.password != null)) {
                    viewModel.password.setValue(newValue);
                }
                break;
            }
            case 1: {
                String newValue = TextViewBindingAdapter.getTextString(owner.phoneInput);
                ForgetPasswordViewModel viewModel = owner.viewModel;
                if (viewModel != null && (viewModel.phone != null)) {
                    viewModel.phone.setValue(newValue);
                }
                break;
            }
            case 2: {
                String newValue = TextViewBindingAdapter.getTextString(owner.codeInput);
                ForgetPasswordViewModel viewModel = owner.viewModel;
                if (viewModel != null && (viewModel.code != null)) {
                    viewModel.code.setValue(newValue);
                }
                break;
            }
            default: {
                String newValue = TextViewBindingAdapter.getTextString(owner.confirmPasswordInput);
                ForgetPasswordViewModel viewModel = owner.viewModel;
                if (viewModel != null && (viewModel.passwordConfirm != null)) {
                    viewModel.passwordConfirm.setValue(newValue);
                }
                break;
            }
        }
    }
}
