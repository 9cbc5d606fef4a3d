/*
 * Holds the views of an amount picker bound to a PricingViewModel. The views are four preset
 * amount TextViews, an other-amount TextView, a text field with its layout, and cancel and confirm
 * buttons. The constructor stores the views it receives, viewModel starts null and is set
 * afterwards, and DEFAULT_ID is the constant zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import pricing.PricingViewModel;

public abstract class RewardWorkerBindingBase extends ViewDataBinding {
    /**
     * Declared first, but the constructor fills it from its eighth argument, after the first,
     * second and third amount views.
     */
    public final TextView fourthAmountView;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextInputEditText amountInput;
    public final TextView firstAmountView;
    public final TextView otherAmountView;
    public final TextView thirdAmountView;
    public final TextInputLayout amountInputLayout;
    public final TextView secondAmountView;
    /**
     * Null until assigned; the constructor does not set it.
     */
    public PricingViewModel viewModel;
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The TextView arguments are stored in this order: the four amounts, then the other amount.
     */
    public RewardWorkerBindingBase(View view, MaterialButton cancelButton, MaterialButton confirmButton,
                          TextInputEditText amountInput, TextView firstAmountView
            , TextView secondAmountView, TextView thirdAmountView, TextView fourthAmountView,
                          TextView otherAmountView, TextInputLayout amountInputLayout) {
        super(1, view, null);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.amountInput = amountInput;
        this.firstAmountView = firstAmountView;
        this.secondAmountView = secondAmountView;
        this.thirdAmountView = thirdAmountView;
        this.fourthAmountView = fourthAmountView;
        this.otherAmountView = otherAmountView;
        this.amountInputLayout = amountInputLayout;
    }

}
