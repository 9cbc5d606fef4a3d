/*
 * Binds the phone-change form to BindPhoneViewModel through four observed LiveData slots: 0 is
 * currentMobile for the info bar, 1 is phone for secondEdit, 2 is countdown for the submit button
 * and 3 is code for firstEdit. onFieldChange maps these slots to dirty bits 1, 2, 4 and 8.
 * executeBindings drains pendingFlags under the lock and recomputes only the sections whose mask
 * contains a set bit. The two edit fields are two-way: BindPhoneTextListener writes typed text
 * back to code or phone. The resulting LiveData change sets the matching bit, and the next pass
 * writes that text to the field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvonex.runuser.ui.widget.InfoBar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.melvonex.runuser.R;
import viewmodel.BindPhoneViewModel;

public final class BindPhoneBinding extends BindPhoneBindingBase {
    /**
     * Indexes 5 to 7 hold views located by id; only the tagged views at indexes 1 to 4 are handed
     * to the base class.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Index 0 feeds model.code from firstEdit; index 1 feeds model.phone from secondEdit.
     */
    public final BindPhoneTextListener firstTextListener = new BindPhoneTextListener(this, 0);
    public final BindPhoneTextListener secondTextListener = new BindPhoneTextListener(this, 1);

    public long pendingFlags = -1L;

    public BindPhoneBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, viewIdIndex));
    }

    private BindPhoneBinding(View root, Object[] fieldViews) {
        super(root, (MaterialButton) fieldViews[4], (TextInputEditText) fieldViews[3], (TextInputEditText) fieldViews[2], (InfoBar) fieldViews[1]);
        MaterialButton pickBtn = (MaterialButton) fieldViews[7];
        TextInputEditText remarkEdit = (TextInputEditText) fieldViews[3];
        TextInputLayout remarkLayout = (TextInputLayout) fieldViews[5];
        MaterialButton infoSubmitBtn = (MaterialButton) fieldViews[4];
        TextInputEditText contentEdit = (TextInputEditText) fieldViews[2];
        InfoBar infoBarView = (InfoBar) fieldViews[1];
        TextInputLayout contentLayout = (TextInputLayout) fieldViews[6];
        submitButton.setTag(null);
        firstEdit.setTag(null);
        secondEdit.setTag(null);
        ((ScrollView) fieldViews[0]).setTag(null);
        infoBar.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 32L (0x20) is the initial-pass bit. Every section mask below includes it, and the
            // text watchers are attached only when it is set.
            pendingFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }

        BindPhoneViewModel model = viewModel;
        Long countValue = null;
        String titlePart = null;
        String titleText = null;

        String contentText = null;
        String remarkText = null;
        long countVal = 0L;
        boolean overSynced = false;
        boolean overUnsynced = false;

        // 0x3f covers the four LiveData bits, bit 0x10 and the initial bit. Each inner block tests
        // its own LiveData bit together with 0x30.
        if (((0x3fL & dirtyFlags) != 0L)) {
            if (((dirtyFlags & 0x31L) != 0L)) {
                MutableLiveData titleLiveData = null;
                if (model != null) {
                    titleLiveData = model.currentMobile;
                }
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    titlePart = (String) titleLiveData.getValue();
                }
                // Formats R.string.current_phone with the current mobile as its single argument.
                titleText = infoBar.getResources().getString(R.string.current_phone, titlePart);
            }
            if (((dirtyFlags & 0x32L) != 0L)) {
                MutableLiveData subtitleLiveData = null;
                if (model != null) {
                    subtitleLiveData = model.phone;
                }
                updateLiveDataRegistration(1, subtitleLiveData);
                if (subtitleLiveData != null) {
                    contentText = (String) subtitleLiveData.getValue();
                }
            }
            if (((dirtyFlags & 0x34L) != 0L)) {
                MutableLiveData countdownLiveData = null;
                if (model != null) {
                    countdownLiveData = model.countdown;
                }
                updateLiveDataRegistration(2, countdownLiveData);
                if (countdownLiveData != null) {
                    countValue = (Long) countdownLiveData.getValue();
                }
                // A missing countdown counts as 0. Example: a value of 42 makes overSynced true,
                // so the button reads 42s and is disabled. A value of 0 or null makes overUnsynced
                // true, so the button shows R.string.get_code and is enabled.
                countVal = countValue == null ? 0L : countValue;
                overSynced = countVal > 0;
                overUnsynced = countVal <= 0;
                // While a countdown runs the button shows the seconds left instead of its label.
                if (((dirtyFlags & 0x34L) != 0L)) {
                    if (overSynced) {
                        // 0x80 and 0x40 exist only in this local copy. They pick which label is
                        // built below and are never stored back in pendingFlags.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if (((dirtyFlags & 0x38L) != 0L)) {
                MutableLiveData remarkLiveData = null;
                if (model != null) {
                    remarkLiveData = model.code;
                }
                updateLiveDataRegistration(3, remarkLiveData);
                if (remarkLiveData != null) {
                    remarkText = (String) remarkLiveData.getValue();
                }
            }
        }

        String first = null;
        if (((dirtyFlags & 0x80L) != 0L)) {
            // Reached only when the countdown is above 0, so countValue is not null here.
            first = countValue + "s";
        }

        String label = null;
        if (((dirtyFlags & 0x34L) != 0L)) {
            if (overSynced) {
                label = first;
            } else {
                label = submitButton.getResources().getString(R.string.get_code);
            }
        }

        if (((dirtyFlags & 0x34L) != 0L)) {
            TextViewBindingAdapter.setText(submitButton, label);
            submitButton.setEnabled(overUnsynced);
        }
        if (((dirtyFlags & 0x38L) != 0L)) {
            // TextViewBindingAdapter.setText returns early when the text matches what the field
            // already shows, so echoing back a value that came from this field's own watcher
            // leaves the field untouched.
            TextViewBindingAdapter.setText(this.firstEdit, remarkText);
        }
        if (((dirtyFlags & 0x20L) != 0L)) {
            // Watchers are installed only on the initial pass, so a rebind caused by a LiveData
            // change does not stack a second watcher.
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, secondTextListener);
        }
        if (((dirtyFlags & 0x32L) != 0L)) {
            TextViewBindingAdapter.setText(secondEdit, contentText);
        }
        if (((dirtyFlags & 0x31L) != 0L)) {
            TextViewBindingAdapter.setText(infoBar, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                return onChangeViewModelAmount(fieldId);
            }
            case 1: {
                return onChangeViewModelSubtitle(fieldId);
            }
            // Slot 0 falls out of the switch to onChangeViewModelTitle below; every other unlisted
            // slot has already returned false.
            case 0:
        }
        return onChangeViewModelTitle(fieldId);
    }

    /**
     * Handles slot 0 (currentMobile). A LiveData change arrives with fieldId 0 and marks bit 1, so
     * the info bar text is rebuilt.
     */
    public boolean onChangeViewModelTitle(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.pendingFlags |= 1L;
                }
                return true;
            }
        }
    }

    /**
     * Slot 1 (phone): marks bit 2 so secondEdit is refreshed.
     */
    public boolean onChangeViewModelSubtitle(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.pendingFlags |= 2L;
                }
                return true;
            }
        }
    }

    /**
     * Slot 2 (countdown): marks bit 4 so the button label and enabled state are recomputed.
     */
    public boolean onChangeViewModelAmount(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.pendingFlags |= 4L;
                }
                return true;
            }
        }
    }

    static {
        // Runs at class initialisation, before any constructor passes viewIdIndex to mapBindings.
        viewIdIndex.put(R.id.text_input_layout_3, 5);
        viewIdIndex.put(R.id.text_input_layout_1, 6);
        viewIdIndex.put(R.id.goal_button, 7);
    }

}
