/*
 * Holds an AgreementViewModel and final references to one button and one check box for the
 * agreement screen.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.ViewDataBinding;
import viewmodel.AgreementViewModel;

public abstract class AgreementBindingBase extends ViewDataBinding {

    public AgreementViewModel viewModel;

    public final MaterialButton checkBtn;

    public final MaterialCheckBox checkBox;

    public AgreementBindingBase(View root, MaterialButton checkBtn, MaterialCheckBox checkBox) {
        // Passes 1, reserving a single observable slot.
        super(1, root, null);
        this.checkBtn = checkBtn;
        this.checkBox = checkBox;
    }
}
