/*
 * Copies user edits from the cancellation form back into CancelAccountViewModel: mode 0 pushes the
 * checkbox state into checked, and any other mode pushes the code text into code. Each write
 * notifies the LiveData's observers, which can mark CancelAccountBinding dirty for a rebind.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import viewmodel.CancelAccountViewModel;

public final class CancelAccountInputListener implements androidx.databinding.InverseBindingListener {
  /**
   * Fixed at construction; CancelAccountBinding creates modes 0 and 1.
   */
  public final int mode;

  public final CancelAccountBinding binding;

  public CancelAccountInputListener(CancelAccountBinding binding, int mode) {
    this.mode = mode;
    this.binding = binding;
  }

  @Override
  public final void onChange() {
    CancelAccountBindingBase binding = this.binding;
    switch (mode) {
      case 0: {
        boolean dataCheckboxCheck = binding.checkboxAgree.isChecked();
        CancelAccountViewModel viewModel = binding.mViewModel;
        // A missing view model or LiveData silently drops the edit.
        if (viewModel != null) {
          MutableLiveData viewModelChecked = viewModel.checked;
          if (viewModelChecked != null) {
            viewModelChecked.setValue(dataCheckboxCheck);
          }
        }
        return;
      }
      default: {
        String dataTextInputTextGetText = TextViewBindingAdapter.getTextString(binding.textInputText);
        CancelAccountViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
          MutableLiveData viewModelCode = viewModel.code;
          if (viewModelCode != null) {
            viewModelCode.setValue(dataTextInputTextGetText);
          }
        }
        return;
      }
    }
  }
}
