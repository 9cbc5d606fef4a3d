package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import viewmodel.UserSubDetailViewModel;

/**
 * Holds the UserSubDetailViewModel read by subclasses when they bind.
 */
public abstract class UserSubDetailBindingBase extends ViewDataBinding {
    /**
     * Not final; subclasses read it on each bind pass, and null formats the title with a null
     * argument.
     */
    public UserSubDetailViewModel viewModel;

    public UserSubDetailBindingBase(int fieldCount, View root, Object component) {
        super(fieldCount, root, component);

    }

}
