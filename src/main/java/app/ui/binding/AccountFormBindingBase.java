/*
 * Abstract data-binding class for a phone registration form: the save button, the agreement
 * checkbox, four text inputs, an error text and an input layout, plus the RegisterViewModel.
 * RegisterInputListener reads the checkbox and the four inputs and writes their values into the
 * view model's LiveData, and skips the write when mViewModel is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import viewmodel.RegisterViewModel;

/**
 * Base binding for the edit form, holding the input views and the RegisterViewModel they write to.
 */
public abstract class AccountFormBindingBase extends ViewDataBinding {
    /**
     * RegisterInputListener looks this field up on every change instead of keeping a copy, so a
     * view model assigned later still receives the writes. While it is null, each write does
     * nothing.
     */
    public RegisterViewModel mViewModel;
    public final MaterialButton saveButton;
    public final CheckBox agreeCheckBox;
    public final TextInputEditText phoneInput;
    public final TextInputEditText codeInput;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText passwordInput;
    public final TextView errorText;
    public final TextInputLayout inputLayout;

    public AccountFormBindingBase(View root, MaterialButton saveButton, CheckBox agreeCheckBox,
                                   TextInputEditText phoneInput, TextInputEditText codeInput,
                                   TextInputEditText confirmPasswordInput,
                                   TextInputEditText passwordInput, TextView errorText,
                                   TextInputLayout inputLayout) {
        super(6, root, null);
        this.saveButton = saveButton;
        this.agreeCheckBox = agreeCheckBox;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.passwordInput = passwordInput;
        this.errorText = errorText;
        this.inputLayout = inputLayout;
    }
}
