package app.ui.binding;

import adapter.BindingAdapters;
import androidx.lifecycle.G_2;

import viewmodel.ContactViewModel;

/**
 * Two-way text listener. Mode 0 writes the name, mode 1 writes the phone, and any other mode
 * writes the address into ContactViewModel.
 */
public final class TextChangeListener2 implements W.d_2 {
  public final int mode;

  public final TextInputBindingImpl binding;

  public TextChangeListener2(TextInputBindingImpl binding, int mode) {
    this.mode = mode;
    this.binding = binding;
  }

  @Override
  public final void h() {
    AbstractTextInputBinding binding = this.binding;
    switch (mode) {
      case 0: {
        String dataInputNameGetText = BindingAdapters.getText(binding.inputName);
        ContactViewModel viewModel = binding.mViewModel;
        // With no view model or no target field, the typed text is dropped without error.
        if (viewModel != null) {
          G_2 viewModelName = viewModel.name;
          if (viewModelName != null) {
            viewModelName.j(dataInputNameGetText);
          }
        }
        return;
      }
      case 1: {
        String dataInputPhoneGetText = BindingAdapters.getText(binding.inputPhone);
        ContactViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
          G_2 viewModelPhone = viewModel.phone;
          if (viewModelPhone != null) {
            viewModelPhone.j(dataInputPhoneGetText);
          }
        }
        return;
      }
      default: {
        String dataInputAddressGetText = BindingAdapters.getText(binding.inputAddress);
        ContactViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
          G_2 viewModelAddress = viewModel.address;
          if (viewModelAddress != null) {
            viewModelAddress.j(dataInputAddressGetText);
          }
        }
        return;
      }
    }
  }
}
