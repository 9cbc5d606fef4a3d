package app.activity.tasks;

import com.melvonex.runuser.entity.run.Order;
import com.melvonex.runuser.ui.activity.OrderDetailActivity;

import java.math.BigDecimal;

import lambdas.LambdaBase;
import functions.ValueCallback;
import core.NoResult;
import support.CoroutineHelper;
import extensions.ContextExtKt;
import text.StringUtils;

/**
 * Action 0 takes a tip amount as text; any other action takes a BigDecimal reward for the worker.
 */
public final class OrderPriceAction
extends LambdaBase
implements ValueCallback {
    public final int action;
    public final OrderDetailActivity activity;

    public OrderPriceAction(OrderDetailActivity orderDetailActivity, int n) {
        super(1);
        this.action = n;
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object onValue(Object object) {
        NoResult unit = NoResult.INSTANCE;
        long l = 0L;
        switch (this.action) {
            case 0: {
                String text = (String) object;
                // Blank text launches nothing and leaves loading untouched.
                if (!StringUtils.isBlank(text)) {
                    // Non-numeric text makes the BigDecimal constructor throw.
                    BigDecimal amount = new BigDecimal(text);
                    this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                    Order order = (Order) this.activity.getViewModel().order.getValue();
                    // With no order loaded, id 0 is sent.
                    long orderId = order != null ? order.getId() : l;
                    CoroutineHelper.launch(ContextExtKt.getLifecycleScope(this.activity), null, new OrderTipTask(this.activity, orderId, amount, null), 3);
                }
                return unit;
            }
            default: {
                BigDecimal amount = (BigDecimal) object;
                this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                Order order = (Order) this.activity.getViewModel().order.getValue();
                // With no order loaded, worker id 0 is sent.
                long workerId = order != null ? order.getWorkerId() : l;
                CoroutineHelper.launch(ContextExtKt.getLifecycleScope(this.activity), null, new OrderRewardTask(this.activity, workerId, amount, null), 3);
                return unit;
            }
        }
    }
}
