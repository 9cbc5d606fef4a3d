/*
 * Receives the values observed on the new order screen and turns each into an edit of the view
 * model's orderSubmit draft. The id fixes both the type of value expected and the field changed.
 * Value types are: 0 an insurance id, 1 to 3 text inputs, 4 a Boolean, 5 the whole draft, any
 * other id a LocalDateTime. Edits go through LiveDataKt.update with OrderSubmitMutation or
 * OrderFieldLambda. Id 5 instead requests an order summary for the draft.
 */
package app.activity.tasks;

import com.melvonex.runuser.entity.run.MoneyInsurance;
import com.melvonex.runuser.entity.run.OrderSubmit;
import com.melvonex.runuser.ui.activity.NewOrderActivity;
import com.melvonex.runuser.R;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import util.LiveDataKt;

public final class NewOrderObserver extends Lambda implements Function1 {
    /**
     * A value of the wrong type for this id fails its cast with ClassCastException.
     */
    public final int id;
    public final NewOrderActivity activity;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        Object obj = null;
        switch (this.id) {
            case 0:
                // Zero stands for no insurance and takes the else branch.
                long selectedId = ((Number) value).longValue();
                if (selectedId != 0) {
                    // Takes the first entry with a matching id; if none matches, obj stays null
                    // and checkNotNull throws NullPointerException.
                    for (Object element : this.activity.getMoneyInsuranceList()) {
                        if (((MoneyInsurance) element).getId() == selectedId) {
                            obj = element;
                            break;
                        }
                    }
                    Intrinsics.checkNotNull(obj);
                    MoneyInsurance insurance = (MoneyInsurance) obj;
                    // Shows the chosen amount through money_format, then stores the insurance on
                    // the draft with mutation 4.
                    this.activity.getViewModel().settingTwoValue.setValue(this.activity.getString(R.string.money_format, insurance.getMoney()));
                    LiveDataKt.update(this.activity.getViewModel().orderSubmit, new OrderSubmitMutation(4, insurance));
                } else {
                    this.activity.getViewModel().settingTwoValue.setValue(this.activity.getString(R.string.no_insurance));
                    // CLEAR_INSURANCE writes id 0 back, matching the zero meaning no insurance
                    // above.
                    LiveDataKt.update(this.activity.getViewModel().orderSubmit, OrderSubmitMutation.CLEAR_INSURANCE);
                }
                return unit;
            case 1:
                // Ids 1 to 3 all go to handleInput, which switches on id again to pick the field.
                handleInput((String) value);
                return unit;
            case 2:
                handleInput((String) value);
                return unit;
            case 3:
                handleInput((String) value);
                return unit;
            case 4:
                // The Boolean is passed as is to the draft's award-income setting.
                LiveDataKt.update(this.activity.getViewModel().orderSubmit, new OrderSubmitMutation(5, (Boolean) value));
                return unit;
            case 5:
                OrderSubmit orderSubmit = (OrderSubmit) value;
                // Submission is ignored while isOptionsLoaded is false, so repeated events start no
                // extra jobs.
                if (this.activity.isOptionsLoaded()) {
                    Intrinsics.checkNotNull(orderSubmit);
                    this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                    // loading is raised before the summary request starts.
                    this.activity.loadOrderSummary(orderSubmit);
                }
                return unit;
            default:
                // Every id from 6 up, and any negative id, treats the value as a LocalDateTime.
                LiveDataKt.update(this.activity.getViewModel().orderSubmit, new OrderSubmitMutation(6, (LocalDateTime) value));
                return unit;
        }
    }

    /**
     * Ids 1 and 3 (and any unlisted id) skip blank input, so the field keeps its old value. Id 2
     * writes even blank text, so it can be cleared. Example: "  " under id 1 changes nothing, but
     * under id 2 it is stored.
     */
    public final void handleInput(String input) {
        NewOrderActivity newOrderActivity;
        switch (this.id) {
            case 1:
                Intrinsics.checkNotNullParameter(input, "it");
                newOrderActivity = this.activity;
                if (!StringsKt.isBlank(input)) {
                    // Passes the text with field index 0 to OrderFieldLambda; id 2 uses index 1
                    // and the default uses index 2.
                    LiveDataKt.update(newOrderActivity.getViewModel().orderSubmit, new OrderFieldLambda(input, 0));
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(input, "it");
                newOrderActivity = this.activity;
                LiveDataKt.update(newOrderActivity.getViewModel().orderSubmit, new OrderFieldLambda(input, 1));
                return;
            default:
                Intrinsics.checkNotNullParameter(input, "it");
                newOrderActivity = this.activity;
                if (!StringsKt.isBlank(input)) {
                    LiveDataKt.update(newOrderActivity.getViewModel().orderSubmit, new OrderFieldLambda(input, 2));
                }
                return;
        }
    }

    public NewOrderObserver(NewOrderActivity newOrderActivity, int id) {
        super(1);
        this.id = id;
        this.activity = newOrderActivity;
    }
}
