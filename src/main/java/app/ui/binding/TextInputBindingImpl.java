package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.G_2;

import adapter.BindingAdapters;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.ContactViewModel;

public final class TextInputBindingImpl extends AbstractTextInputBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final TextChangeListener2 inputNameandroidTextAttrChanged = new TextChangeListener2(this, 0);
  public final TextChangeListener2 inputPhoneandroidTextAttrChanged = new TextChangeListener2(this, 1);
  public final TextChangeListener2 inputAddressandroidTextAttrChanged = new TextChangeListener2(this, 2);
  public long mDirtyFlags = -1;

  static {
    // Maps four view ids to slots 4 to 7. Only slot 6 is kept, as layoutInputName.
    sViewsWithIds.put(2131296959, 4);
    sViewsWithIds.put(2131296960, 5);
    sViewsWithIds.put(2131296957, 6);
    sViewsWithIds.put(2131296374, 7);
  }

  public TextInputBindingImpl(View view) {
    this(view, W.k_2.L(view, 8, sViewsWithIds));
  }

  private TextInputBindingImpl(View view, Object[] bindings) {
    super(view, (TextInputEditText) bindings[3], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextInputLayout) bindings[6]);
    MaterialButton buttonAt7 = (MaterialButton) bindings[7];
    TextInputLayout layoutAt4 = (TextInputLayout) bindings[4];
    TextInputLayout layoutAt5 = (TextInputLayout) bindings[5];
    this.inputName.setTag(null);
    this.inputPhone.setTag(null);
    this.inputAddress.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    S(view);
    synchronized(this) {
      // Bit 0x10 is part of every mask used in F, so the first pass fills all three inputs and
      // attaches the watchers once.
      mDirtyFlags = 0x10L;
    }
    O();
  }

  @Override
  public final boolean I() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean M(int localFieldId, int fieldId, Object object) {
    // Local ids follow the T registrations in F: 0 address, 1 phone, 2 name. Only fieldId 0 marks
    // a field dirty.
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

  public final boolean onChangeViewModelAddress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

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
  public final void F() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContactViewModel viewModel = mViewModel;
    // This starts as null because it is assigned only when the name field exists, so a missing
    // field clears the input.
    String viewModelNameGetter = null;
    String viewModelAddressGetter;
    String viewModelPhoneGetter;

    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        G_2 viewModelAddress = viewModel != null ? viewModel.address : null;
        // Registers address under local id 0, so later edits come back through M.
        T(0, viewModelAddress);
        viewModelAddressGetter = viewModelAddress != null ? (String) viewModelAddress.d() : null;
      } else {
        viewModelAddressGetter = null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        G_2 viewModelPhone = viewModel != null ? viewModel.phone : null;
        T(1, viewModelPhone);
        viewModelPhoneGetter = viewModelPhone != null ? (String) viewModelPhone.d() : null;
      } else {
        viewModelPhoneGetter = null;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        G_2 viewModelName = viewModel != null ? viewModel.name : null;
        T(2, viewModelName);
        if (viewModelName != null) {
          viewModelNameGetter = (String) viewModelName.d();
        }
      }
    } else {
      viewModelAddressGetter = null;
      viewModelPhoneGetter = null;
    }

    if ((dirtyFlags & 0x1cL) != 0) {
      BindingAdapters.setText(this.inputName, viewModelNameGetter);
    }
    // first binding: attach the two-way text listeners
    if ((dirtyFlags & 0x10L) != 0) {
      BindingAdapters.setTextWatcher(this.inputName, inputNameandroidTextAttrChanged);
      BindingAdapters.setTextWatcher(this.inputPhone, inputPhoneandroidTextAttrChanged);
      BindingAdapters.setTextWatcher(this.inputAddress, inputAddressandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      BindingAdapters.setText(this.inputPhone, viewModelPhoneGetter);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      BindingAdapters.setText(this.inputAddress, viewModelAddressGetter);
    }
  }
}
