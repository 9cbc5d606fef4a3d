package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.ChangePasswordViewModel;

/**
 * Base binding for the password inputs (old, new, confirmation), driven by ChangePasswordViewModel.
 */
public abstract class ChangePasswordBindingBase extends androidx.databinding.ViewDataBinding {

  public final TextInputEditText inputOldPassword;

  public final TextInputLayout layoutPasswordConfirm;

  public final TextInputEditText inputNewPassword;

  public final TextInputEditText inputPasswordConfirm;

  /**
   * Read on every bind and every text change. While it is null, binds clear the inputs and typed
   * text is dropped.
   */
  public ChangePasswordViewModel mViewModel;

  /**
   * The three inputs share a type, so a wrong argument order still compiles and crosses old, new
   * and confirmation.
   */
  public ChangePasswordBindingBase(View view, TextInputEditText inputOldPassword, TextInputEditText inputNewPassword,
      TextInputEditText inputPasswordConfirm, TextInputLayout layoutPasswordConfirm) {
    // The 3 matches the observed fields address, phone and name, local ids 0 to 2 in
    // ChangePasswordBinding.
    super(3, view, null);
    this.inputOldPassword = inputOldPassword;
    this.inputNewPassword = inputNewPassword;
    this.inputPasswordConfirm = inputPasswordConfirm;
    this.layoutPasswordConfirm = layoutPasswordConfirm;
  }
}
