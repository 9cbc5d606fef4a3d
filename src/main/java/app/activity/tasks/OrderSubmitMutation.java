package app.activity.tasks;

import com.melvonex.runuser.entity.run.OrderSubmit;

/**
 * Edits applied to the current order draft; both do nothing when it is null.
 */
public final class OrderSubmitMutation extends O3.l_2 implements N3.b_2 {
    public final int id;
    public static final OrderSubmitMutation CLEAR_INSURANCE = new OrderSubmitMutation(0);
    public static final OrderSubmitMutation TOGGLE_PICKUP_CODE = new OrderSubmitMutation(1);

    @Override
    public final Object e(Object mutateValue) {
        switch (this.id) {
            case 0:
                mutate((androidx.lifecycle.G_2) mutateValue);
                return D3.p_2.a;
            default:
                mutate((androidx.lifecycle.G_2) mutateValue);
                return D3.p_2.a;
        }
    }

    public final void mutate(androidx.lifecycle.G_2 scope) {
        switch (this.id) {
            case 0:
                C0.c_2.j(scope, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) scope.d();
                if (orderSubmit != null) {
                    // Id 0 means no insurance is selected.
                    orderSubmit.setMoneyInsuranceId(0L);
                }
                return;
            default:
                C0.c_2.j(scope, "$this$mutation");
                OrderSubmit orderSubmit2 = (OrderSubmit) scope.d();
                if (orderSubmit2 != null) {
                    OrderSubmit orderSubmit3 = (OrderSubmit) scope.d();
                    // Flips the pickup-code flag; if the draft becomes null between reads the flag
                    // is set false.
                    orderSubmit2.setNeedPickupCode(orderSubmit3 != null && !orderSubmit3.getNeedPickupCode());
                }
                return;
        }
    }

    public OrderSubmitMutation(int i) {
        super(1);
        this.id = i;
    }
}
