/*
 * Binds a registration form to RegisterViewModel in both directions. Six LiveData fields
 * (passwordConfirm, countdown, agreed, password, phone and code) are registered under local ids 0
 * to 5. A change to one of them sets its dirty bit through onFieldChange. executeBindings takes
 * and clears the bits under the object's lock, re-reads only the fields whose masks match, and
 * writes the values into the inputs, the checkbox and the save button. The countdown sets both the
 * button's label and whether the button is enabled. Listener fields carry user edits back; they
 * are attached on the pass that carries bit 128, which the constructor sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvonex.runuser.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.RegisterViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class AccountFormBinding extends AccountFormBindingBase {

    /**
     * Maps layout view ids to slots 7 to 12 of the array that mapBindings fills. Of these slots,
     * the constructor uses only 10 (the address layout) and 11 (tips); slots 0 to 6 hold the root
     * and the bound controls.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_name_layout, 7);
        sViewsWithIds.put(R.id.fl_mail_layout, 8);
        sViewsWithIds.put(R.id.fl_phone_layout, 9);
        sViewsWithIds.put(R.id.fl_address_layout, 10);
        sViewsWithIds.put(R.id.tips, 11);
        sViewsWithIds.put(R.id.peopleFlag, 12);
    }

    /**
     * Bits 1 to 32 mark the six observed fields (name, countdown, agreed, password, phone, code), bit
     * 128 means "bind everything", and 256 and 512 are set only inside executeBindings.
     */
    public long mDirtyFlags;

    public AccountFormBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 13, sViewsWithIds));
    }

    /**
     * The casts depend on slot positions: 3 is the save button, 6 the checkbox, 1, 2, 4 and 5 the
     * text inputs, and 0 the ScrollView root. A layout that puts other view types in these slots
     * fails here with ClassCastException.
     */
    private AccountFormBinding(View view, Object[] objArr) {
        super(view,
                (MaterialButton) objArr[3],
                (CheckBox) objArr[6],
                (TextInputEditText) objArr[2],
                (TextInputEditText) objArr[5],
                (TextInputEditText) objArr[1],
                (TextInputEditText) objArr[4],
                (TextView) objArr[11],
                (TextInputLayout) objArr[10]);

        this.mDirtyFlags = -1L;
        saveButton.setTag(null);
        agreeCheckBox.setTag(null);
        phoneInput.setTag(null);
        codeInput.setTag(null);
        confirmPasswordInput.setTag(null);
        passwordInput.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        // setRootTag stores this binding on the root view so that it can be looked up from that
        // view later.
        super.setRootTag(view);
        synchronized (this) {
            // Bit 128 alone still passes every (dirtyFlags & mask) test below, because each mask includes
            // 128, so the first pass binds all fields and attaches the listeners.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Each observed field is re-read and re-registered when its own bit, bit 64 or bit 128 is in
     * the snapshot, and each view is written under the same mask. The flags are taken and zeroed
     * inside the lock, so a change that arrives during the pass sets a new bit for the next pass
     * and is not lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModel may be null. Every LiveData lookup below then yields null, and the views get
        // null text, an unchecked box and an enabled save button with the default label.
        RegisterViewModel viewModel = this.mViewModel;
        String name;
        boolean countingDown;
        Long countdownSeconds;
        String code;
        String password;
        boolean isAgreed;
        String phone;
        boolean buttonEnabled;
        if ((dirtyFlags & 255) != 0) {
            if ((dirtyFlags & 193) != 0) {
                // Despite the variable's name, this reads passwordConfirm, and the value is
                // written to confirmPasswordInput.
                MutableLiveData _name = viewModel != null ? viewModel.passwordConfirm : null;
                // Registering under local id 0 routes later changes of this LiveData to
                // onFieldChange case 0. Passing null drops any earlier registration under that id.
                updateLiveDataRegistration(0, _name);
                if (_name != null) {
                    name = (String) _name.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // 194 is 128 | 64 | 2, so the countdown is re-read on a full bind or when local id 1
            // fires.
            long countdownFlags = dirtyFlags & 194;
            if (countdownFlags != 0) {
                MutableLiveData _countdown = viewModel != null ? viewModel.countdown : null;
                updateLiveDataRegistration(1, _countdown);
                if (_countdown != null) {
                    countdownSeconds = (Long) _countdown.getValue();
                } else {
                    countdownSeconds = null;
                }
                // A null countdownSeconds counts as 0, so the button is enabled and shows the default label
                // whenever no positive id is present.
                long secondsLeft = countdownSeconds == null ? 0L : countdownSeconds;
                // Example: a countdown of 30 gives buttonEnabled false and countingDown true,
                // which sets bit 512. A countdown of 0 or -5 gives the reverse and sets bit 256.
                buttonEnabled = secondsLeft <= 0L;
                countingDown = secondsLeft > 0L;
                // Bit 512 selects the countdown label, bit 256 the default one
                if (countdownFlags != 0) {
                    if (countingDown) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
            } else {
                countdownSeconds = null;
                countingDown = false;
                buttonEnabled = false;
            }
            if ((dirtyFlags & 196) != 0) {
                MutableLiveData _agreed = viewModel != null ? viewModel.agreed : null;
                updateLiveDataRegistration(2, _agreed);
                // safeUnbox turns a null Boolean into false, so the box stays unchecked until
                // agreed holds true.
                isAgreed = ViewDataBinding.safeUnbox(_agreed != null ? (Boolean) _agreed.getValue() : null);
            } else {
                isAgreed = false;
            }
            if ((dirtyFlags & 200) != 0) {
                MutableLiveData _password = viewModel != null ? viewModel.password : null;
                updateLiveDataRegistration(3, _password);
                if (_password != null) {
                    password = (String) _password.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((dirtyFlags & 208) != 0) {
                MutableLiveData _phone = viewModel != null ? viewModel.phone : null;
                updateLiveDataRegistration(4, _phone);
                if (_phone != null) {
                    phone = (String) _phone.getValue();
                } else {
                    phone = null;
                }
            } else {
                phone = null;
            }
            if ((dirtyFlags & 224) != 0) {
                MutableLiveData _code = viewModel != null ? viewModel.code : null;
                updateLiveDataRegistration(5, _code);
                if (_code != null) {
                    code = (String) _code.getValue();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }
        } else {
            // No bit in 255 is set here, so no mask below matches and no view is written; these
            // defaults are never shown.
            code = null;
            name = null;
            countdownSeconds = null;
            countingDown = false;
            buttonEnabled = false;
            isAgreed = false;
            phone = null;
            password = null;
        }
        // With countdownSeconds 30 the countdown text is "30s"; it is built only when bit 512 was set above.
        String countdown = (dirtyFlags & 512) != 0 ? countdownSeconds + "s" : null;
        long countdownFlags = dirtyFlags & 194;
        // Example: with countdown 5, the label is "5s" and the button is disabled. With 0 or null,
        // the label is R.string.register_save and the button is enabled.
        String buttonText = countdownFlags != 0
                ? (!countingDown ? saveButton.getResources().getString(R.string.register_save) : countdown)
                : null;
        if (countdownFlags != 0) {
            TextViewBindingAdapter.setText(this.saveButton, buttonText);
            this.saveButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 196) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, isAgreed);
        }
        // The last argument is the listener that the adapter calls after each change. This is how
        // checkbox and text edits reach the RegisterInputListener fields.
        if ((dirtyFlags & 128) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
        }
        if ((dirtyFlags & 208) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows. A
            // value that a listener echoes back therefore does not re-fire the watcher or move the
            // cursor.
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirtyFlags & 224) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, code);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, name);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * localFieldId is the id that was passed to updateLiveDataRegistration; ids 0 to 5 map to bits
     * 1, 2, 4, 8, 16 and 32. Only fieldId 0 counts as a change. Returning true makes the library
     * schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirst(fieldId);
            case 1:
                return onChangeViewModelSecond(fieldId);
            case 2:
                return onChangeViewModelThird(fieldId);
            case 3:
                return onChangeViewModelFourth(fieldId);
            case 4:
                return onChangeViewModelFifth(fieldId);
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Each onChangeViewModel method sets one bit under the same lock that executeBindings takes. A
     * set bit therefore lands either in the current snapshot or in the next one.
     */
    public final boolean onChangeViewModelFirst(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSecond(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeViewModelThird(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeViewModelFourth(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelFifth(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Indexes 0 to 4 tell the checkbox apart from the four text inputs. As instance initializers,
     * these run right after the superclass constructor returns, so the listeners exist before the
     * first pass attaches them.
     */
    public final RegisterInputListener agreeListener = new RegisterInputListener(this, 0);
    public final RegisterInputListener phoneListener = new RegisterInputListener(this, 1);
    public final RegisterInputListener codeListener = new RegisterInputListener(this, 2);
    public final RegisterInputListener confirmPasswordListener = new RegisterInputListener(this, 3);
    public final RegisterInputListener passwordListener = new RegisterInputListener(this, 4);
}
