package app.ui.binding;

import adapter.BindingAdapters;
import androidx.lifecycle.G_2;

import viewmodel.FormViewModel;

/**
 * Two-way listener for the form. Mode 0 copies the checkbox state into viewModel.checked, and any
 * other mode copies the input text into viewModel.code.
 */
public final class FormListener implements W.d_2 {
  public final int mode;

  public final FormBindingImpl binding;

  public FormListener(FormBindingImpl binding, int mode) {
    this.mode = mode;
    this.binding = binding;
  }

  @Override
  public final void h() {
    AbstractFormBinding binding = this.binding;
    switch (mode) {
      case 0: {
        boolean dataCheckboxCheck = binding.checkboxAgree.isChecked();
        FormViewModel viewModel = binding.mViewModel;
        // With no view model or no target field, the change in the view is dropped without error.
        if (viewModel != null) {
          G_2 viewModelChecked = viewModel.checked;
          if (viewModelChecked != null) {
            viewModelChecked.j(dataCheckboxCheck);
          }
        }
        return;
      }
      default: {
        String dataTextInputTextGetText = BindingAdapters.getText(binding.textInputText);
        FormViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
          G_2 viewModelCode = viewModel.code;
          if (viewModelCode != null) {
            viewModelCode.j(dataTextInputTextGetText);
          }
        }
        return;
      }
    }
  }
}
