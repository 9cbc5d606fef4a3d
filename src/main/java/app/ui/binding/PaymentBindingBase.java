/*
 * Keeps references to the payment layout's three buttons and four payment-method cards, plus a
 * PaymentViewModel field that a concrete binding can read. The constructor only assigns the views
 * it receives, in parameter order.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

import viewmodel.PaymentViewModel;

/**
 * Holds the views of the payment layout, along with the PaymentViewModel they bind.
 */
public abstract class PaymentBindingBase extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public PaymentViewModel mViewModel;
    public final MaterialButton refreshStatusButton;
    public final MaterialButton payButton;
    public final MaterialCardView alipayCard;
    public final MaterialCardView friendCard;
    public final MaterialCardView balanceCard;
    public final MaterialCardView wechatCard;
    public final MaterialButton balancePayButton;

    public PaymentBindingBase(View view, MaterialButton refreshStatusButton, MaterialButton payButton, MaterialCardView alipayCard, MaterialCardView friendCard, MaterialCardView balanceCard, MaterialCardView wechatCard, MaterialButton balancePayButton) {
        // Passes 8 on to ViewDataBinding together with the root view and a null third argument.
        super(8, view, null);
        this.refreshStatusButton = refreshStatusButton;
        this.payButton = payButton;
        this.alipayCard = alipayCard;
        this.friendCard = friendCard;
        this.balanceCard = balanceCard;
        this.wechatCard = wechatCard;
        this.balancePayButton = balancePayButton;
    }
}
