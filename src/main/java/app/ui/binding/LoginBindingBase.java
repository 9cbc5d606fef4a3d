/*
 * Base binding for the login screen, holding the LoginViewModel and the check box, divider, two
 * inputs and label that a subclass binds; it reserves three observable slots and passes no binding
 * component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import viewmodel.LoginViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {

    public LoginViewModel viewModel;

    public final CheckBox checkBox;

    public final View divider;

    public final TextInputEditText nameInput;

    public final TextInputEditText phoneInput;

    public final TextView label;

    public LoginBindingBase(View root, CheckBox checkBox, View divider, TextInputEditText nameInput, TextInputEditText phoneInput, TextView label) {
        super(3, root, null);
        this.checkBox = checkBox;
        this.divider = divider;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.label = label;
    }
}
