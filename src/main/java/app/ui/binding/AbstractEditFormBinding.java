package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import viewmodel.UserViewModel;

/**
 * Base binding for the edit form, holding the input views and the UserViewModel they write to.
 */
public abstract class AbstractEditFormBinding extends ViewDataBinding {
    public UserViewModel mViewModel;
    public final MaterialButton saveButton;
    public final CheckBox rememberCheckBox;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextView errorText;
    public final TextInputLayout inputLayout;

    public AbstractEditFormBinding(View root, MaterialButton saveButton, CheckBox rememberCheckBox,
                                   TextInputEditText nameInput, TextInputEditText emailInput,
                                   TextInputEditText phoneInput,
                                   TextInputEditText addressInput, TextView errorText,
                                   TextInputLayout inputLayout) {
        // Six LiveData slots are reserved for the form's observed values.
        super(6, root, null);
        this.saveButton = saveButton;
        this.rememberCheckBox = rememberCheckBox;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.errorText = errorText;
        this.inputLayout = inputLayout;
    }
}
