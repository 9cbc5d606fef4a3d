/*
 * Keeps the payment screen's views in step with a PaymentViewModel through Android data binding.
 * The constructor maps the layout's views into typed fields, marks a full rebind and requests a
 * pass. onFieldChange turns each LiveData change into one dirty bit under the object lock.
 * executeBindings then takes and clears those bits in one step, reads only the LiveData whose
 * masks match, derives checked states, labels and visibility flags, and pushes each value to its
 * views. hasPendingBindings reports whether any bit is still waiting.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.melvonex.runuser.R;
import viewmodel.PaymentViewModel;

/**
 * Binds the payment layout to a PaymentViewModel. Each LiveData field owns one low dirty bit
 * (0x1 to 0x80), 0x100 marks a view model change and 0x200 a full rebind; higher bits are only set
 * inside executeBindings to record which side of a condition was taken.
 */
public final class PaymentBinding extends PaymentBindingBase {
    /**
     * Puts the layout ids of three views into fixed slots 20 to 22 of the array that mapBindings
     * fills. Slot 22 becomes the first view passed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor replaces the initial all-ones value with 0x200. That full-rebind bit is part
     * of every 0x3xx mask in executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final TextView amountView;
    public final CheckBox alipayCheck;
    public final View friendDivider;
    public final CheckBox friendCheck;
    public final CheckBox hideAmountCheck;
    public final TextView balanceHint;
    public final TextView friendHint;
    public final MaterialCardView statusCard;
    public final TextView balanceLabel;
    public final CheckBox balanceCheck;
    public final View balanceDivider;
    public final CheckBox wechatCheck;
    public final View wechatDivider;

    static {
        sViewsWithIds.put(R.id.payment_status_title, 20);
        sViewsWithIds.put(R.id.payment_status_hint, 21);
        sViewsWithIds.put(R.id.refresh_payment_status, 22);
    }

    /**
     * mapBindings walks the inflated tree into a 23-slot array, which the private constructor
     * casts into typed fields.
     */
    public PaymentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 23, sViewsWithIds));
    }

    /**
     * The slot indices must match the layout, because a view of another type at any index makes
     * its cast throw ClassCastException.
     */
    private PaymentBinding(View root, Object[] views) {
        super(root, (MaterialButton) views[22], (MaterialButton) views[14], (MaterialCardView) views[9],
                (MaterialCardView) views[12], (MaterialCardView) views[2], (MaterialCardView) views[6],
                (MaterialButton) views[15]);
        // Each bound view's tag is cleared once mapping has found it, so the tag no longer holds
        // the binding marker.
        payButton.setTag(null);
        ((ScrollView) views[0]).setTag(null);
        amountView = (TextView) views[1];
        amountView.setTag(null);
        alipayCheck = (CheckBox) views[10];
        alipayCheck.setTag(null);
        friendDivider = (View) views[11];
        friendDivider.setTag(null);
        friendCheck = (CheckBox) views[13];
        friendCheck.setTag(null);
        hideAmountCheck = (CheckBox) views[16];
        hideAmountCheck.setTag(null);
        balanceHint = (TextView) views[17];
        balanceHint.setTag(null);
        friendHint = (TextView) views[18];
        friendHint.setTag(null);
        statusCard = (MaterialCardView) views[19];
        statusCard.setTag(null);
        balanceLabel = (TextView) views[3];
        balanceLabel.setTag(null);
        balanceCheck = (CheckBox) views[4];
        balanceCheck.setTag(null);
        balanceDivider = (View) views[5];
        balanceDivider.setTag(null);
        wechatCheck = (CheckBox) views[7];
        wechatCheck.setTag(null);
        wechatDivider = (View) views[8];
        wechatDivider.setTag(null);
        alipayCard.setTag(null);
        friendCard.setTag(null);
        balanceCard.setTag(null);
        wechatCard.setTag(null);
        balancePayButton.setTag(null);
        // setRootTag links the root view back to this binding, so the binding can be recovered
        // from the view.
        setRootTag(root);
        // Only the full-rebind bit is set, so the first executeBindings reads every LiveData and
        // writes every view. requestRebind schedules that pass instead of running it here.
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Works in three phases: copy and clear the dirty bits under the lock, compute values for each
     * group whose mask matches, then call the view setters under those same masks. Derived bits
     * above 0x3ff are ORed only into the local copy, so they steer later branches in this pass
     * without reaching mDirtyFlags. Each updateLiveDataRegistration call ties a LiveData to the
     * slot whose bit onFieldChange sets.
     */
    @Override
    public final void executeBindings() {
        boolean noOption = false;
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentViewModel viewModel = this.mViewModel;
        boolean optionChecked;
        String payButtonText;
        boolean hasOption;
        int mode;
        boolean modeIsOne;
        boolean hasMode;
        androidx.lifecycle.MutableLiveData optionAvailableData;
        Boolean optionAvailableValue;
        boolean cardVisible;
        String amountText;
        androidx.lifecycle.MutableLiveData balanceData;
        BigDecimal balance;
        String balanceText;
        boolean optionOne;
        boolean optionTwo;
        boolean optionThree;
        boolean notOptionThree;
        boolean optionAvailable;
        // 0x3ff covers the eight LiveData bits plus 0x100 and 0x200. When none of them is set,
        // every value falls back to its default, and each setter below is skipped because each
        // guard needs one of these bits.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                androidx.lifecycle.MutableLiveData optionCheckedData = viewModel != null ? viewModel.optionChecked : null;
                // Slot 0 subscribes to optionChecked, so its later changes reach onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, optionCheckedData);
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value leaves hideAmountCheck unchecked.
                optionChecked = ViewDataBinding.safeUnbox(
                        optionCheckedData != null ? (Boolean) optionCheckedData.getValue() : null);
            } else {
                optionChecked = false;
            }
            // 0x306 runs this block on a selectedOption change, on an extraEnabled change, or on
            // the view-model and rebind bits. The extraEnabled result below also depends on
            // whether an option is selected.
            if ((dirtyFlags & 0x306L) != 0L) {
                androidx.lifecycle.MutableLiveData selectedOptionData = viewModel != null ? viewModel.selectedOption : null;
                updateLiveDataRegistration(1, selectedOptionData);
                int selectedOption = ViewDataBinding.safeUnbox(
                        selectedOptionData != null ? (Integer) selectedOptionData.getValue() : null);
                // The button text and the four checked states need only the selectedOption bit. An
                // extraEnabled change alone skips them, and their setters below are skipped too.
                if ((dirtyFlags & 0x302L) != 0L) {
                    optionOne = selectedOption == 1;
                    optionTwo = selectedOption == 2;
                    notOptionThree = selectedOption != 3;
                    optionThree = selectedOption == 3;
                    dirtyFlags |= optionThree ? 0x80000L : 0x40000L;
                    // For example, selectedOption 3 gives the share_to_friend label and checks
                    // only friendCheck. 1 checks wechatCheck, 2 checks alipayCheck, and 0 checks
                    // balanceCheck.
                    payButtonText = payButton.getResources().getString(optionThree ? R.string.share_to_friend : R.string.pay_now);
                } else {
                    payButtonText = null;
                    optionOne = false;
                    optionTwo = false;
                    notOptionThree = false;
                    optionThree = false;
                }
                // Selection 0 is the case with no option, and every other value counts as an
                // option.
                hasOption = selectedOption != 0;
                noOption = selectedOption == 0;
                dirtyFlags |= hasOption ? 0x2000L : 0x1000L;
                dirtyFlags |= noOption ? 0x800L : 0x400L;
            } else {
                payButtonText = null;
                noOption = false;
                hasOption = false;
                optionOne = false;
                optionTwo = false;
                notOptionThree = false;
                optionThree = false;
            }
            // Mode feeds two groups: the balance row (0x388, mode plus balance) and the mode row
            // (0x318, mode plus optionAvailable).
            if ((dirtyFlags & 0x398L) != 0L) {
                androidx.lifecycle.MutableLiveData modeData = viewModel != null ? viewModel.mode : null;
                updateLiveDataRegistration(3, modeData);
                mode = ViewDataBinding.safeUnbox(modeData != null ? (Integer) modeData.getValue() : null);
                if ((dirtyFlags & 0x388L) != 0L) {
                    modeIsOne = mode == 1;
                    // 0x100000 means mode is not 1. It is tested right after this block to decide
                    // whether mode 3 counts.
                    dirtyFlags |= modeIsOne ? 0x200000L : 0x100000L;
                } else {
                    modeIsOne = false;
                }
                // For example, a mode change alone (0x8) reaches this block through 0x318, and
                // mode 0 then sets 0x4000.
                if ((dirtyFlags & 0x318L) != 0L) {
                    hasMode = mode != 0;
                    dirtyFlags |= hasMode ? 0x8000L : 0x4000L;
                } else {
                    hasMode = false;
                }
            } else {
                mode = 0;
                modeIsOne = false;
                hasMode = false;
            }
            // optionAvailableValue is kept so that the later re-read can fall back to it when
            // there is no LiveData.
            if ((dirtyFlags & 0x310L) != 0L) {
                optionAvailableData = viewModel != null ? viewModel.optionAvailable : null;
                updateLiveDataRegistration(4, optionAvailableData);
                optionAvailableValue = optionAvailableData != null ? (Boolean) optionAvailableData.getValue() : null;
                optionAvailable = ViewDataBinding.safeUnbox(optionAvailableValue);
            } else {
                optionAvailableData = null;
                optionAvailableValue = null;
                optionAvailable = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                androidx.lifecycle.MutableLiveData cardHiddenData = viewModel != null ? viewModel.cardHidden : null;
                updateLiveDataRegistration(5, cardHiddenData);
                // The card is gone while cardHidden is false; a null or missing LiveData unboxes to
                // false, which hides the card.
                cardVisible = !ViewDataBinding.safeUnbox(
                        cardHiddenData != null ? (Boolean) cardHiddenData.getValue() : null);
            } else {
                cardVisible = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                androidx.lifecycle.MutableLiveData amountData = viewModel != null ? viewModel.amount : null;
                updateLiveDataRegistration(6, amountData);
                BigDecimal amount = amountData != null ? (BigDecimal) amountData.getValue() : null;
                // The amount is passed unchanged, null included, as the argument of the
                // payment_amount format string.
                amountText = amountView.getResources().getString(R.string.payment_amount, amount);
            } else {
                amountText = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                balanceData = viewModel != null ? viewModel.balance : null;
                updateLiveDataRegistration(7, balanceData);
                balance = balanceData != null ? (BigDecimal) balanceData.getValue() : null;
                // balanceData and balance are kept outside the block as fallbacks for the
                // balance-empty check below.
                balanceText = balanceLabel.getResources().getString(R.string.balance_pay_label, balance);
            } else {
                balanceText = null;
                balanceData = null;
                balance = null;
            }
        } else {
            // Nothing in 0x3ff is set, so every value takes its default.
            balanceText = null;
            amountText = null;
            balanceData = null;
            balance = null;
            payButtonText = null;
            optionAvailableData = null;
            optionAvailableValue = null;
            optionOne = false;
            optionChecked = false;
            hasOption = false;
            mode = 0;
            cardVisible = false;
            optionTwo = false;
            modeIsOne = false;
            hasMode = false;
            optionAvailable = false;
            notOptionThree = false;
            optionThree = false;
        }
        // Starts true only for mode 3 with the mode-is-not-1 bit set, and the 0x388 block below
        // adds mode 1, so the result is true for mode 1 or 3. For example, mode 3 sets 0x100000
        // and gives true, while mode 2 gives false.
        boolean modeOneOrThree = (dirtyFlags & 0x100000L) != 0L && mode == 3;
        boolean extraEnabled;
        boolean extraDisabled;
        // Entered whenever the selectedOption block ran, because that block always sets 0x800 or
        // 0x400. extraEnabled is therefore read on any 0x306 change.
        if ((dirtyFlags & 0x1800L) != 0L) {
            androidx.lifecycle.MutableLiveData extraEnabledData = viewModel != null ? viewModel.extraEnabled : null;
            updateLiveDataRegistration(2, extraEnabledData);
            extraEnabled = ViewDataBinding.safeUnbox(
                    extraEnabledData != null ? (Boolean) extraEnabledData.getValue() : null);
            // For example, selectedOption 0 with extraEnabled false gives extraDisabled true,
            // which hides the pay button.
            extraDisabled = (dirtyFlags & 0x800L) != 0L && !extraEnabled;
        } else {
            extraEnabled = false;
            extraDisabled = false;
        }
        // Without a mode the option flag is still needed for the mode row.
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Fetches optionAvailable again when the view model exists. Otherwise it keeps the
            // LiveData from the earlier block, which is null if that block did not run.
            if (viewModel != null) {
                optionAvailableData = viewModel.optionAvailable;
            }
            updateLiveDataRegistration(4, optionAvailableData);
            optionAvailable = ViewDataBinding.safeUnbox(
                    optionAvailableData != null ? (Boolean) optionAvailableData.getValue() : optionAvailableValue);
        }
        boolean showExtra;
        boolean showNavigate;
        // For example, selection 2 gives showExtra true through hasOption and showNavigate false
        // through noOption.
        if ((dirtyFlags & 0x306L) != 0L) {
            showExtra = hasOption || extraEnabled;
            showNavigate = noOption && extraDisabled;
        } else {
            showNavigate = false;
            showExtra = false;
        }
        boolean showModeRow;
        if ((dirtyFlags & 0x318L) != 0L) {
            // Mode row is gone for any non-zero mode, or for mode 0 when an option is available.
            showModeRow = hasMode || optionAvailable;
        } else {
            showModeRow = false;
        }
        // Once modeIsOne is folded in, 0x20000 or 0x10000 records the outcome. 0x10000 (mode
        // neither 1 nor 3) is the bit that triggers the balance lookup.
        if ((dirtyFlags & 0x388L) != 0L) {
            if (modeIsOne) {
                modeOneOrThree = true;
            }
            dirtyFlags |= modeOneOrThree ? 0x20000L : 0x10000L;
        } else {
            modeOneOrThree = false;
        }
        boolean balanceEmpty;
        // The balance is checked only when the mode alone did not already hide the row.
        if ((dirtyFlags & 0x10000L) != 0L) {
            // Looks balance up again when the view model exists. Otherwise it keeps what the 0x380
            // block stored, which may be null.
            if (viewModel != null) {
                balanceData = viewModel.balance;
            }
            updateLiveDataRegistration(7, balanceData);
            if (balanceData != null) {
                balance = (BigDecimal) balanceData.getValue();
            }
            // compareTo is used instead of equals so that 0 and 0.00 both count as empty. A null
            // balance counts as empty too.
            balanceEmpty = balance == null || balance.compareTo(BigDecimal.ZERO) == 0;
        } else {
            balanceEmpty = false;
        }
        // Saved once because the two balance-row setters below share this mask.
        long balanceFlags = dirtyFlags & 0x388L;
        boolean showBalanceRow;
        if (balanceFlags != 0L) {
            // For example, mode 2 with a balance of 0.00 hides the row, and mode 2 with a balance
            // of 5 shows it.
            showBalanceRow = modeOneOrThree || balanceEmpty;
        } else {
            showBalanceRow = false;
        }
        // Each view write is guarded by the mask used to compute its value, so a view is touched
        // only when something it depends on changed.
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(payButton, payButtonText);
            CompoundButtonBindingAdapter.setChecked(alipayCheck, optionTwo);
            CompoundButtonBindingAdapter.setChecked(friendCheck, optionThree);
            BindingAdapters.setGone(hideAmountCheck, notOptionThree);
            BindingAdapters.setGone(friendHint, notOptionThree);
            CompoundButtonBindingAdapter.setChecked(balanceCheck, noOption);
            CompoundButtonBindingAdapter.setChecked(wechatCheck, optionOne);
        }
        if ((dirtyFlags & 0x306L) != 0L) {
            BindingAdapters.setGone(payButton, showNavigate);
            BindingAdapters.setGone(balanceHint, showExtra);
            BindingAdapters.setGone(balancePayButton, showExtra);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(amountView, amountText);
        }
        // friendDivider and friendCard receive one flag, so their visibility changes together.
        if ((dirtyFlags & 0x318L) != 0L) {
            BindingAdapters.setGone(friendDivider, showModeRow);
            BindingAdapters.setGone(friendCard, showModeRow);
        }
        // hideAmountCheck takes its checked state from optionChecked and its visibility from
        // notOptionThree above.
        if ((dirtyFlags & 0x301L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(hideAmountCheck, optionChecked);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            BindingAdapters.setGone(statusCard, cardVisible);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            TextViewBindingAdapter.setText(balanceLabel, balanceText);
        }
        if (balanceFlags != 0L) {
            BindingAdapters.setGone(balanceDivider, showBalanceRow);
            BindingAdapters.setGone(balanceCard, showBalanceRow);
        }
        // One optionAvailable flag drives wechatDivider, alipayCard and wechatCard together.
        if ((dirtyFlags & 0x310L) != 0L) {
            BindingAdapters.setGone(wechatDivider, optionAvailable);
            BindingAdapters.setGone(alipayCard, optionAvailable);
            BindingAdapters.setGone(wechatCard, optionAvailable);
        }
    }

    /**
     * Returns true while any dirty bit is set, and tests it under the same lock that guards the
     * writes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each registered slot n to dirty bit 1 shifted left by n: slots 0 to 7 set 0x1 to 0x80,
     * matching the registration order in executeBindings. Only fieldId 0 counts. Returning true
     * asks data binding to schedule another pass.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOptionChecked(fieldId);
            case 1:
                return onChangeViewModelSelectedOption(fieldId);
            case 2:
                return onChangeViewModelExtraEnabled(fieldId);
            case 3:
                return onChangeViewModelMode(fieldId);
            case 4:
                return onChangeViewModelOptionAvailable(fieldId);
            case 5:
                return onChangeViewModelCardHidden(fieldId);
            case 6:
                return onChangeViewModelAmount(fieldId);
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Each handler ORs one bit under the lock and returns true only for fieldId 0. Bit 0x4 sends
     * the pass into the selection block, because 0x306 includes it.
     */
    public final boolean onChangeViewModelExtraEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x20 reruns only the status card binding.
     */
    public final boolean onChangeViewModelCardHidden(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 reaches only hideAmountCheck's checked state.
     */
    public final boolean onChangeViewModelOptionChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 reruns the optionAvailable read, the mode row and the three option views, through 0x318
     * and 0x310.
     */
    public final boolean onChangeViewModelOptionAvailable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x40 reruns only the amount text.
     */
    public final boolean onChangeViewModelAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 matches both the mode-row mask and the balance-row mask.
     */
    public final boolean onChangeViewModelMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2 reruns the selection block, the extraEnabled read and every setter driven by the
     * selection.
     */
    public final boolean onChangeViewModelSelectedOption(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
