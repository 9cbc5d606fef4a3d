/*
 * Applied to a MutableLiveData holding an OrderSubmit draft, changes that draft in place according
 * to id. It does not call setValue. Edits that need no input are kept as two shared instances, and
 * the others carry their input in value.
 */
package app.activity.tasks;

import androidx.lifecycle.MutableLiveData;

import com.melvonex.runuser.entity.run.MoneyInsurance;
import com.melvonex.runuser.entity.run.OrderSubmit;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Edits applied to the current order draft; all do nothing when it is null. Ids 4 to 6 set the
 * insurance, the award-income use and the reservation time from [value].
 */
public final class OrderSubmitMutation extends Lambda implements Function1 {
    public final int id;
    /**
     * Must be a MoneyInsurance for id 4, a Boolean for 5 and a LocalDateTime for 6; ids 0 and 1
     * ignore it.
     */
    public final Object value;
    /**
     * Carries no state, so one instance serves every caller.
     */
    public static final OrderSubmitMutation CLEAR_INSURANCE = new OrderSubmitMutation(0);
    public static final OrderSubmitMutation TOGGLE_PICKUP_CODE = new OrderSubmitMutation(1);

    @Override
    public final Object invoke(Object mutateValue) {
        mutate((MutableLiveData) mutateValue);
        return Unit.INSTANCE;
    }

    public final void mutate(MutableLiveData scope) {
        // Read once for ids 4 to 6; the other branches read the LiveData again themselves.
        OrderSubmit draft = (OrderSubmit) scope.getValue();
        switch (this.id) {
            case 4:
                // Only the insurance id is kept on the draft, not the object.
                if (draft != null) draft.setMoneyInsuranceId(((MoneyInsurance) this.value).getId());
                return;
            case 5:
                if (draft != null) draft.setUseAwardIncome((Boolean) this.value);
                return;
            case 6:
                if (draft != null) draft.setReservationTime((LocalDateTime) this.value);
                return;
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) scope.getValue();
                if (orderSubmit != null) {
                    // Id 0 is the same value NewOrderObserver treats as no insurance selected.
                    orderSubmit.setMoneyInsuranceId(0L);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$mutation");
                OrderSubmit orderSubmit2 = (OrderSubmit) scope.getValue();
                if (orderSubmit2 != null) {
                    OrderSubmit current = (OrderSubmit) scope.getValue();
                    // Both reads return the same draft, so the flag simply flips: true becomes
                    // false and false becomes true. Any id other than 0, 4, 5 and 6 lands here,
                    // including 1.
                    orderSubmit2.setNeedPickupCode(current != null && !current.getNeedPickupCode());
                }
                return;
        }
    }

    public OrderSubmitMutation(int id) {
        // Leaves value null, which only ids 0 and 1 tolerate.
        this(id, null);
    }

    public OrderSubmitMutation(int id, Object value) {
        super(1);
        this.id = id;
        this.value = value;
    }
}
