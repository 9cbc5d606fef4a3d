/*
 * Binds a login-style layout to a LoginViewModel through the androidx data-binding runtime. A
 * checkbox and two text inputs show the view model's username, agreed and password LiveData
 * values, and three LoginInputListener instances are attached to those same views once. LiveData
 * callbacks arrive through onFieldChange, which sets one dirtyFlags bit per source.
 * executeBindings later takes the mask under the lock, re-registers and reads only the flagged
 * sources, and writes only the matching views. The constructor maps the views and sets the initial
 * bit before the first rebind request.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.melvonex.runuser.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import viewmodel.LoginViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class LoginBinding extends LoginBindingBase {
    /**
     * Maps view ids to slots 4 to 13 of the array built by mapBindings; slots 0 to 3 are not in
     * this map.
     */
    public static final SparseIntArray idToIndex;
    /**
     * The second argument (0, 1, 2) tells the three listeners apart; executeBindings puts
     * rememberListener on the checkbox, accountListener on nameInput and passwordListener on
     * phoneInput.
     */
    public final LoginInputListener rememberListener = new LoginInputListener(this, 0);
    public final LoginInputListener accountListener = new LoginInputListener(this, 1);
    public final LoginInputListener passwordListener = new LoginInputListener(this, 2);
    /**
     * Read and written only inside synchronized (this) blocks, so a bit set by onFieldChange on
     * another thread is not lost between executeBindings reading the mask and clearing it.
     */
    public long dirtyFlags;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.submit_button, 4);
        idToIndex.put(R.id.title_text, 5);
        idToIndex.put(R.id.name_layout, 6);
        idToIndex.put(R.id.phone_layout, 7);
        idToIndex.put(R.id.divider_text, 8);
        idToIndex.put(R.id.contact_button, 9);
        idToIndex.put(R.id.cancel_button, 10);
        idToIndex.put(R.id.camera_button, 11);
        idToIndex.put(R.id.top_divider, 12);
        idToIndex.put(R.id.save_button, 13);
    }

    public LoginBinding(View root) {
        // Fourteen slots: index 0 is the root ScrollView, 1 to 3 the bound inputs and checkbox,
        // and 4 to 13 the id-mapped views.
        this(root, ViewDataBinding.mapBindings(root, 14, idToIndex));
    }

    private LoginBinding(View root, Object[] bindings) {
        // Slot 3 becomes checkBox, 1 nameInput and 2 phoneInput; slots 12 and 8 go to the base
        // class as a View and a TextView.
        super(root,
                (CheckBox) bindings[3],
                (View) bindings[12],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2],
                (TextView) bindings[8]);
        // Replaced by 16 below, before any rebind can run.
        dirtyFlags = -1;
        // Drops the tag that placed the view in its slot.
        this.checkBox.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 16 alone means a full first bind: every mask tested in executeBindings includes
            // 16, so all three sources are registered and read and the listeners are attached.
            this.dirtyFlags = 16;
        }
        // Schedules executeBindings; without it the views stay empty until some field changes.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit, including the initial 16, is still set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot given to updateRegistration: 0 account, 1 remember, 2 password.
        // Only fieldId 0 marks a bit; any other id returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0:
                return onChangeAccount(fieldId);
            case 1:
                return onChangeRemember(fieldId);
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeRemember(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAccount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String account;
        // Reading and zeroing the mask in one locked step lets changes arriving during this pass
        // set fresh bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel loginViewModel = this.viewModel;
        boolean remember = false;
        String password = null;
        // Bits 1, 2 and 4 mark the account, remember and password data; bit 16 is the initial bind.
        if ((31 & flags) != 0) {
            // 25 is 16|8|1. Example: with flags 4 (only the password changed), 31&4 passes, 25&4
            // and 26&4 are 0 and 28&4 is 4, so only the password is read and only phoneInput is
            // rewritten.
            if ((flags & 25) != 0) {
                MutableLiveData accountData = loginViewModel != null ? loginViewModel.username : null;
                // Registering a null source leaves slot 0 with nothing observed when there is no
                // view model.
                updateRegistration(0, accountData);
                account = accountData != null ? (String) accountData.getValue() : null;
            } else {
                account = null;
            }
            if ((flags & 26) != 0) {
                MutableLiveData rememberData = loginViewModel != null ? loginViewModel.agreed : null;
                updateRegistration(1, rememberData);
                // safeUnbox turns a null Boolean into false, so the checkbox is unchecked when
                // there is no view model or value.
                remember = ViewDataBinding.safeUnbox(rememberData != null ? (Boolean) rememberData.getValue() : null);
            }
            if ((flags & 28) != 0) {
                MutableLiveData passwordData = loginViewModel != null ? loginViewModel.password : null;
                updateRegistration(2, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                }
            }
        } else {
            account = null;
        }
        if ((26 & flags) != 0) {
            // Guarded by the same mask 26 as the read above, so remember is never written from its
            // false default unless it was read.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, remember);
        }
        if ((16 & flags) != 0) {
            // Only on the initial bind: the listeners are installed once, not on every value
            // change.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.rememberListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.accountListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.passwordListener);
        }
        if ((25 & flags) != 0) {
            // account is null when its mask skipped it, but this write sits behind the same mask
            // 25, so a skipped value never clears the field.
            TextViewBindingAdapter.setText(this.nameInput, account);
        }
        if ((flags & 28) != 0) {
            // phoneInput receives the password value, matching the passwordListener pairing above.
            TextViewBindingAdapter.setText(this.phoneInput, password);
        }
    }
}
