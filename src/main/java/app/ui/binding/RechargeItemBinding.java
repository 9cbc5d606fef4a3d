/*
 * Renders one recharge option card from a RechargeActivity. The money and award texts are copied
 * in, and the card's stroke and background and both text colours depend on whether the option is
 * selected. No LiveData is observed, so onFieldChange always returns false. executeBindings
 * changes views only when a bit of mask 3 is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.melvonex.runuser.R;
import com.melvonex.runuser.entity.run.RechargeActivity;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class RechargeItemBinding extends RechargeItemBindingBase {
    public long dirtyFlags;
    public final MaterialCardView cardView;
    public final TextView moneyView;
    public final TextView awardView;

    public RechargeItemBinding(View root) {
        // Three slots and no id map: slot 0 is the card, 1 the money text, 2 the award text.
        this(root, ViewDataBinding.mapBindings(root, 3, null));
    }

    private RechargeItemBinding(View root, Object[] bindings) {
        // Zero observable slots, since nothing is registered.
        super(0, root, null);
        this.dirtyFlags = -1;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.cardView = materialCardView;
        materialCardView.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.moneyView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.awardView = textView2;
        textView2.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 2 is the initial bind and lies inside mask 3, so the first pass applies the
            // item.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RechargeActivity rechargeActivity = this.rechargeActivity;
        String moneyText = null;
        boolean selected = false;
        String awardText;
        int colorInt;
        int cardViewBgColorInt;
        int cardViewStrokeColorInt;
        int moneyViewTextColorInt;
        if ((3 & flags) != 0) {
            // With no item, moneyText and awardText stay null and selected stays false, so the
            // card is drawn with cleared texts and unselected colours.
            if (rechargeActivity != null) {
                moneyText = rechargeActivity.getMoneyText();
                selected = rechargeActivity.getSelected();
                awardText = rechargeActivity.getAwardText();
            } else {
                awardText = null;
            }
            if ((flags & 3) != 0) {
                flags |= selected ? 680L : 340L;
            }
            // When selected, both texts use secondary_text and the card's stroke and background
            // use primary. Unselected, the texts use available_text, the background error_buttons
            // and the stroke recharge_stroke. Each colour is resolved against its own view's
            // context.
            colorInt = selected ? ViewDataBinding.getColorFromResource(this.awardView, R.color.secondary_text) : ViewDataBinding.getColorFromResource(this.awardView, R.color.available_text);
            cardViewBgColorInt = selected ? ViewDataBinding.getColorFromResource(this.cardView, R.color.primary) : ViewDataBinding.getColorFromResource(this.cardView, R.color.error_buttons);
            cardViewStrokeColorInt = selected ? ViewDataBinding.getColorFromResource(this.cardView, R.color.primary) : ViewDataBinding.getColorFromResource(this.cardView, R.color.recharge_stroke);
            moneyViewTextColorInt = selected ? ViewDataBinding.getColorFromResource(this.moneyView, R.color.secondary_text) : ViewDataBinding.getColorFromResource(this.moneyView, R.color.available_text);
        } else {
            awardText = null;
            // Zero colours are never applied, because the writes below sit behind the same mask 3.
            moneyViewTextColorInt = 0;
            colorInt = 0;
            cardViewBgColorInt = 0;
            cardViewStrokeColorInt = 0;
        }
        if ((flags & 3) != 0) {
            this.cardView.setStrokeColor(cardViewStrokeColorInt);
            this.cardView.setCardBackgroundColor(cardViewBgColorInt);
            TextViewBindingAdapter.setText(this.moneyView, moneyText);
            this.moneyView.setTextColor(moneyViewTextColorInt);
            TextViewBindingAdapter.setText(this.awardView, awardText);
            this.awardView.setTextColor(colorInt);
        }
    }
}
