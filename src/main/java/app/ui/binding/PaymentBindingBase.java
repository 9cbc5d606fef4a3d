package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

import viewmodel.PriceViewModel;

/**
 * Holds the views of the payment layout, along with the PriceViewModel they bind.
 */
public abstract class PaymentBindingBase extends ViewDataBinding {
    public PriceViewModel mViewModel;
    public final MaterialButton pickupButton;
    public final MaterialButton navigateButton;
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final MaterialCardView cardThree;
    public final MaterialCardView cardFour;
    public final MaterialButton actionButton;

    public PaymentBindingBase(View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, MaterialCardView materialCardView4, MaterialButton materialButton3) {
        // 8 is the number of observer slots reserved for live data and fields; bindings on this
        // base must register ids below it.
        super(8, view, null);
        this.pickupButton = materialButton;
        this.navigateButton = materialButton2;
        this.cardOne = materialCardView;
        this.cardTwo = materialCardView2;
        this.cardThree = materialCardView3;
        this.cardFour = materialCardView4;
        this.actionButton = materialButton3;
    }
}
