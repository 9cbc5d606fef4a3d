package app.activity.tasks;

import com.melvonex.runuser.entity.run.Coupon;
import com.melvonex.runuser.entity.run.OrderSubmit;

/**
 * Sets the draft's coupon to this coupon's id; both ids behave the same and skip a null draft.
 */
public final class CouponSelectMutation extends O3.l_2 implements N3.b_2 {
    public final Coupon coupon;
    public final int id;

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
                    orderSubmit.setCouponId(this.coupon.getId());
                }
                return;
            default:
                C0.c_2.j(scope, "$this$mutation");
                OrderSubmit orderSubmit2 = (OrderSubmit) scope.d();
                if (orderSubmit2 != null) {
                    orderSubmit2.setCouponId(this.coupon.getId());
                }
                return;
        }
    }

    public CouponSelectMutation(Coupon coupon, int i) {
        super(1);
        this.id = i;
        this.coupon = coupon;
    }
}
