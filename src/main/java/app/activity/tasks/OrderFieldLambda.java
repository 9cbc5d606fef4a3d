/*
 * Acts as a one-argument Kotlin function that updates the OrderSubmit held in a MutableLiveData,
 * using text captured at construction. invoke casts its argument to MutableLiveData, applies the
 * change in place and returns Unit.
 */
package app.activity.tasks;

import androidx.lifecycle.MutableLiveData;

import com.melvonex.runuser.entity.run.OrderSubmit;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Writes the edited text into the order draft: kind 0 goods description, 1 remarks, 2 tip.
 */
public final class OrderFieldLambda extends Lambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ String $field;

    public /* synthetic */ OrderFieldLambda(String text, int kind) {
        super(1);
        this.kind = kind;
        this.$field = text;
    }

    /**
     * Changes the existing OrderSubmit object without calling setValue, so the LiveData does not
     * notify its observers because of this change.
     */
    public final void mutation(MutableLiveData mutableLiveData) {
        int kind = this.kind;
        String text = this.$field;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) mutableLiveData.getValue();
                // An empty LiveData turns every kind into a no-op.
                if (orderSubmit == null) {
                    return;
                }
                orderSubmit.setGoodsDescription(text);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) mutableLiveData.getValue();
                if (orderSubmit == null) {
                    return;
                }
                orderSubmit.setRemarks(text);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this$mutation");
                OrderSubmit orderSubmit = (OrderSubmit) mutableLiveData.getValue();
                if (orderSubmit == null) {
                    return;
                }
                // new BigDecimal throws NumberFormatException when the text is empty or not a
                // number; for example "5" becomes 5, and "1.50" keeps a scale of 2.
                orderSubmit.setTip(new BigDecimal(text));
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a MutableLiveData throws ClassCastException here.
        mutation((MutableLiveData) obj);
        return Unit.INSTANCE;
    }
}
