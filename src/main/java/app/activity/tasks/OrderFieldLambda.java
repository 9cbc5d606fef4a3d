package app.activity.tasks;

import androidx.lifecycle.MutableLiveData;

import com.melvonex.runuser.entity.run.OrderSubmit;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Writes the edited text into the order draft: $r8$classId 0 goods description, 1 remarks, 2 tip.
 */
public final class OrderFieldLambda extends Lambda implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String $field;

    public /* synthetic */ OrderFieldLambda(String str, int i) {
        super(1);
        this.$r8$classId = i;
        this.$field = str;
    }

    /**
     * Ids 0 and 1 set text fields; any other id routed here (only 2 from invoke) parses the field
     * as a tip amount.
     */
    public final void mutation(MutableLiveData mutableLiveData) {
        int i = this.$r8$classId;
        String str = this.$field;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) mutableLiveData.getValue();
                // With no current order the mutation is dropped silently; nothing is created.
                if (orderSubmit == null) {
                    return;
                }
                orderSubmit.setGoodsDescription(str);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) mutableLiveData.getValue();
                if (orderSubmit == null) {
                    return;
                }
                orderSubmit.setRemarks(str);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) mutableLiveData.getValue();
                if (orderSubmit == null) {
                    return;
                }
                // new BigDecimal throws NumberFormatException for text such as "" or "1,5";
                // "12.50" becomes a tip of 12.50.
                orderSubmit.setTip(new BigDecimal(str));
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        mutation((MutableLiveData) obj);
        return Unit.INSTANCE;
    }
}
