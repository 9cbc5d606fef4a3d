/*
 * Binds CancelAccountViewModel's LiveData fields to the account cancellation form: a message text,
 * an agreement checkbox that gates the confirm button, a code input, a countdown button and two
 * rows whose visibility depends on the enabled and visible values. Each of the six LiveData fields
 * has a local id 0 to 5 and a dirty bit; onFieldChange sets the bit, and executeBindings reads
 * only the fields whose bits are set, re-registering them as it goes. Two
 * CancelAccountInputListener instances write checkbox and text edits back into the view model,
 * closing the two-way loop. Some bits are added during the pass to choose which derived values to
 * compute.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvonex.runuser.R;

import viewmodel.CancelAccountViewModel;

public final class CancelAccountBinding extends CancelAccountBindingBase {
  /**
   * Lists views that have ids but no bindings, placing them at slots 8 and 9 of the mapped array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Mode 0 copies the checkbox state into viewModel.checked; mode 1 copies the edit text into
   * viewModel.code.
   */
  public final CancelAccountInputListener checkboxAgreeandroidCheckedAttrChanged = new CancelAccountInputListener(this, 0);
  public final CancelAccountInputListener textInputTextandroidTextAttrChanged = new CancelAccountInputListener(this, 1);
  /**
   * Bit map: 0x1 name, 0x2 visible, 0x4 checked, 0x8 enabled, 0x10 countdown, 0x20 code, 0x80
   * first binding; 0x100 to 0x2000 are set only inside executeBindings.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.cancel_account_tip, 8);
    sViewsWithIds.put(R.id.text_input_layout_1, 9);
  }

  public CancelAccountBinding(View view) {
    this(view, mapBindings(view, 10, sViewsWithIds));
  }

  private CancelAccountBinding(View view, Object[] bindings) {
    super(view, (MaterialButton) bindings[7], (MaterialButton) bindings[5], (MaterialCheckBox) bindings[6], (TextInputEditText) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[1]);
    TextInputLayout textLayoutInput = (TextInputLayout) bindings[9];
    TextView textPrivacyStatement = (TextView) bindings[8];
    this.buttonConfirm.setTag(null);
    this.buttonCancel.setTag(null);
    this.checkboxAgree.setTag(null);
    this.textInputText.setTag(null);
    this.textInput.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.textMessage.setTag(null);
    this.textInputLayout.setTag(null);
    setRootTag(view);
    synchronized(this) {
      // 0x80 is in every field mask used in executeBindings, so the first pass reads all six
      // fields and attaches the listeners.
      mDirtyFlags = 0x80L;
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
    // Local ids follow the registrations in executeBindings: 0 name, 1 visible, 2 checked, 3
    // enabled, 4 countdown, 5 code. Only fieldId 0 sets a bit; any other id returns false and
    // nothing is rebound.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelName(fieldId);
      case 1 :
        return onChangeViewModelVisible(fieldId);
      case 2 :
        return onChangeViewModelChecked(fieldId);
      case 3 :
        return onChangeViewModelEnabled(fieldId);
      case 4 :
        return onChangeViewModelTimestamp(fieldId);
      case 5 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  public final boolean onChangeViewModelVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelChecked(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelName(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelTimestamp(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the bits under the lock keeps a change signalled mid-pass for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CancelAccountViewModel viewModel = mViewModel;
    String viewModelNameGetter;
    boolean viewModelCheckedGetter;
    boolean viewModelEnabledGetterInv;
    Long viewModelTimestampGetter;
    boolean timestampNotPositive;
    boolean timestampPositive;
    String viewModelCodeGetter;

    if ((dirtyFlags & 0xffL) != 0) {
      if ((dirtyFlags & 0xc1L) != 0) {
        // Re-registers the observer for id 0 on whatever LiveData the current view model holds, or
        // on null when there is none.
        MutableLiveData viewModelName = viewModel != null ? viewModel.name : null;
        updateLiveDataRegistration(0, viewModelName);
        viewModelNameGetter = viewModelName != null ? (String) viewModelName.getValue() : null;
      } else {
        viewModelNameGetter = null;
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        MutableLiveData viewModelChecked = viewModel != null ? viewModel.checked : null;
        updateLiveDataRegistration(2, viewModelChecked);
        // safeUnbox turns a null value into false, so an unset checked field leaves confirm
        // disabled.
        viewModelCheckedGetter = safeUnbox(viewModelChecked != null ? (Boolean) viewModelChecked.getValue() : null);
      } else {
        viewModelCheckedGetter = false;
      }
      long enabledFlags = dirtyFlags & 0xcaL;
      if (enabledFlags != 0) {
        MutableLiveData viewModelEnabled = viewModel != null ? viewModel.enabled : null;
        updateLiveDataRegistration(3, viewModelEnabled);
        // Inverted here: viewModelEnabledGetterInv is true when enabled is false or null.
        viewModelEnabledGetterInv = !safeUnbox(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
        if (enabledFlags != 0) {
          // Not enabled adds 0x800 and 0x2000, enabled adds 0x400 and 0x1000; only 0x1400 is
          // tested below, so the visible field is read only while enabled.
          if (viewModelEnabledGetterInv) {
            dirtyFlags |= 0x2800L;
          } else {
            dirtyFlags |= 0x1400L;
          }
        }
      } else {
        viewModelEnabledGetterInv = false;
      }
      long timestampFlags = dirtyFlags & 0xd0L;
      if (timestampFlags != 0) {
        MutableLiveData viewModelTimestamp = viewModel != null ? viewModel.countdown : null;
        updateLiveDataRegistration(4, viewModelTimestamp);
        viewModelTimestampGetter = viewModelTimestamp != null ? (Long) viewModelTimestamp.getValue() : null;
        // A null countdown counts as 0. For example, 42 adds 0x200, while 0 or null adds 0x100.
        long timestampValue = viewModelTimestampGetter == null ? 0L : viewModelTimestampGetter;
        timestampNotPositive = timestampValue <= 0;
        timestampPositive = timestampValue > 0;
        if (timestampFlags != 0) {
          if (timestampPositive) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
      } else {
        viewModelTimestampGetter = null;
        timestampPositive = false;
        timestampNotPositive = false;
      }
      if ((dirtyFlags & 0xe0L) != 0) {
        MutableLiveData viewModelCode = viewModel != null ? viewModel.code : null;
        updateLiveDataRegistration(5, viewModelCode);
        viewModelCodeGetter = viewModelCode != null ? (String) viewModelCode.getValue() : null;
      } else {
        viewModelCodeGetter = null;
      }
    } else {
      viewModelNameGetter = null;
      viewModelCodeGetter = null;
      viewModelCheckedGetter = false;
      viewModelEnabledGetterInv = false;
      viewModelTimestampGetter = null;
      timestampPositive = false;
      timestampNotPositive = false;
    }

    // seconds left while the countdown runs
    String viewModelTimestampGetterPlusS = (dirtyFlags & 0x200L) != 0 ? viewModelTimestampGetter + "s" : null;
    boolean textInputVisible;
    boolean textInputLayoutVisible;
    boolean viewModelVisibleGetterInv;
    if ((dirtyFlags & 0x1400L) != 0) {
      MutableLiveData viewModelVisible = viewModel != null ? viewModel.visible : null;
      // Starts true because the not-enabled branch below never assigns it, so both rows get true
      // in that case.
      textInputVisible = true;
      updateLiveDataRegistration(1, viewModelVisible);
      textInputLayoutVisible = safeUnbox(viewModelVisible != null ? (Boolean) viewModelVisible.getValue() : null);
      if ((dirtyFlags & 0x1000L) != 0) {
        viewModelVisibleGetterInv = !textInputLayoutVisible;
      } else {
        viewModelVisibleGetterInv = false;
      }
    } else {
      textInputVisible = true;
      textInputLayoutVisible = false;
      viewModelVisibleGetterInv = false;
    }

    long timestampRebindFlags = dirtyFlags & 0xd0L;
    if (timestampRebindFlags != 0) {
      // A countdown of zero or less shows the get_code string; a positive one keeps the text built
      // above, e.g. 42 shows "42s".
      if (!timestampPositive) {
        viewModelTimestampGetterPlusS = this.buttonCancel.getResources().getString(R.string.get_code);
      }
    } else {
      viewModelTimestampGetterPlusS = null;
    }

    // while not enabled both rows are gone; otherwise the visible flag picks one of them
    long enabledRebindFlags = dirtyFlags & 0xcaL;
    if (enabledRebindFlags != 0) {
      // Example: enabled true and visible true give setGone(textInput, false) and
      // setGone(textInputLayout, true); visible false swaps the two values.
      if (viewModelEnabledGetterInv) {
        textInputLayoutVisible = true;
      }
      if (!viewModelEnabledGetterInv) {
        textInputVisible = viewModelVisibleGetterInv;
      }
    } else {
      textInputLayoutVisible = false;
      textInputVisible = false;
    }

    if ((dirtyFlags & 0xc4L) != 0) {
      // Confirm is enabled exactly when the agreement box is checked, and the checkbox is set to
      // the same value so that a view-model change is mirrored.
      this.buttonConfirm.setEnabled(viewModelCheckedGetter);
      CompoundButtonBindingAdapter.setChecked(this.checkboxAgree, viewModelCheckedGetter);
    }
    if (timestampRebindFlags != 0) {
      // The code button is clickable only when the countdown is zero, negative or null.
      this.buttonCancel.setEnabled(timestampNotPositive);
      TextViewBindingAdapter.setText(this.buttonCancel, viewModelTimestampGetterPlusS);
    }
    // first binding: attach the two-way listeners
    if ((dirtyFlags & 0x80L) != 0) {
      CompoundButtonBindingAdapter.setListeners(this.checkboxAgree, null, this.checkboxAgreeandroidCheckedAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.textInputText, null, null, null, textInputTextandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      // Writing back a code the listener just stored does not loop, because the library setter
      // skips text equal to the current text.
      TextViewBindingAdapter.setText(this.textInputText, viewModelCodeGetter);
    }
    if (enabledRebindFlags != 0) {
      BindingAdapters.setGone(this.textInput, textInputVisible);
      BindingAdapters.setGone(this.textInputLayout, textInputLayoutVisible);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      TextViewBindingAdapter.setText(this.textMessage, viewModelNameGetter);
    }
  }
}
