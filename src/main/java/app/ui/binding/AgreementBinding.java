/*
 * Binds an agreement screen to AgreementViewModel. The view model's checked LiveData drives both
 * the checkbox state and whether checkBtn is enabled, and checkedListener is attached to the
 * checkbox on the first pass. Changes to that LiveData reach onFieldChange through slot 0, which
 * sets bit 1 so the next executeBindings rewrites both views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import callback.AgreementCheckListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.melvonex.runuser.R;
import viewmodel.AgreementViewModel;

public final class AgreementBinding extends AgreementBindingBase {
    /**
     * Array slots for views found by id rather than by binding tag; mapBindings places them at
     * indexes 3 to 5 of its 6-entry array.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public final AgreementCheckListener checkedListener = new AgreementCheckListener(26, this);

    public long pendingFlags = -1;

    static {
        viewIdIndex.put(R.id.user_agreement_button, 3);
        viewIdIndex.put(R.id.privacy_policy_button, 4);
        viewIdIndex.put(R.id.cancel_button, 5);
    }

    public AgreementBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, viewIdIndex));
    }

    private AgreementBinding(View root, Object[] fieldViews) {
        super(root, (MaterialButton) fieldViews[2], (MaterialCheckBox) fieldViews[1]);
        MaterialButton actionBtn = (MaterialButton) fieldViews[2];
        MaterialButton selectBtn = (MaterialButton) fieldViews[5];
        MaterialCheckBox selectBox = (MaterialCheckBox) fieldViews[1];
        TextView labelView = (TextView) fieldViews[4];
        TextView contentView = (TextView) fieldViews[3];
        checkBtn.setTag(null);
        checkBox.setTag(null);
        ((LinearLayout) fieldViews[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 4L is the one-time bit: it joins the 7L mask for the first state push and is the
            // only bit that gates attaching the listener.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long invalidFlags;
        synchronized (this) {
            invalidFlags = pendingFlags;
            pendingFlags = 0L;
        }
        AgreementViewModel model = viewModel;
        Boolean checkedEv = null;
        boolean checked = false;

        if (((7L & invalidFlags) != 0L)) {
            MutableLiveData checkedLiveData = null;
            if (model != null) {
                checkedLiveData = model.checked;
            }
            // Registers slot 0 on the current LiveData, or clears the slot when it is null; this
            // registration is what routes later value changes to onFieldChange.
            updateLiveDataRegistration(0, checkedLiveData);
            if (checkedLiveData != null) {
                checkedEv = (Boolean) checkedLiveData.getValue();
            }
            // safeUnbox turns a null value into false, so with no view model the checkbox is
            // unchecked and checkBtn is disabled.
            checked = ViewDataBinding.safeUnbox(checkedEv);
        }
        if (((7L & invalidFlags) != 0L)) {
            checkBtn.setEnabled(checked);
            CompoundButtonBindingAdapter.setChecked(checkBox, checked);
        }
        if (((invalidFlags & 4L) != 0L)) {
            // Attached once, on the initial pass, so rebinds caused by the LiveData do not
            // reinstall the listener.
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int position, int fieldId, Object ev) {
        switch (position) {
            default: {
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1L;
                    }
                    // Returning true tells ViewDataBinding the binding is dirty, so it schedules
                    // executeBindings.
                    return true;
                }
                return false;
            }
        }
    }
}
