/*
 * Two-way binding for the password-reset form: five LiveData fields on the view model feed four
 * text inputs and the code button, and four ForgetPasswordTextListener instances write user edits
 * back. Change callbacks in onFieldChange set bits in dirtyFlags under the object lock.
 * executeBindings takes and clears those bits in one locked step, re-registers only the affected
 * LiveData and pushes only the affected values into the views. The 0x40 bit set in the constructor
 * is what makes the first pass attach the text watchers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.ForgetPasswordViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.melvonex.runuser.R;

/**
 * Dirty bits 0x1 to 0x10 are title, countdown, description, subtitle and link, 0x20 is set by the
 * view model itself, and 0x40 is the initial rebind. Each mask below is one field bit plus 0x60,
 * so a new view model or the first pass refreshes every view.
 */
public final class ForgetPasswordBinding extends AbstractForgetPasswordBinding {

    /**
     * Gives views looked up by id the slots 6 to 10 of the 11-slot bindings array; slot 9 is
     * passed on as inputLayout, while slots 0 to 5 hold the root ScrollView, the button and the
     * four inputs.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.text_input_layout_3, 6);
        viewIdToIndex.put(R.id.text_input_layout_1, 7);
        viewIdToIndex.put(R.id.text_input_layout_5, 8);
        viewIdToIndex.put(R.id.text_input_layout_2, 9);
        viewIdToIndex.put(R.id.reset_button, 10);
    }

    /**
     * Indexes 0 to 3 stand for password, phone, code and confirmation; the four listeners are
     * created once here and attached as text watchers on the first pass.
     */
    public final ForgetPasswordTextListener passwordListener;
    public final ForgetPasswordTextListener phoneListener;
    public final ForgetPasswordTextListener codeListener;
    public final ForgetPasswordTextListener confirmPasswordListener;

    /**
     * Pending-change bits; -1 marks everything dirty until the constructor replaces it with the
     * initial-pass bit 0x40, and every later access in this class happens inside synchronized
     * (this).
     */
    public long dirtyFlags = -1L;

    public ForgetPasswordBinding(View root) {
        // mapBindings collects the root's views into 11 slots, using viewIdToIndex for the views
        // known only by id.
        this(root, ViewDataBinding.mapBindings(root, 11, viewIdToIndex));
    }

