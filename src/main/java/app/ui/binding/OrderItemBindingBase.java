/*
 * Holds the views of one order list row together with the Order they show. The views are three
 * action buttons, a divider, and eight TextViews for the two addresses, their labels, the business
 * type, the order number, the status and the time. The constructor only stores the views it is
 * handed. order stays null until something sets it, and every field is public so an adapter can
 * attach listeners to the buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvonex.runuser.entity.run.Order;

/** Base of the order list row (item_my_order): three action buttons and the order's texts. */
public abstract class OrderItemBindingBase extends ViewDataBinding {
    /**
     * Not final: it is replaced each time the row is bound to another order.
     */
    public Order order;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final View divider;
    public final TextView addressLine1;
    public final TextView addressLine2;
    public final TextView businessType;
    public final TextView indicator1;
    public final TextView indicator2;
    public final TextView orderNumber;
    public final TextView statusText;
    public final TextView orderTime;

    public OrderItemBindingBase(View root, MaterialButton primaryButton, MaterialButton secondaryButton,
            MaterialButton tertiaryButton, View divider, TextView addressLine1, TextView addressLine2,
            TextView businessType, TextView indicator1, TextView indicator2, TextView orderNumber,
            TextView statusText, TextView orderTime) {
        super(0, root, null);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.divider = divider;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.businessType = businessType;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.orderNumber = orderNumber;
        this.statusText = statusText;
        this.orderTime = orderTime;
    }
}
