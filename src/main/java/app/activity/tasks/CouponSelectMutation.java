/*
 * Sets the chosen coupon's id on the order draft held in a MutableLiveData, when passed that
 * LiveData as its one argument. The draft is changed in place. A null draft is left alone.
 */
package app.activity.tasks;

import androidx.lifecycle.MutableLiveData;

import com.melvonex.runuser.entity.run.Coupon;
import com.melvonex.runuser.entity.run.OrderSubmit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CouponSelectMutation extends Lambda implements Function1 {
    public final Coupon coupon;
    /**
     * Picks a branch in mutate, but both branches make the same edit, so any id gives the same
     * result.
     */
    public final int id;

    @Override
    public final Object invoke(Object mutateValue) {
        mutate((MutableLiveData) mutateValue);
        return Unit.INSTANCE;
    }

    /**
     * Changes the draft object in place and never calls setValue, so whether observers hear of the
     * change depends on the caller.
     */
    public final void mutate(MutableLiveData scope) {
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) scope.getValue();
                if (orderSubmit != null) {
                    orderSubmit.setCouponId(this.coupon.getId());
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$mutation");
                OrderSubmit orderSubmit2 = (OrderSubmit) scope.getValue();
                if (orderSubmit2 != null) {
                    orderSubmit2.setCouponId(this.coupon.getId());
                }
                return;
        }
    }

    public CouponSelectMutation(Coupon coupon, int id) {
        // Arity 1 tells Kotlin's Lambda base that invoke takes one argument.
        super(1);
        this.id = id;
        this.coupon = coupon;
    }
}