    private ForgetPasswordBinding(View root, Object[] bindings) {
        // The argument order follows the layout slots, not field order: password is slot 2, phone 5,
        // code 1, confirmation 4, and the input layout is slot 9.
        super(root, (MaterialButton) bindings[3], (TextInputEditText) bindings[2], (TextInputEditText) bindings[5], (TextInputEditText) bindings[1], (TextInputEditText) bindings[4], (TextInputLayout) bindings[9]);
        passwordListener = new ForgetPasswordTextListener(this, 0);
        phoneListener = new ForgetPasswordTextListener(this, 1);
        codeListener = new ForgetPasswordTextListener(this, 2);
        confirmPasswordListener = new ForgetPasswordTextListener(this, 3);
        // The views are now held in fields, so their tags are cleared once mapBindings has used
        // them to find the views.
        actionButton.setTag(null);
        passwordInput.setTag(null);
        phoneInput.setTag(null);
        codeInput.setTag(null);
        confirmPasswordInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 64 is 0x40, the initial-pass bit; it is set before invalidateAll so the first
            // executeBindings attaches the watchers and, through the 0x60 part of each mask, fills
            // every view.
            dirtyFlags = 64L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the pass sets a new bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ForgetPasswordViewModel viewModel = this.viewModel;
        String viewModelTitle;
        String viewModelDescription;
        String viewModelLink;
        String viewModelSubtitle;
        Long viewModelCountdown;
        boolean buttonEnabled;
        boolean countingDown;
        // 0x7f is every field bit plus 0x20 and 0x40; with none of them set, all locals stay null
        // or false and no view below is touched.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                // updateLiveDataRegistration observes code in slot 0, so later value changes reach
                // onFieldChange with localFieldId 0; a null view model registers null instead and
                // codeInput receives null.
                MutableLiveData title = viewModel != null ? viewModel.code : null;
                updateLiveDataRegistration(0, title);
                viewModelTitle = title != null ? (String) title.getValue() : null;
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableLiveData countdown = viewModel != null ? viewModel.countdown : null;
                updateLiveDataRegistration(1, countdown);
                viewModelCountdown = countdown != null ? (Long) countdown.getValue() : null;
                // A missing countdown counts as zero, which enables the button and shows its
                // default label.
                long countdownValue = viewModelCountdown == null ? 0L : viewModelCountdown;
                // Countdown 0 or -3 gives buttonEnabled true and countingDown false; countdown 12
                // gives the reverse.
                buttonEnabled = countdownValue <= 0L;
                countingDown = countdownValue > 0L;
                // 0x100: button shows the remaining value, 0x80: button shows its default label
                if (countingDown) {
                    // 0x100 and 0x80 are set only on this local copy and never stored, so they
                    // last for this pass alone.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            } else {
                buttonEnabled = false;
                viewModelCountdown = null;
                countingDown = false;
            }
            // Slots 2 to 4 follow the same pattern as slot 0: register the LiveData, then read its
            // current value, with a null view model or LiveData giving null.
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableLiveData description = viewModel != null ? viewModel.passwordConfirm : null;
                updateLiveDataRegistration(2, description);
                viewModelDescription = description != null ? (String) description.getValue() : null;
            } else {
                viewModelDescription = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableLiveData subtitle = viewModel != null ? viewModel.password : null;
                updateLiveDataRegistration(3, subtitle);
                viewModelSubtitle = subtitle != null ? (String) subtitle.getValue() : null;
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                MutableLiveData link = viewModel != null ? viewModel.phone : null;
                updateLiveDataRegistration(4, link);
                viewModelLink = link != null ? (String) link.getValue() : null;
            } else {
                viewModelLink = null;
            }
        } else {
            viewModelLink = null;
            viewModelTitle = null;
            countingDown = false;
            buttonEnabled = false;
            viewModelCountdown = null;
            viewModelSubtitle = null;
            viewModelDescription = null;
        }
        // With countdown 30 the button reads "30s" and stays disabled until the value drops to 0
        // or below.
        String countdownText = (dirtyFlags & 0x100L) != 0L ? viewModelCountdown + "s" : null;
        // The button is refreshed when countdown changed or on 0x20 or 0x40; with countdown 0 it
        // is enabled and its label comes from R.string.get_code.
        long buttonFlags = dirtyFlags & 0x62L;
        String buttonText = buttonFlags != 0L ? (countingDown ? countdownText : actionButton.getResources().getString(R.string.get_code)) : null;
        if (buttonFlags != 0L) {
            // setEnabled and the label change under the same mask, so the enabled state and text
            // are always updated together.
            this.actionButton.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // subtitle feeds passwordInput, link feeds phoneInput, title feeds codeInput and
            // description feeds confirmPasswordInput; ForgetPasswordTextListener writes back along the same pairs.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelSubtitle);
        }
        // 0x40 is only set on the initial binding, so the watchers are attached once
        if ((dirtyFlags & 0x40L) != 0L) {
            // The listener goes in the last, attribute-changed position, so TextViewBindingAdapter
            // calls it on each text change and the typed text reaches the view model.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordListener);
        }
        // phoneInput, codeInput and confirmPasswordInput are written after the watchers are
        // attached on the first pass, while passwordInput is written before.
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelLink);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelTitle);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelDescription);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle(fieldId);
            case 1:
                return onChangeViewModelCountdown(fieldId);
            case 2:
                return onChangeViewModelDescription(fieldId);
            case 3:
                return onChangeViewModelSubtitle(fieldId);
            case 4:
                // Slot 4 is handled inline and sets 0x10, the same way the helper methods below
                // set 0x1 to 0x8.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Sets 0x1, which the 0x61 mask turns into a re-read of code and a refresh of codeInput on the
     * next pass.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4, which the 0x64 mask turns into a refresh of confirmPasswordInput from
     * passwordConfirm.
     */
    public final boolean onChangeViewModelDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, so the next pass recomputes the button's enabled state and label from countdown.
     */
    public final boolean onChangeViewModelCountdown(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, which the 0x68 mask turns into a refresh of passwordInput from password.
     */
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
}
