package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.ContactViewModel;

/**
 * Base binding for the contact inputs (name, phone, address), driven by ContactViewModel.
 */
public abstract class AbstractTextInputBinding extends androidx.databinding.ViewDataBinding {

  public final TextInputEditText inputName;

  public final TextInputLayout layoutInputName;

  public final TextInputEditText inputPhone;

  public final TextInputEditText inputAddress;

  public ContactViewModel mViewModel;

  public AbstractTextInputBinding(View view, TextInputEditText inputName, TextInputEditText inputPhone,
      TextInputEditText inputAddress, TextInputLayout layoutInputName) {
    // The 3 matches the observed fields address, phone and name, local ids 0 to 2 in
    // TextInputBindingImpl.
    super(3, view, null);
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputAddress = inputAddress;
    this.layoutInputName = layoutInputName;
  }
}
