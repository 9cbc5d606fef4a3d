/*
 * Carries view edits back to the RechargeViewModel for two-way binding. onChange reads the current
 * check box state or input text from its owning binding and stores it in the matching LiveData.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.InverseBindingListener;
import model.RechargeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binding listener for RechargeBinding: kind 0 writes the state of the
 * select-all box into the view model, any other kind the search input text.
 */
public final class RechargeInputListener implements InverseBindingListener {

    /**
     * Fixed at construction; only 0 is special-cased, so every other value selects the input-text
     * path.
     */
    public final int kind;
    public final RechargeBinding owner;

    public RechargeInputListener(RechargeBinding binding, int kind) {
        this.kind = kind;
        this.owner = binding;
    }

    @Override
    public final void onChange() {
        int kind = this.kind;
        RechargeBinding owner = this.owner;
        switch (kind) {
            case 0: {
                boolean current = owner.selectAllBox.isChecked();
                // The view model and its LiveData are read at call time, and the write is skipped
                // if either is null, so an event before the model is set is dropped.
                RechargeViewModel vm = owner.viewModel;
                if (vm != null) {
                    MutableLiveData<Boolean> live = vm.selectAll;
                    if (live != null) {
                        live.setValue(current);
                    }
                }
                return;
            }
            default: {
                String text = TextViewBindingAdapter.getTextString(owner.inputEdit);
                RechargeViewModel state = owner.viewModel;
                if (state != null) {
                    // Same null rule as the check box path: nothing is stored unless both the
                    // model and its inputText exist.
                    MutableLiveData<String> live = state.inputText;
                    if (live != null) {
                        live.setValue(text);
                    }
                }
                return;
            }
        }
    }
}
