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
import viewmodel.UserViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class AccountFormBinding extends AbstractEditFormBinding {

    /**
     * Maps each tagged view id to its slot in the array built by mapBindings; slots 0 to 6 are
     * filled from bound views, so these start at 7.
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
     * Bits 1 to 32 mark the six observed fields (name, userId, agreed, password, phone, code), bit
     * 128 means "bind everything", and 256 and 512 are set only inside executeBindings.
     */
    public long mDirtyFlags;

    public AccountFormBinding(View root) {
        // The 13 must stay one more than the highest slot index in use, here 12.
        this(root, ViewDataBinding.mapBindings(root, 13, sViewsWithIds));
    }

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

        // Starting at -1 keeps every bit set until the constructor narrows it to the full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        saveButton.setTag(null);
        rememberCheckBox.setTag(null);
        nameInput.setTag(null);
        emailInput.setTag(null);
        phoneInput.setTag(null);
        addressInput.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        super.setRootTag(view);
        synchronized (this) {
            // Bit 128 alone still passes every (j & mask) test below, because each mask includes
            // 128, so the first pass binds all fields and attaches the listeners.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserViewModel viewModel = this.mViewModel;
        String name;
        boolean hasUserId;
        Long userId;
        String code;
        String password;
        boolean isAgreed;
        String phone;
        boolean buttonEnabled;
        // 255 is the union of the six field bits and the full-rebind bit; when none are set, every
        // value falls back to null or false.
        if ((j & 255) != 0) {
            if ((j & 193) != 0) {
                MutableLiveData _name = viewModel != null ? viewModel.name : null;
                updateLiveDataRegistration(0, _name);
                if (_name != null) {
                    name = (String) _name.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            long j2 = j & 194;
            if (j2 != 0) {
                MutableLiveData _userId = viewModel != null ? viewModel.countdown : null;
                updateLiveDataRegistration(1, _userId);
                if (_userId != null) {
                    userId = (Long) _userId.getValue();
                } else {
                    userId = null;
                }
                // A null userId counts as 0, so the button is enabled and shows the default label
                // whenever no positive id is present.
                long j5 = userId == null ? 0L : userId;
                buttonEnabled = j5 <= 0L;
                hasUserId = j5 > 0L;
                // Bit 512 selects the countdown label, bit 256 the default one
                if (j2 != 0) {
                    if (hasUserId) {
                        j |= 512L;
                    } else {
                        j |= 256L;
                    }
                }
            } else {
                userId = null;
                hasUserId = false;
                buttonEnabled = false;
            }
            if ((j & 196) != 0) {
                MutableLiveData _agreed = viewModel != null ? viewModel.agreed : null;
                updateLiveDataRegistration(2, _agreed);
                isAgreed = ViewDataBinding.safeUnbox(_agreed != null ? (Boolean) _agreed.getValue() : null);
            } else {
                isAgreed = false;
            }
            if ((j & 200) != 0) {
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
            if ((j & 208) != 0) {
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
            if ((j & 224) != 0) {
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
            code = null;
            name = null;
            userId = null;
            hasUserId = false;
            buttonEnabled = false;
            isAgreed = false;
            phone = null;
            password = null;
        }
        // With userId 30 the countdown text is "30s"; it is built only when bit 512 was set above.
        String countdown = (j & 512) != 0 ? userId + "s" : null;
        long j2 = j & 194;
        String buttonText = j2 != 0
                ? (!hasUserId ? saveButton.getResources().getString(R.string.register_save) : countdown)
                : null;
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.saveButton, buttonText);
            this.saveButton.setEnabled(buttonEnabled);
        }
        if ((j & 196) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, isAgreed);
        }
        // Listeners are attached only on the full-rebind pass, not on every value change.
        if ((j & 128) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, firstCallback);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, secondCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, thirdCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, fourthCallback);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, fifthCallback);
        }
        if ((j & 208) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, phone);
        }
        if ((j & 224) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, code);
        }
        if ((j & 193) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, name);
        }
        if ((j & 200) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, password);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                return onChangeViewModelFirst(i2);
            case 1:
                return onChangeViewModelSecond(i2);
            case 2:
                return onChangeViewModelThird(i2);
            case 3:
                return onChangeViewModelFourth(i2);
            case 4:
                return onChangeViewModelFifth(i2);
            case 5:
                if (i2 == 0) {
                    synchronized (this) {
                        // Slot 5 is the code field, whose mask in executeBindings is 224, that is
                        // 32 plus 128.
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelFirst(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSecond(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeViewModelThird(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeViewModelFourth(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelFifth(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final FormFieldListener firstCallback = new FormFieldListener(this, 0);
    public final FormFieldListener secondCallback = new FormFieldListener(this, 1);
    public final FormFieldListener thirdCallback = new FormFieldListener(this, 2);
    public final FormFieldListener fourthCallback = new FormFieldListener(this, 3);
    public final FormFieldListener fifthCallback = new FormFieldListener(this, 4);
}
