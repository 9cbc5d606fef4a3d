package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import viewmodel.TextViewModel;

/**
 * Holds the TextViewModel read by subclasses when they bind.
 */
public abstract class ViewModelBindingBase extends ViewDataBinding {
    public TextViewModel viewModel;

    public ViewModelBindingBase(int fieldCount, View root, Object component) {
        super(fieldCount, root, component);

    }

}
