package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;
import viewmodel.UserSubLoginViewModel;

/**
 * Base for a form with one action button and two text fields backed by UserSubLoginViewModel; the 2
 * passed up is the number of observed fields.
 */
public abstract class UserSubLoginBindingBase extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    /**
     * Not final; null makes the subclass bind null text and makes the text listeners drop what
     * they read.
     */
    public UserSubLoginViewModel viewModel;

    public UserSubLoginBindingBase(View root, MaterialButton actionButton, TextInputEditText inputEditText,
                            TextInputEditText inputEditText2) {
        super(2, root, null);
        // The 2 passed to super gives two observed slots: the subclass uses slot 0 for username
        // and slot 1 for password.
        this.actionButton = actionButton;
        this.firstInput = inputEditText;
        this.secondInput = inputEditText2;
    }

}
