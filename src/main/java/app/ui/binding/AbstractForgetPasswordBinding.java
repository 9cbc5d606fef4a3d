/*
 * Base binding for the password-reset screen. It holds the view model and the button, four inputs
 * and input layout that the concrete binding drives, and asks the data binding base class for five
 * observable slots.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.ForgetPasswordViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractForgetPasswordBinding extends ViewDataBinding {
    public ForgetPasswordViewModel viewModel;
    public final MaterialButton actionButton;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText codeInput;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputLayout inputLayout;

    public AbstractForgetPasswordBinding(View root, MaterialButton actionButton, TextInputEditText passwordInput, TextInputEditText phoneInput, TextInputEditText codeInput, TextInputEditText confirmPasswordInput, TextInputLayout inputLayout) {
        // The five slots match the five LiveData registrations, indexes 0 to 4, that
        // ForgetPasswordBinding makes in executeBindings; the binding component is null.
        super(5, root, null);
        this.actionButton = actionButton;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.inputLayout = inputLayout;
    }
}
