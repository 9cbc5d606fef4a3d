/*
 * Turns an amount chosen on the order detail screen into a request. Code 0 takes typed text and
 * adds a tip to the current order; any other code takes a BigDecimal and adds a reward for the
 * order's worker. Both turn on loading first and fall back to id 0 when the view model holds no
 * order yet.
 */
package app.activity.tasks;

import com.melvonex.runuser.entity.run.Order;
import com.melvonex.runuser.ui.activity.OrderDetailActivity;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class OrderPriceAction
extends Lambda
implements Function1 {
    public final int action;
    public final OrderDetailActivity activity;

    public OrderPriceAction(OrderDetailActivity orderDetailActivity, int action) {
        super(1);
        this.action = action;
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        long l = 0L;
        switch (this.action) {
            case 0: {
                String text = (String) object;
                // Blank text is ignored with no toast; other text that is not a number makes the
                // BigDecimal constructor throw.
                if (!StringsKt.isBlank(text)) {
                    BigDecimal amount = new BigDecimal(text);
                    this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                    Order order = this.activity.getViewModel().order.getValue();
                    // Example: with no order loaded, addTip receives order id 0 together with the
                    // parsed amount.
                    long orderId = order != null ? order.getId() : l;
                    this.activity.addTip(orderId, amount);
                }
                return unit;
            }
            default: {
                BigDecimal amount = (BigDecimal) object;
                this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                Order order = this.activity.getViewModel().order.getValue();
                // The reward is keyed by the order's worker id, while the tip above is keyed by
                // the order id.
                long workerId = order != null ? order.getWorkerId() : l;
                this.activity.addReward(workerId, amount);
                return unit;
            }
        }
    }
}
