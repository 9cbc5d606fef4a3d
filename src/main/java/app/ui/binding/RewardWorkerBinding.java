/*
 * Turns one PricingViewModel LiveData, the price string, into the look of four preset amount
 * views, an other-amount view and an amount input layout. A price equal to one of the preset
 * strings gives that view the selected background and the rest the plain one. A price of exactly
 * "0" flips the flags sent to the other-amount view and the input layout. Bit 1 marks a price
 * change and bit 4 the initial pass; bit 2 also lies inside the 7 mask, and any of them recomputes
 * every output together.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import pricing.PricingViewModel;
import adapter.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import com.melvonex.runuser.R;

public final class RewardWorkerBinding extends RewardWorkerBindingBase {

    /**
     * Ids of the input, confirm and cancel views at slots 7 to 9; slots 0 to 6 are the tagged
     * root, the five amount views and the input layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.reward_amount_input, 7);
        VIEW_IDS.put(R.id.reward_confirm_button, 8);
        VIEW_IDS.put(R.id.reward_cancel_button, 9);
    }

    public RewardWorkerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 10, VIEW_IDS));
    }

    private RewardWorkerBinding(View view, Object[] objArr) {
        // The base constructor gets slots 9, 8 and 7 first, then 1 to 6, so reordering VIEW_IDS
        // requires updating these casts.
        super(view, (MaterialButton) objArr[9], (MaterialButton) objArr[8], (TextInputEditText) objArr[7], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[5], (TextInputLayout) objArr[6]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.firstAmountView.setTag(null);
        this.secondAmountView.setTag(null);
        this.thirdAmountView.setTag(null);
        this.fourthAmountView.setTag(null);
        this.otherAmountView.setTag(null);
        this.amountInputLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 4 lies inside the 7 mask, so the pass requestRebind leads to sets every background
            // and both visibility flags.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Bits are taken and cleared under the lock, so a price change during this pass sets bit 1
        // again and schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PricingViewModel model = this.viewModel;
        long changed = flags & 7L;
        String price = null;
        Drawable firstBackground = null;
        boolean zeroSelected = false;
        Drawable thirdBackground;
        boolean inputVisible;
        Drawable secondBackground;
        Drawable fourthBackground;
        if (changed != 0L) {
            MutableLiveData<String> priceData;
            if (model != null) {
                priceData = model.price;
            } else {
                priceData = null;
            }
            updateLiveDataRegistration(0, priceData);
            if (priceData != null) {
                price = priceData.getValue();
            }
            boolean firstSelected;
            boolean thirdSelected;
            boolean isZero;
            boolean secondSelected;
            boolean fourthSelected;
            // Matching is exact String.equals, so "5.880" or " 5.88" selects nothing; a null price
            // leaves all five flags false.
            if (price != null) {
                firstSelected = price.equals("1.88");
                thirdSelected = price.equals("18.88");
                isZero = price.equals("0");
                secondSelected = price.equals("5.88");
                fourthSelected = price.equals("88.88");
            } else {
                firstSelected = false;
                thirdSelected = false;
                fourthSelected = false;
                isZero = false;
                secondSelected = false;
            }
            // the bits above 7 record the chosen branches and are not read afterwards
            if (changed != 0L) {
                flags |= firstSelected ? 64L : 32L;
            }
            if ((flags & 7L) != 0L) {
                flags |= thirdSelected ? 16L : 8L;
            }
            if ((flags & 7L) != 0L) {
                flags |= secondSelected ? 1024L : 512L;
            }
            if ((flags & 7L) != 0L) {
                flags |= fourthSelected ? 256L : 128L;
            }
            firstBackground = firstSelected ? AppCompatResources.getDrawable(this.firstAmountView.getContext(), R.drawable.bg_reward_option_selected) : AppCompatResources.getDrawable(this.firstAmountView.getContext(), R.drawable.bg_reward_option);
            thirdBackground = thirdSelected ? AppCompatResources.getDrawable(this.thirdAmountView.getContext(), R.drawable.bg_reward_option_selected) : AppCompatResources.getDrawable(this.thirdAmountView.getContext(), R.drawable.bg_reward_option);
            // Example: price "0" makes isZero true and inputVisible false, while "5.88" or a null
            // price makes inputVisible true.
            inputVisible = !isZero;
            secondBackground = secondSelected ? AppCompatResources.getDrawable(this.secondAmountView.getContext(), R.drawable.bg_reward_option_selected) : AppCompatResources.getDrawable(this.secondAmountView.getContext(), R.drawable.bg_reward_option);
            fourthBackground = fourthSelected ? AppCompatResources.getDrawable(this.fourthAmountView.getContext(), R.drawable.bg_reward_option_selected) : AppCompatResources.getDrawable(this.fourthAmountView.getContext(), R.drawable.bg_reward_option);
            zeroSelected = isZero;
        } else {
            // These defaults are never written, because the block below needs the same low bits
            // that were zero here.
            thirdBackground = null;
            fourthBackground = null;
            secondBackground = null;
            inputVisible = false;
        }
        if ((flags & 7L) != 0L) {
            this.firstAmountView.setBackground(firstBackground);
            this.secondAmountView.setBackground(secondBackground);
            this.thirdAmountView.setBackground(thirdBackground);
            this.fourthAmountView.setBackground(fourthBackground);
            // Example: for "5.88" the second view gets the selected background and the others the
            // plain one, otherAmountView gets false and amountInputLayout gets true.
            BindingAdapters.setGone(this.otherAmountView, zeroSelected);
            BindingAdapters.setGone(this.amountInputLayout, inputVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean result = false;
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData<?> priceData = (MutableLiveData<?>) object;
        // Only slot 0, the price LiveData, is observed; fieldId 0 sets bit 1, and anything else
        // returns false without marking the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }
}
