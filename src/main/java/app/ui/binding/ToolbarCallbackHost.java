package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import databinding.ActionListener;
import model.SearchViewModel;
import util.BindingAdapters;

/**
 * Two-way binding listener for SwipeListBinding: kind 0 writes the state of the
 * select-all box into the view model, any other kind the search input text.
 */
public final class ToolbarCallbackHost implements ActionListener {

    public final int kind;
    public final SwipeListBinding owner;

    public ToolbarCallbackHost(SwipeListBinding binding, int kind) {
        this.kind = kind;
        this.owner = binding;
    }

    @Override
    public final void onChanged() {
        // Fields are copied to locals; a kind other than 0 is treated as the search input, not
        // rejected.
        int kind = this.kind;
        SwipeListBinding owner = this.owner;
        switch (kind) {
            case 0: {
                boolean current = owner.selectAll.isChecked();
                SearchViewModel vm = owner.viewModel;
                // Writes are skipped when the view model or its LiveData is null, so edits made
                // before a view model is set are dropped.
                if (vm != null) {
                    MutableLiveData<Boolean> live = vm.allChecked;
                    if (live != null) {
                        // setValue must run on the main thread; this is a UI callback, so it does.
                        live.setValue(current);
                    }
                }
                return;
            }
            default: {
                String text = BindingAdapters.getText(owner.searchInput);
                SearchViewModel state = owner.viewModel;
                if (state != null) {
                    MutableLiveData<String> live = state.searchText;
                    if (live != null) {
                        live.setValue(text);
                    }
                }
                return;
            }
        }
    }
}
