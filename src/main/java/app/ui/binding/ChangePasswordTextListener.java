/*
 * Copies typed text from one password field back into ChangePasswordViewModel: mode 0 reads
 * inputOldPassword into oldPassword, mode 1 reads inputNewPassword into newPassword, and any other
 * mode reads inputPasswordConfirm into passwordConfirm.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import viewmodel.ChangePasswordViewModel;

/**
 * Two-way text listener. Mode 0 writes the name, mode 1 writes the phone, and any other mode
 * writes the address into ChangePasswordViewModel.
 */
public final class ChangePasswordTextListener implements androidx.databinding.InverseBindingListener {
  /**
   * ChangePasswordBinding creates one listener for each of modes 0, 1 and 2 and attaches them as
   * text watchers on its first binding pass.
   */
  public final int mode;

  public final ChangePasswordBinding binding;

  public ChangePasswordTextListener(ChangePasswordBinding binding, int mode) {
    this.mode = mode;
    this.binding = binding;
  }

  @Override
  public final void onChange() {
    ChangePasswordBindingBase binding = this.binding;
    switch (mode) {
      case 0: {
        // The setValue below notifies the observer that ChangePasswordBinding registered for this
        // field, which marks its bit dirty for a rebind.
        String dataInputOldPasswordGetText = TextViewBindingAdapter.getTextString(binding.inputOldPassword);
        ChangePasswordViewModel viewModel = binding.mViewModel;
        // With no view model or no LiveData, the text is not stored anywhere.
        if (viewModel != null) {
          MutableLiveData viewModelName = viewModel.oldPassword;
          if (viewModelName != null) {
            viewModelName.setValue(dataInputOldPasswordGetText);
          }
        }
        return;
      }
      case 1: {
        String dataInputNewPasswordGetText = TextViewBindingAdapter.getTextString(binding.inputNewPassword);
        ChangePasswordViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
          MutableLiveData viewModelPhone = viewModel.newPassword;
          if (viewModelPhone != null) {
            viewModelPhone.setValue(dataInputNewPasswordGetText);
          }
        }
        return;
      }
      default: {
        String dataInputPasswordConfirmGetText = TextViewBindingAdapter.getTextString(binding.inputPasswordConfirm);
        ChangePasswordViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
          MutableLiveData viewModelAddress = viewModel.passwordConfirm;
          if (viewModelAddress != null) {
            viewModelAddress.setValue(dataInputPasswordConfirmGetText);
          }
        }
        return;
      }
    }
  }
}
