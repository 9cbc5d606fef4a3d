/*
 * One-way binding for an order card. executeBindings snapshots and clears dirtyFlags under the
 * lock and reads the order's text, resource ids, time and status. From the status it derives which
 * of the three buttons BindingAdapters.setGone receives true for. Every view is written in one
 * block whenever bit 0x1 or the initial bit 0x2 is set; nothing is observed, so onFieldChange
 * always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melvonex.runuser.entity.run.Order;
import com.melvonex.runuser.R;

import java.time.LocalDateTime;

public final class OrderItemBinding extends OrderItemBindingBase {
    /**
     * Only the divider is found by id, at slot 12 of the 13-slot array; slots 0 to 11 hold the
     * card and the tagged views.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.order_item_divider, 12);
    }

    public long dirtyFlags = -1L;

    public OrderItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 13, viewIdToIndex));
    }

    private OrderItemBinding(View root, Object[] bindings) {
        // Slot order differs from parameter order: the three buttons come from slots 9, 11 and 10,
        // the divider from 12, and the eight text views from slots 1 to 8 in the order passed.
        super(root, (MaterialButton) bindings[9], (MaterialButton) bindings[11], (MaterialButton) bindings[10], (View) bindings[12],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[8]);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        tertiaryButton.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        addressLine1.setTag(null);
        addressLine2.setTag(null);
        businessType.setTag(null);
        indicator1.setTag(null);
        indicator2.setTag(null);
        orderNumber.setTag(null);
        statusText.setTag(null);
        orderTime.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 2 is the initial-pass bit, covered by the mask 3 in executeBindings.
            dirtyFlags = 2L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Order order = this.order;
        long orderFlags = dirtyFlags & 3L;
        int statusStrResId;
        LocalDateTime orderTimeValue;
        int status;
        boolean tertiaryEnabled;
        int indicator1BgResId;
        int indicator1StrResId;
        String orderNumberValue;
        int indicator2BgResId;
        int businessTypeResId;
        String address1;
        String address2;
        int indicator2StrResId;
        boolean primaryEnabled;
        if (orderFlags != 0L) {
            if (order != null) {
                statusStrResId = order.getStatusStrResId();
                indicator1BgResId = order.getIndicator1BgResId();
                orderTimeValue = order.getOrderTime();
                indicator1StrResId = order.getIndicator1StrResId();
                orderNumberValue = order.getOrderNumber();
                indicator2BgResId = order.getIndicator2BgResId();
                businessTypeResId = order.getBusinessTypeResId();
                address1 = order.getAddress1();
                address2 = order.getAddress2();
                indicator2StrResId = order.getIndicator2StrResId();
                status = order.getStatus();
            } else {
                // A null order gives status 0, which hides the primary, secondary and tertiary
                // buttons, and zero resource ids for every label.
                orderTimeValue = null;
                orderNumberValue = null;
                address1 = null;
                address2 = null;
                status = 0;
                statusStrResId = 0;
                indicator1BgResId = 0;
                indicator1StrResId = 0;
                indicator2BgResId = 0;
                businessTypeResId = 0;
                indicator2StrResId = 0;
            }
            // The tertiary button shows only at status 5 and the primary one only at status 1.
            tertiaryEnabled = status != 5;
            // Status 1 gives tertiary true, primary false and secondary true; status 6 gives
            // tertiary and primary true and secondary false; status 5 gives tertiary false,
            // primary true and secondary false.
            primaryEnabled = status != 1;
            // 0x8 lets the secondary button check the status further
            if (tertiaryEnabled) {
                dirtyFlags |= 8L;
            } else {
                dirtyFlags |= 4L;
            }
        } else {
            orderNumberValue = null;
            address1 = null;
            address2 = null;
            orderTimeValue = null;
            status = 0;
            tertiaryEnabled = false;
            statusStrResId = 0;
            indicator1BgResId = 0;
            indicator1StrResId = 0;
            indicator2BgResId = 0;
            businessTypeResId = 0;
            indicator2StrResId = 0;
            primaryEnabled = false;
        }
        // Bits 0x4 and 0x8 lie outside this mask, so they affect only the secondary-button test
        // and not whether the views are written.
        long bindFlags = dirtyFlags & 3L;
        // The secondary button is hidden only when the tertiary one is and status is also not 6,
        // so it shows at statuses 5 and 6.
        boolean secondaryEnabled = bindFlags != 0L && tertiaryEnabled && (dirtyFlags & 8L) != 0L && status != 6;
        if (bindFlags != 0L) {
            BindingAdapters.setGone(this.primaryButton, primaryEnabled);
            BindingAdapters.setGone(this.secondaryButton, secondaryEnabled);
            BindingAdapters.setGone(this.tertiaryButton, tertiaryEnabled);
            TextViewBindingAdapter.setText(this.addressLine1, address1);
            TextViewBindingAdapter.setText(this.addressLine2, address2);
            this.businessType.setText(businessTypeResId);
            this.indicator1.setText(indicator1StrResId);
            View indicator1View = this.indicator1;
            // checkNotNullParameter throws a NullPointerException if the view is null, before the
            // background is set; a resource id of 0 clears the background.
            Intrinsics.checkNotNullParameter(indicator1View, "view");
            indicator1View.setBackgroundResource(indicator1BgResId);
            this.indicator2.setText(indicator2StrResId);
            View indicator2View = this.indicator2;
            Intrinsics.checkNotNullParameter(indicator2View, "view");
            indicator2View.setBackgroundResource(indicator2BgResId);
            TextViewBindingAdapter.setText(this.orderNumber, orderNumberValue);
            this.statusText.setText(statusStrResId);
            // The order time may be null, as it is for a null order; formatting is left to
            // BindingAdapters.setDateText.
            BindingAdapters.setDateText(this.orderTime, orderTimeValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
