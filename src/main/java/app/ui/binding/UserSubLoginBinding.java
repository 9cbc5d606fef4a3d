/*
 * Binds UserSubLoginViewModel's username and password LiveData to firstInput and secondInput in
 * both directions. LiveData changes set bit 1 (username) or bit 2 (password) through
 * onFieldChange. The constructor sets bit 8, whose pass also attaches the two
 * UserSubLoginTextListener watchers that write typed text back. executeBindings takes the bits
 * under the lock and touches only the input whose mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melvonex.runuser.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.UserSubLoginViewModel;

public final class UserSubLoginBinding extends UserSubLoginBindingBase {
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.formControls, 3);
        viewIdToIndex.put(R.id.fl_phone_layout, 4);
        viewIdToIndex.put(R.id.loginButton, 5);
    }
    public long dirtyFlags;

    public UserSubLoginBinding(View root) {
        // Six slots: 0 is the ScrollView root, 1 and 2 are the inputs, and 3 to 5 are the ids in
        // viewIdToIndex; slot 5 is passed up as the action button.
        this(root, ViewDataBinding.mapBindings(root, 6, viewIdToIndex));
    }

    private UserSubLoginBinding(View root, Object[] bindings) {
        super(root,
                (MaterialButton) bindings[5],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2]);
        this.dirtyFlags = -1L;
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        super.setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String userName = null;
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UserSubLoginViewModel viewModel = this.viewModel;
        String password = null;

        // Mask 13 is 8 | 4 | 1 and mask 14 is 8 | 4 | 2. A password change (bit 2) re-reads and
        // rewrites only secondInput, leaving firstInput untouched.
        if ((flags & 15) != 0L) {
            if ((flags & 13) != 0L) {
                MutableLiveData liveData = (viewModel != null) ? viewModel.username : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    userName = (String) liveData.getValue();
                }
            }

            if ((flags & 14) != 0L) {
                MutableLiveData liveData = (viewModel != null) ? viewModel.password : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    password = (String) liveData.getValue();
                }
            }

        }

        if ((flags & 13) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, userName);
        }

        // Within this class, only the constructor sets bit 8, so the watchers are attached on the
        // first pass. Each watcher's listener copies edits into the matching LiveData.
        if ((flags & 8) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondTextListener);
        }

        if ((flags & 14) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, password);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public final boolean onChangeViewModelFirst(int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Index 0 is username and index 1 is password, as registered in executeBindings. Only fieldId
     * 0 sets a bit and returns true.
     */
    @Override
    public final boolean onFieldChange(int index, int fieldId, Object data) {
        if (index == 0) {
            return this.onChangeViewModelFirst(fieldId);
        }else if (index == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }else{
            return false;
        }
    }


    /**
     * Index 0 makes a listener handle firstInput and username; any other index makes it handle
     * secondInput and password.
     */
    public final UserSubLoginTextListener firstTextListener = new UserSubLoginTextListener(this, 0);
    public final UserSubLoginTextListener secondTextListener = new UserSubLoginTextListener(this, 1);
}
