/*
 * Abstract base holding the four views and the view model that BindPhoneBinding binds. Its
 * constructor passes 4 to ViewDataBinding, one for each LiveData slot (0 to 3) the subclass
 * registers.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melvonex.runuser.ui.widget.InfoBar;

import androidx.databinding.ViewDataBinding;
import viewmodel.BindPhoneViewModel;

public abstract class BindPhoneBindingBase extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final InfoBar infoBar;
    public final TextInputEditText firstEdit;
    public final TextInputEditText secondEdit;
    /**
     * May be null; the subclass and the text listeners then skip every LiveData read or write.
     */
    public BindPhoneViewModel viewModel;

    public BindPhoneBindingBase(View view, MaterialButton submitBtn,
                               TextInputEditText firstEdit, TextInputEditText secondEdit, InfoBar infoBar) {
        super(4, view, null);

        this.submitButton = submitBtn;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.infoBar = infoBar;
    }
}
