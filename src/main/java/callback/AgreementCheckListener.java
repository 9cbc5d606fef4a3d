/*
 * Inverse binding listener for the agreement screen. When the check box changes, it writes the
 * box's state into the bound AgreementViewModel's checked LiveData.
 */
package callback;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.AgreementBinding;
import viewmodel.AgreementViewModel;

/** Two-way listener of activity_agreement: copies the check box state into viewModel.checked. */
public final class AgreementCheckListener implements InverseBindingListener {
    public final int id;
    public final AgreementBinding binding;

    public AgreementCheckListener(int id, AgreementBinding binding) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public void onChange() {
        AgreementViewModel viewModel = binding.viewModel;
        // Skips the write when no view model is bound yet or its checked field is null.
        MutableLiveData<Boolean> checked = viewModel != null ? viewModel.checked : null;
        if (checked != null) checked.setValue(binding.checkBox.isChecked());
    }
}
