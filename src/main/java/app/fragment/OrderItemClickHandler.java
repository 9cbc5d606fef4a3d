/*
 * Item-click listener for the order list, whose kind chooses the action taken on the order at the
 * clicked position in fragment.orders. Kind 0, kind 1 and the default kind open the order detail
 * screen through the fragment's result launcher, the latter two adding an action extra of addTip
 * or rate. Kind 2 builds a new order submission from the old order and starts the new-order screen
 * without expecting a result. The position must be a valid index into orders, or the list lookup
 * fails.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import com.melvonex.runuser.App;
import com.melvonex.runuser.entity.run.Order;
import com.melvonex.runuser.entity.run.OrderSubmit;
import com.melvonex.runuser.ui.activity.NewOrderActivity;
import com.melvonex.runuser.ui.activity.OrderDetailActivity;

import java.math.BigDecimal;

import app.ui.adapter.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class OrderItemClickHandler implements OnItemClickListener {
    public final int kind;
    public final OrderListFragment fragment;

    /**
     * kind selects the action: 0 opens details, 1 adds a tip, 2 reorders, and any other value
     * rates.
     */
    public OrderItemClickHandler(OrderListFragment orderListFragment, int kind) {
        this.kind = kind;
        this.fragment = orderListFragment;
    }

    @Override // app.ui.adapter.OnItemClickListener
    public final void onItemClick(View view, int position) {
        int kind = this.kind;
        OrderListFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intent intent = new Intent(fragment.requireContext(), OrderDetailActivity.class);
                // Every detail launch carries the position and the order id; only the action extra
                // differs between kind 0, kind 1 and the default kind.
                intent.putExtra("position", position);
                intent.putExtra("order_id", ((Order) fragment.orders.get(position)).getId());
                fragment.resultLauncher.launch(intent);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intent tipIntent = new Intent(fragment.requireContext(), OrderDetailActivity.class);
                tipIntent.putExtra("position", position);
                tipIntent.putExtra("order_id", ((Order) fragment.orders.get(position)).getId());
                tipIntent.putExtra("action", "addTip");
                fragment.resultLauncher.launch(tipIntent);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Order order = (Order) fragment.orders.get(position);
                String pickupAddressDetail;
                // Reorder copies only the pickup data here, and a null pickup detail becomes an
                // empty string.
                OrderSubmit submit = new OrderSubmit(order.getBusinessType(), App.regionId, null, 0L, 0, 0L, null, null, BigDecimal.ZERO, 0L,
                        false, null, null, order.getOrderAddress().getPickupAddress(),
                        (pickupAddressDetail = order.getOrderAddress().getPickupAddressDetail()) == null ? ""
                        : pickupAddressDetail, order.getOrderAddress().getPickupLongitude(),
                        order.getOrderAddress().getPickupLatitude(), null, null, null, null, null, null, 1, true);
                // Field copying depends on business type. Type 1 gets the goods description and
                // delivery fields but no pickup contact. Type 4 gets the goods description and
                // pickup contact but no delivery. Any other type, such as 2, gets pickup contact
                // and delivery but no goods description.
                if (order.getBusinessType() == 1 || order.getBusinessType() == 4) {
                    submit.setGoodsDescription(order.getGoodsDescription());
                }
                if (order.getBusinessType() != 1) {
                    submit.setPickupName(order.getOrderAddress().getPickupName());
                    submit.setPickupPhone(order.getOrderAddress().getPickupPhone());
                }
                if (order.getBusinessType() != 4) {
                    submit.setDeliveryAddress(order.getOrderAddress().getDeliveryAddress());
                    submit.setDeliveryAddressDetail(order.getOrderAddress().getDeliveryAddressDetail());
                    submit.setDeliveryLongitude(order.getOrderAddress().getDeliveryLongitude());
                    submit.setDeliveryLatitude(order.getOrderAddress().getDeliveryLatitude());
                    submit.setDeliveryName(order.getOrderAddress().getDeliveryName());
                    submit.setDeliveryPhone(order.getOrderAddress().getDeliveryPhone());
                }
                Intent reorderIntent = new Intent(fragment.requireContext(), NewOrderActivity.class);
                // The business type travels both as its own extra and inside the submission.
                reorderIntent.putExtra("business_type", order.getBusinessType());
                reorderIntent.putExtra("order_submit", submit);
                // Reorder uses startActivity rather than the result launcher, so no result returns
                // to this list.
                fragment.startActivity(reorderIntent);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intent rateIntent = new Intent(fragment.requireContext(), OrderDetailActivity.class);
                rateIntent.putExtra("position", position);
                rateIntent.putExtra("order_id", ((Order) fragment.orders.get(position)).getId());
                rateIntent.putExtra("action", "rate");
                fragment.resultLauncher.launch(rateIntent);
                break;
            }
        }
    }
}
