/*
 * Binds a new-order address form to NewOrderAddressViewModel in both directions. Twelve LiveData
 * fields of the view model are observed under local slots 0–11. A change sets that slot's bit in
 * mDirtyFlags and asks for a rebind. executeBindings then reads the dirty bits, re-reads only the
 * affected values, derives visibility flags from the integer mode and the loading flag, and pushes
 * text, checked states, a hint and start-side icons into the views. Seven
 * NewOrderAddressTextListener instances carry edits from seven EditTexts back into the matching
 * LiveData, and mDirtyFlags is shared between the change callbacks and executeBindings under
 * synchronized(this).
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.melvonex.runuser.R;
import viewmodel.NewOrderAddressViewModel;

public final class NewOrderAddressBinding extends NewOrderAddressBindingBase {
    /**
     * Maps the seven address buttons' view ids to slots 21–27 of the array that mapBindings fills;
     * the other slots are filled from layout tags.
     */
    public static final SparseIntArray sIdToIndexMap;
    /**
     * One inverse-binding listener per editable field; the number passed to each picks the
     * EditText it reads and the LiveData it writes (0 detail, 1 note, 2 name, 3 phone, 4 district,
     * 5 remark, 6 code).
     */
    public final NewOrderAddressTextListener mCallbackZero;
    public final NewOrderAddressTextListener mCallbackOne;
    public final NewOrderAddressTextListener mCallbackTwo;
    public final NewOrderAddressTextListener mCallbackThree;
    public final NewOrderAddressTextListener mCallbackFour;
    public final NewOrderAddressTextListener mCallbackFive;
    public final NewOrderAddressTextListener mCallbackSix;
    /**
     * Bits 0x1–0x800 mark the LiveData slot of the same index as changed (bit = 1 << slot), 0x2000
     * is stored by the constructor, and any nonzero value means a rebind is pending. Guarded by
     * synchronized(this) in every method below.
     */
    public long mDirtyFlags;
    public final TextView mTitleText;
    public final EditText mPrimaryInput;
    public final EditText mSecondaryInput;
    public final LinearLayout mSecondaryContainer;
    public final EditText mTertiaryInput;
    public final EditText mQuaternaryInput;
    public final MaterialCardView mInfoCard;
    public final EditText mQuinaryInput;
    public final EditText mSenaryInput;
    public final TextView mSecondaryLabel;
    public final EditText mSeptenaryInput;
    public final TextView mTertiaryLabel;
    public final LinearLayout mTertiaryContainer;
    public final TextView mQuaternaryLabel;
    public final LinearLayout mQuaternaryContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sIdToIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.address_button_1, 21);
        sparseIntArray.put(R.id.address_button_2, 22);
        sparseIntArray.put(R.id.address_button_6, 23);
        sparseIntArray.put(R.id.address_button_3, 24);
        sparseIntArray.put(R.id.address_button_4, 25);
        sparseIntArray.put(R.id.address_button_7, 26);
        sparseIntArray.put(R.id.address_button_5, 27);
    }

    public NewOrderAddressBinding(View view) {
        // Scans the view tree into a 28-slot array, indices 0–27, before the private constructor
        // casts each slot to its view type.
        this(view, ViewDataBinding.mapBindings(view, 28, sIdToIndexMap));
    }

    private NewOrderAddressBinding(View view, Object[] mapChildren) {
        // Slots 21, 22, 24, 25, 27, 23 and 26 hold address buttons 1 through 7 per the id table,
        // so the base class receives the buttons in numeric order; each cast must match the view
        // type at its slot or construction fails with ClassCastException.
        super(view, (MaterialButton) mapChildren[21], (MaterialButton) mapChildren[22], (MaterialButton) mapChildren[24], (MaterialButton) mapChildren[25], (MaterialButton) mapChildren[27], (MaterialButton) mapChildren[23], (MaterialButton) mapChildren[26], (MaterialButton) mapChildren[15], (Chip) mapChildren[6], (Chip) mapChildren[5], (TextView) mapChildren[9], (TextView) mapChildren[17]);
        // -1 sets every bit while views are being captured; it is overwritten with 0x2000 further
        // down, before any rebind is requested.
        this.mDirtyFlags = -1L;
        this.mActionButton.setTag(null);
        this.mFirstChip.setTag(null);
        this.mSecondChip.setTag(null);
        ((LinearLayout) mapChildren[0]).setTag(null);
        this.mTitleText = (TextView) mapChildren[1];
        this.mTitleText.setTag(null);
        this.mPrimaryInput = (EditText) mapChildren[10];
        this.mPrimaryInput.setTag(null);
        this.mSecondaryInput = (EditText) mapChildren[11];
        this.mSecondaryInput.setTag(null);
        this.mSecondaryContainer = (LinearLayout) mapChildren[12];
        this.mSecondaryContainer.setTag(null);
        this.mTertiaryInput = (EditText) mapChildren[13];
        this.mTertiaryInput.setTag(null);
        this.mQuaternaryInput = (EditText) mapChildren[14];
        this.mQuaternaryInput.setTag(null);
        this.mInfoCard = (MaterialCardView) mapChildren[16];
        this.mInfoCard.setTag(null);
        this.mQuinaryInput = (EditText) mapChildren[18];
        this.mQuinaryInput.setTag(null);
        this.mSenaryInput = (EditText) mapChildren[19];
        this.mSenaryInput.setTag(null);
        this.mSecondaryLabel = (TextView) mapChildren[2];
        this.mSecondaryLabel.setTag(null);
        this.mSeptenaryInput = (EditText) mapChildren[20];
        this.mSeptenaryInput.setTag(null);
        this.mTertiaryLabel = (TextView) mapChildren[3];
        this.mTertiaryLabel.setTag(null);
        this.mTertiaryContainer = (LinearLayout) mapChildren[4];
        this.mTertiaryContainer.setTag(null);
        this.mQuaternaryLabel = (TextView) mapChildren[7];
        this.mQuaternaryLabel.setTag(null);
        this.mQuaternaryContainer = (LinearLayout) mapChildren[8];
        this.mQuaternaryContainer.setTag(null);
        this.mAddressText.setTag(null);
        this.mCityText.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(view);
        this.mCallbackZero = new NewOrderAddressTextListener(this, 0);
        this.mCallbackOne = new NewOrderAddressTextListener(this, 1);
        this.mCallbackTwo = new NewOrderAddressTextListener(this, 2);
        this.mCallbackThree = new NewOrderAddressTextListener(this, 3);
        this.mCallbackFour = new NewOrderAddressTextListener(this, 4);
        this.mCallbackFive = new NewOrderAddressTextListener(this, 5);
        this.mCallbackSix = new NewOrderAddressTextListener(this, 6);
        // Leaves only 0x2000, which is in every value mask of executeBindings and alone triggers
        // the text-watcher block, so the first pass recomputes every value group and wires all
        // seven listeners.
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        // Asks the framework to schedule executeBindings; nothing is written into the views during
        // construction.
        requestRebind();
    }

    /**
     * Runs one rebind pass: takes and clears the dirty bits, re-reads each LiveData whose group
     * mask matches, then writes only the views whose inputs changed. Every read also refreshes the
     * observer registration for that slot, so later value changes come back through onFieldChange.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewOrderAddressViewModel viewModel = this.mFormViewModel;
        boolean modeIsOne;
        boolean notLoading;
        String remarkText;
        boolean hasAddress;
        boolean modeNotFour;
        Boolean loadingValue;
        boolean secondChipChecked;
        boolean hasCity;
        int mode;
        String detailText;
        boolean modeNotTwo;
        String hintText;
        String codeText;
        boolean modeIsTwo;
        boolean modeIsFour;
        String addressText;
        boolean modeNotOne;
        String districtText;
        String phoneText;
        MutableLiveData loadingData;
        String cityText;
        boolean isLoading;
        String noteText;
        String nameText;
        Drawable addressDrawable;
        Drawable cityDrawable;
        // Bits above 0x3fff record which branch each condition took, for the checks further down.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // Mask 0x3201 includes the loading bit 0x200, so mode is re-read when only loading
            // changed; the mode-one visibilities below depend on both.
            if ((dirtyFlags & 0x3201L) != 0L) {
                MutableLiveData modeData;
                // With no view model every LiveData here is null, so registrations are dropped and
                // values fall back to null, 0 or false.
                if (viewModel != null) {
                    modeData = viewModel.mode;
                } else {
                    modeData = null;
                }
                // Re-registering slot 0 with the current LiveData keeps one observer per slot;
                // passing null removes the previous one.
                updateLiveDataRegistration(0, modeData);
                // safeUnbox turns a null Integer into 0, so an unset mode behaves like a mode that
                // is not 1, 2, 3 or 4.
                mode = ViewDataBinding.safeUnbox(modeData != null ? (Integer) modeData.getValue() : null);
                long modeDirty = dirtyFlags & 0x3001L;
                if (modeDirty != 0L) {
                    modeIsFour = mode == 4;
                    modeNotFour = mode != 4;
                    modeIsTwo = mode == 2;
                    modeNotTwo = mode != 2;
                    if (modeDirty != 0L) {
                        // Records which way each mode test went; 0x80000 and 0x1000000 set here
                        // later gate the mode-3 checks.
                        dirtyFlags |= modeIsFour ? 0x80000000L : 0x40000000L;
                    }
                    if ((dirtyFlags & 0x3001L) != 0L) {
                        if (modeIsTwo) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0x3001L) != 0L) {
                        if (modeNotTwo) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    // Hint for the secondary input: hint_do_what when mode is 4, and hint_buy_what
                    // for any other mode, including the unset 0.
                    hintText = this.mSecondaryInput.getResources().getString(modeIsFour ? R.string.hint_do_what : R.string.hint_buy_what);
                } else {
                    hintText = null;
                    modeIsFour = false;
                    modeNotFour = false;
                    modeIsTwo = false;
                    modeNotTwo = false;
                }
                // The mode-one tests sit outside the modeDirty block because a pass caused only by
                // loading also needs them; mode 1 sets 0x20000000 and 0x4000, which later force a
                // fresh read of loading.
                modeIsOne = mode == 1;
                modeNotOne = mode != 1;
                if ((dirtyFlags & 0x3201L) != 0L) {
                    dirtyFlags |= modeIsOne ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x3201L) != 0L) {
                    if (modeNotOne) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                mode = 0;
                hintText = null;
                modeIsOne = false;
                modeNotOne = false;
                modeIsFour = false;
                modeNotFour = false;
                modeIsTwo = false;
                modeNotTwo = false;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                MutableLiveData phoneData;
                if (viewModel != null) {
                    phoneData = viewModel.phone;
                } else {
                    phoneData = null;
                }
                updateLiveDataRegistration(1, phoneData);
                if (phoneData != null) {
                    phoneText = (String) phoneData.getValue();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            if ((dirtyFlags & 0x3404L) != 0L) {
                MutableLiveData addressData;
                if (viewModel != null) {
                    addressData = viewModel.address;
                } else {
                    addressData = null;
                }
                updateLiveDataRegistration(2, addressData);
                if (addressData != null) {
                    addressText = (String) addressData.getValue();
                } else {
                    addressText = null;
                }
                // Null and empty addresses both count as missing. For example, "" sets 0x100000
                // and 0x4000000, and 0x4000000 makes the message text be fetched and shown
                // instead.
                hasAddress = addressText != null && addressText.length() > 0;
                if ((dirtyFlags & 0x3004L) != 0L) {
                    dirtyFlags |= hasAddress ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x3404L) != 0L) {
                    if (hasAddress) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x3004L) != 0L) {
                    // Start icon is ic_info_success for a filled address and ic_address_empty
                    // otherwise.
                    Context context = this.mAddressText.getContext();
                    if (hasAddress) {
                        addressDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_info_success);
                    } else {
                        addressDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_address_empty);
                    }
                } else {
                    addressDrawable = null;
                }
            } else {
                addressDrawable = null;
                addressText = null;
                hasAddress = false;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                MutableLiveData nameData;
                if (viewModel != null) {
                    nameData = viewModel.name;
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(3, nameData);
                if (nameData != null) {
                    nameText = (String) nameData.getValue();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            long cityDirty = dirtyFlags & 0x3010L;
            if (cityDirty != 0L) {
                MutableLiveData cityData;
                if (viewModel != null) {
                    cityData = viewModel.city;
                } else {
                    cityData = null;
                }
                updateLiveDataRegistration(4, cityData);
                if (cityData != null) {
                    cityText = (String) cityData.getValue();
                } else {
                    cityText = null;
                }
                // Same empty test as for the address; an empty city also has its text replaced by
                // a placeholder string further down.
                hasCity = cityText != null && cityText.length() > 0;
                if (cityDirty != 0L) {
                    dirtyFlags |= hasCity ? 0x820000L : 0x410000L;
                }
                // Success icon for a filled city, empty-address icon otherwise.
                cityDrawable = AppCompatResources.getDrawable(this.mCityText.getContext(), hasCity ? R.drawable.ic_info_success : R.drawable.ic_address_empty);
            } else {
                cityText = null;
                hasCity = false;
                cityDrawable = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                MutableLiveData detailData;
                if (viewModel != null) {
                    detailData = viewModel.detail;
                } else {
                    detailData = null;
                }
                updateLiveDataRegistration(5, detailData);
                if (detailData != null) {
                    detailText = (String) detailData.getValue();
                } else {
                    detailText = null;
                }
            } else {
                detailText = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                MutableLiveData codeData;
                if (viewModel != null) {
                    codeData = viewModel.code;
                } else {
                    codeData = null;
                }
                updateLiveDataRegistration(6, codeData);
                if (codeData != null) {
                    codeText = (String) codeData.getValue();
                } else {
                    codeText = null;
                }
            } else {
                codeText = null;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                MutableLiveData districtData;
                if (viewModel != null) {
                    districtData = viewModel.district;
                } else {
                    districtData = null;
                }
                updateLiveDataRegistration(7, districtData);
                if (districtData != null) {
                    districtText = (String) districtData.getValue();
                } else {
                    districtText = null;
                }
            } else {
                districtText = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                MutableLiveData noteData;
                if (viewModel != null) {
                    noteData = viewModel.note;
                } else {
                    noteData = null;
                }
                updateLiveDataRegistration(8, noteData);
                if (noteData != null) {
                    noteText = (String) noteData.getValue();
                } else {
                    noteText = null;
                }
            } else {
                noteText = null;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(9, loadingData);
                if (loadingData != null) {
                    loadingValue = (Boolean) loadingData.getValue();
                } else {
                    loadingValue = null;
                }
                // A null loading value unboxes to false, leaving the first chip unchecked and the
                // second checked.
                isLoading = ViewDataBinding.safeUnbox(loadingValue);
                notLoading = !isLoading;
                secondChipChecked = notLoading;
            } else {
                loadingValue = null;
                loadingData = null;
                isLoading = false;
                notLoading = false;
                secondChipChecked = false;
            }
            // Remark is observed under slot 11, so its change bit is 0x800.
            if ((dirtyFlags & 0x3800L) != 0L) {
                MutableLiveData remarkData;
                if (viewModel != null) {
                    remarkData = viewModel.remark;
                } else {
                    remarkData = null;
                }
                updateLiveDataRegistration(11, remarkData);
                if (remarkData != null) {
                    remarkText = (String) remarkData.getValue();
                } else {
                    remarkText = null;
                }
            } else {
                remarkText = null;
            }
        } else {
            // No value group is dirty, so every derived value takes its neutral default and the
            // view-writing blocks below are skipped.
            secondChipChecked = false;
            mode = 0;
            detailText = null;
            noteText = null;
            districtText = null;
            modeNotFour = false;
            modeIsFour = false;
            hintText = null;
            modeIsOne = false;
            nameText = null;
            modeNotOne = false;
            phoneText = null;
            addressText = null;
            loadingValue = null;
            hasCity = false;
            loadingData = null;
            cityText = null;
            cityDrawable = null;
            modeNotTwo = false;
            modeIsTwo = false;
            addressDrawable = null;
            codeText = null;
            isLoading = false;
            notLoading = false;
            remarkText = null;
            hasAddress = false;
        }
        boolean modeNotThree;
        // True only when mode was re-read, was not 2 (branch bit 0x80000) and is not 3. For
        // example, mode 5 gives true and mode 3 gives false.
        if ((dirtyFlags & 0x80000L) != 0L && mode != 3) {
            modeNotThree = true;
        } else {
            modeNotThree = false;
        }
        long cityFlags = dirtyFlags & 0x3010L;
        if (cityFlags != 0L) {
            // A null or empty city shows the choose_delivery_address string instead of a blank
            // field.
            if (!hasCity) {
                cityText = this.mCityText.getResources().getString(R.string.choose_delivery_address);
            }
        } else {
            cityText = null;
        }
        // When mode is 1, the loading flag drives two visibilities, so loading is read again and
        // slot 9 re-registered even if only mode changed; a null LiveData falls back to the value
        // read earlier in this pass.
        if ((dirtyFlags & 0x20004000L) != 0L) {
            if (viewModel != null) {
                loadingData = viewModel.loading;
            }
            updateLiveDataRegistration(9, loadingData);
            isLoading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : loadingValue);
            // notLoading is refreshed here only for mode 1 (bit 0x4000); for other modes it keeps
            // the value from the loading group.
            if ((dirtyFlags & 0x4000L) != 0L) {
                notLoading = !isLoading;
            }
        }
        String messageText;
        // The message text is observed only while the address is empty (bit 0x4000000); with an
        // address present, slot 10 is not refreshed in this pass and the value stays null.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData messageData;
            if (viewModel != null) {
                messageData = viewModel.messageText;
            } else {
                messageData = null;
            }
            updateLiveDataRegistration(10, messageData);
            if (messageData != null) {
                messageText = (String) messageData.getValue();
            } else {
                messageText = null;
            }
        } else {
            messageText = null;
        }
        boolean modeIsThree;
        // True only for mode 3, on a pass where mode was re-read and was not 2 (bit 0x1000000).
        if ((dirtyFlags & 0x1000000L) != 0L && mode == 3) {
            modeIsThree = true;
        } else {
            modeIsThree = false;
        }
        long loadingModeFlags = dirtyFlags & 0x3201L;
        boolean firstInputVisible;
        boolean labelVisible;
        if (loadingModeFlags != 0L) {
            // Worked cases: mode 1 while loading gives labelVisible false and firstInputVisible
            // true; mode 1 while idle gives true and false; any other mode gives true and false,
            // whatever the loading state.
            labelVisible = modeNotOne ? true : notLoading;
            firstInputVisible = modeIsOne ? isLoading : false;
        } else {
            firstInputVisible = false;
            labelVisible = false;
        }
        long modeFlags = dirtyFlags & 0x3001L;
        boolean secondInputVisible;
        boolean actionVisible;
        if (modeFlags != 0L) {
            // Worked case for mode 3: modeIsTwo is false and modeIsThree true, so
            // secondInputVisible is true; modeNotTwo is true but modeNotThree false, so
            // actionVisible is false. Mode 2 gives true and false, and mode 5 gives false and
            // true.
            secondInputVisible = modeIsTwo ? true : modeIsThree;
            actionVisible = modeNotTwo ? modeNotThree : false;
        } else {
            secondInputVisible = false;
            actionVisible = false;
        }
        long addressFlags = dirtyFlags & 0x3404L;
        // Shows the stored address when one is set, else the message text; it is left null when
        // the address group did not run.
        String addressDisplayText = addressFlags != 0L ? (hasAddress ? addressText : messageText) : null;
        if (modeFlags != 0L) {
            // Mode-driven widgets are all updated whenever mode was re-read; mTertiaryLabel is
            // passed the same flag as the action button.
            BindingAdapters.setGone(this.mActionButton, actionVisible);
            BindingAdapters.setGone(this.mTitleText, modeNotOne);
            this.mSecondaryInput.setHint(hintText);
            BindingAdapters.setGone(this.mSecondaryInput, secondInputVisible);
            BindingAdapters.setGone(this.mSecondaryContainer, modeIsOne);
            BindingAdapters.setGone(this.mInfoCard, modeIsFour);
            BindingAdapters.setGone(this.mSecondaryLabel, modeNotFour);
            BindingAdapters.setGone(this.mTertiaryLabel, actionVisible);
            BindingAdapters.setGone(this.mTertiaryContainer, modeNotOne);
        }
        // The two chips get opposite checked states: the first follows loading and the second its
        // negation.
        if ((dirtyFlags & 0x3200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mFirstChip, isLoading);
            CompoundButtonBindingAdapter.setChecked(this.mSecondChip, secondChipChecked);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            // setText leaves the field alone when the text already matches, so a value the user
            // just typed and the listener wrote back does not reset the field or loop.
            TextViewBindingAdapter.setText(this.mPrimaryInput, detailText);
        }
        if (loadingModeFlags != 0L) {
            BindingAdapters.setGone(this.mPrimaryInput, firstInputVisible);
            BindingAdapters.setGone(this.mQuaternaryLabel, labelVisible);
            BindingAdapters.setGone(this.mQuaternaryContainer, firstInputVisible);
        }
        // Watchers are attached only on a pass carrying 0x2000, which the constructor sets. Each
        // edit then calls the listener's onChange, which writes the matching LiveData and leads to
        // another rebind.
        if ((dirtyFlags & 0x2000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mPrimaryInput, null, null, null, this.mCallbackZero);
            TextViewBindingAdapter.setTextWatcher(this.mSecondaryInput, null, null, null, this.mCallbackOne);
            TextViewBindingAdapter.setTextWatcher(this.mTertiaryInput, null, null, null, this.mCallbackTwo);
            TextViewBindingAdapter.setTextWatcher(this.mQuaternaryInput, null, null, null, this.mCallbackThree);
            TextViewBindingAdapter.setTextWatcher(this.mQuinaryInput, null, null, null, this.mCallbackFour);
            TextViewBindingAdapter.setTextWatcher(this.mSenaryInput, null, null, null, this.mCallbackFive);
            TextViewBindingAdapter.setTextWatcher(this.mSeptenaryInput, null, null, null, this.mCallbackSix);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            TextViewBindingAdapter.setText(this.mSecondaryInput, noteText);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            TextViewBindingAdapter.setText(this.mTertiaryInput, nameText);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            TextViewBindingAdapter.setText(this.mQuaternaryInput, phoneText);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            TextViewBindingAdapter.setText(this.mQuinaryInput, districtText);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            TextViewBindingAdapter.setText(this.mSenaryInput, remarkText);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            TextViewBindingAdapter.setText(this.mSeptenaryInput, codeText);
        }
        // setCompoundDrawablesRelative uses each drawable's current bounds, so the new icon is
        // sized to its intrinsic width and height first; the top, end and bottom drawables are
        // read back and passed through, so only the start one is replaced.
        if ((dirtyFlags & 0x3004L) != 0L) {
            TextView view = this.mAddressText;
            if (addressDrawable != null) {
                addressDrawable.setBounds(0, 0, addressDrawable.getIntrinsicWidth(), addressDrawable.getIntrinsicHeight());
            }
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            view.setCompoundDrawablesRelative(addressDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
        }
        if (addressFlags != 0L) {
            TextViewBindingAdapter.setText(this.mAddressText, addressDisplayText);
        }
        // Same start-icon replacement as for the address, followed by the city text or its
        // placeholder.
        if (cityFlags != 0L) {
            TextView view = this.mCityText;
            if (cityDrawable != null) {
                cityDrawable.setBounds(0, 0, cityDrawable.getIntrinsicWidth(), cityDrawable.getIntrinsicHeight());
            }
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            view.setCompoundDrawablesRelative(cityDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
            TextViewBindingAdapter.setText(this.mCityText, cityText);
        }
    }

    /**
     * True while any bit set by the constructor or by a change callback is still waiting for
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Called for a change on a registered slot, where localFieldId is the slot given to
     * updateLiveDataRegistration and fieldId 0 means the whole value changed. Returning true marks
     * the slot dirty and lets the framework schedule a rebind; any other fieldId or slot is
     * ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeNameText(fieldId);
            case 1:
                return onChangeTimeText(fieldId);
            case 2:
                return onChangeAddressText(fieldId);
            case 3:
                return onChangeStateText(fieldId);
            case 4:
                return onChangeContactText(fieldId);
            case 5:
                return onChangeTypeText(fieldId);
            case 6:
                return onChangePriceText(fieldId);
            case 7:
                return onChangeStatusText(fieldId);
            case 8:
                return onChangeRemarkText(fieldId);
            case 9:
                return onChangeNoteText(fieldId);
            case 10:
                return onChangeUnitText(fieldId);
            case 11:
                // Slot 11, the remark LiveData, sets bit 0x800 inline instead of through a helper.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Slot 2, the address LiveData: bit 0x4 reruns the address text, its empty test and its start
     * icon.
     */
    public final boolean onChangeAddressText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the detail LiveData: bit 0x20 refreshes the primary input's text.
     */
    public final boolean onChangeTypeText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the city LiveData: bit 0x10 reruns the city text, its placeholder and its icon.
     */
    public final boolean onChangeContactText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, the district LiveData: bit 0x80 refreshes the quinary input.
     */
    public final boolean onChangeStatusText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the mode LiveData: bit 0x1 reruns the mode tests and every mode-driven visibility
     * and hint.
     */
    public final boolean onChangeNameText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, the loading LiveData: bit 0x200 updates both chips and, through mask 0x3201, the
     * mode-one visibilities.
     */
    public final boolean onChangeNoteText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the phone LiveData: bit 0x2 refreshes the quaternary input.
     */
    public final boolean onChangeTimeText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the code LiveData: bit 0x40 refreshes the septenary input.
     */
    public final boolean onChangePriceText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the name LiveData: bit 0x8 refreshes the tertiary input.
     */
    public final boolean onChangeStateText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, the note LiveData: bit 0x100 refreshes the secondary input's text.
     */
    public final boolean onChangeRemarkText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, the message-text LiveData: bit 0x400 falls inside mask 0x3404, so the address
     * display text is chosen again.
     */
    public final boolean onChangeUnitText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }
}
