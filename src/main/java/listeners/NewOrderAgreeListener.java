/*
 * Data binding calls onChange when the agreement check box changes. It copies the box's checked
 * state into the view model's agreeChecked. Nothing is written while the binding has no view model
 * or that LiveData is null.
 */
package listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.NewOrderBinding;
import viewmodel.NewOrderViewModel;

/** Two-way listener of activity_new_order: copies the agreement check box into viewModel.agreeChecked. */
public final class NewOrderAgreeListener implements InverseBindingListener {
    public final int id;
    public final NewOrderBinding binding;

    public NewOrderAgreeListener(int id, NewOrderBinding binding) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public void onChange() {
        NewOrderViewModel viewModel = binding.mViewModel;
        MutableLiveData agreeChecked = viewModel != null ? viewModel.agreeChecked : null;
        // LiveData.setValue must run on the main thread.
        if (agreeChecked != null) agreeChecked.setValue(binding.cbAgree.isChecked());
    }
}
