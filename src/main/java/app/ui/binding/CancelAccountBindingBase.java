/*
 * Base binding for the account cancellation form. It holds the buttons, the agreement checkbox,
 * the code input and the two toggled rows as final fields set once in the constructor, plus the
 * CancelAccountViewModel that CancelAccountBinding reads and CancelAccountInputListener writes to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import viewmodel.CancelAccountViewModel;

public abstract class CancelAccountBindingBase extends androidx.databinding.ViewDataBinding {

  public final MaterialButton buttonCancel;

  public final MaterialButton buttonConfirm;

  public final MaterialCheckBox checkboxAgree;

  /**
   * May be null; the binding then shows nulls and false, and the listener's writes are dropped.
   */
  public CancelAccountViewModel mViewModel;

  /**
   * Shown or hidden together with textInputLayout, based on the view model's enabled and visible
   * values.
   */
  public final LinearLayout textInput;

  public final LinearLayout textInputLayout;

  public final TextInputEditText textInputText;

  public final TextView textMessage;

  public CancelAccountBindingBase(View view, MaterialButton buttonConfirm, MaterialButton buttonCancel,
      MaterialCheckBox checkboxAgree, TextInputEditText textInputText, LinearLayout textInput,
      TextView textMessage, LinearLayout textInputLayout) {
    // The 6 matches the six observable fields CancelAccountBinding watches, local field ids 0 to 5 in
    // its M method.
    super(6, view, null);
    this.buttonConfirm = buttonConfirm;
    this.buttonCancel = buttonCancel;
    this.checkboxAgree = checkboxAgree;
    this.textInputText = textInputText;
    this.textInput = textInput;
    this.textMessage = textMessage;
    this.textInputLayout = textInputLayout;
  }
}
