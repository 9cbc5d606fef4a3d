/*
 * Binds three LiveData strings of ChangePasswordViewModel (oldPassword, newPassword,
 * passwordConfirm) to three password edit texts in both directions. executeBindings reads each
 * field whose bit is set, re-registers its observer and writes the text, while onFieldChange turns
 * a LiveData change into a dirty bit and a later rebind. Three ChangePasswordTextListener
 * instances, attached on the first pass, copy typed text back into the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvonex.runuser.R;

import viewmodel.ChangePasswordViewModel;

public final class ChangePasswordBinding extends ChangePasswordBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Modes 0, 1 and 2 write to oldPassword, newPassword and passwordConfirm.
   */
  public final ChangePasswordTextListener inputOldPasswordandroidTextAttrChanged = new ChangePasswordTextListener(this, 0);
  public final ChangePasswordTextListener inputNewPasswordandroidTextAttrChanged = new ChangePasswordTextListener(this, 1);
  public final ChangePasswordTextListener inputPasswordConfirmandroidTextAttrChanged = new ChangePasswordTextListener(this, 2);
  /**
   * Bits: 0x1 passwordConfirm, 0x2 newPassword, 0x4 oldPassword, 0x10 first binding. The
   * constructor overwrites this start value.
   */
  public long mDirtyFlags = -1;

  static {
    // Maps four view ids to slots 4 to 7. Only slot 6 is kept, as layoutPasswordConfirm.
    sViewsWithIds.put(R.id.text_input_layout_4, 4);
    sViewsWithIds.put(R.id.text_input_layout_5, 5);
    sViewsWithIds.put(R.id.text_input_layout_2, 6);
    sViewsWithIds.put(R.id.submit_button, 7);
  }

  public ChangePasswordBinding(View view) {
    this(view, mapBindings(view, 8, sViewsWithIds));
  }

  private ChangePasswordBinding(View view, Object[] bindings) {
    super(view, (TextInputEditText) bindings[3], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextInputLayout) bindings[6]);
    MaterialButton buttonAt7 = (MaterialButton) bindings[7];
    TextInputLayout layoutAt4 = (TextInputLayout) bindings[4];
    TextInputLayout layoutAt5 = (TextInputLayout) bindings[5];
    this.inputOldPassword.setTag(null);
    this.inputNewPassword.setTag(null);
    this.inputPasswordConfirm.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(view);
    synchronized(this) {
      // 0x10 is in all three field masks (0x19, 0x1a, 0x1c), so the first pass reads every field
      // and also attaches the text watchers.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Local ids follow the registrations in executeBindings: 0 passwordConfirm, 1 newPassword, 2
    // oldPassword. Only fieldId 0 sets a bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAddress(fieldId);
      case 1 :
        return onChangeViewModelPhone(fieldId);
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  /**
   * Handles local id 0, the passwordConfirm LiveData, by setting 0x1.
   */
  public final boolean onChangeViewModelAddress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local id 1, the newPassword LiveData, by setting 0x2.
   */
  public final boolean onChangeViewModelPhone(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Clearing under the lock keeps changes signalled during the pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChangePasswordViewModel viewModel = mViewModel;
    // Starts at null because the block below assigns it only when the oldPassword LiveData exists.
    String viewModelNameGetter = null;
    String viewModelAddressGetter;
    String viewModelPhoneGetter;

    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        // With no view model the field reads as null, and the edit text is then set to null.
        MutableLiveData viewModelAddress = viewModel != null ? viewModel.passwordConfirm : null;
        updateLiveDataRegistration(0, viewModelAddress);
        viewModelAddressGetter = viewModelAddress != null ? (String) viewModelAddress.getValue() : null;
      } else {
        viewModelAddressGetter = null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        MutableLiveData viewModelPhone = viewModel != null ? viewModel.newPassword : null;
        updateLiveDataRegistration(1, viewModelPhone);
        viewModelPhoneGetter = viewModelPhone != null ? (String) viewModelPhone.getValue() : null;
      } else {
        viewModelPhoneGetter = null;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        MutableLiveData viewModelName = viewModel != null ? viewModel.oldPassword : null;
        updateLiveDataRegistration(2, viewModelName);
        if (viewModelName != null) {
          viewModelNameGetter = (String) viewModelName.getValue();
        }
      }
    } else {
      viewModelAddressGetter = null;
      viewModelPhoneGetter = null;
    }

    if ((dirtyFlags & 0x1cL) != 0) {
      // The library setter skips text equal to what is shown, so echoing a value the listener just
      // wrote does not loop.
      TextViewBindingAdapter.setText(this.inputOldPassword, viewModelNameGetter);
    }
    // first binding: attach the two-way text listeners
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.inputOldPassword, null, null, null, inputOldPasswordandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.inputNewPassword, null, null, null, inputNewPasswordandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.inputPasswordConfirm, null, null, null, inputPasswordConfirmandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.inputNewPassword, viewModelPhoneGetter);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.inputPasswordConfirm, viewModelAddressGetter);
    }
  }
}
