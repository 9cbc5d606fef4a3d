/*
 * Supplies a two-argument callback for two unrelated screens, chosen by the action code. Code 0
 * treats the arguments as a request id and captcha text and asks the cancel-account activity to
 * send a verification code, with loading shown. Any other code treats them as a money category id
 * and a weight for a new order. It finds the category in the activity's list, updates the label
 * text and the pending OrderSubmit, then re-posts that submit value.
 */
package app.activity.tasks;

import androidx.lifecycle.MutableLiveData;

import com.melvonex.runuser.entity.run.MoneyCategory;
import com.melvonex.runuser.entity.run.OrderSubmit;
import com.melvonex.runuser.ui.activity.CancelAccountActivity;
import com.melvonex.runuser.ui.activity.NewOrderActivity;
import com.melvonex.runuser.R;

import base.BaseViewModelActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WeightSelectionAction
extends Lambda
implements Function2 {
    public final int action;
    public final BaseViewModelActivity activity;

    public WeightSelectionAction(BaseViewModelActivity activityHost, int action) {
        super(2);
        this.action = action;
        this.activity = activityHost;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0: {
                String rid = (String) p1;
                String captcha = (String) p2;
                CancelAccountActivity cancelActivity = (CancelAccountActivity) this.activity;
                cancelActivity.getViewModel().loading.setValue(Boolean.TRUE);
                cancelActivity.sendCode(rid, captcha);
                return unit;
            }
            default: {
                // Both arguments arrive as Number, so any boxed numeric type works; the id is
                // taken as a long and the weight as an int.
                long categoryId = ((Number) p1).longValue();
                int weight = ((Number) p2).intValue();
                NewOrderActivity orderActivity = (NewOrderActivity) this.activity;
                Object found = null;
                // Linear search that stops at the first category whose id matches; if nothing
                // matches, found stays null.
                for (Object item : orderActivity.getMoneyCategoryList()) {
                    if (((MoneyCategory) item).getId() == categoryId) {
                        found = item;
                        break;
                    }
                }
                MoneyCategory category = (MoneyCategory) found;
                MutableLiveData orderSubmit;
                if (category != null) {
                    // Example with maxWeight 5: weight 8 shows the category name with 8, while
                    // weight 3 shows the name with the limit 5.
                    orderActivity.getViewModel().labelOneText
                            .setValue(weight > orderActivity.maxWeight
                            ? orderActivity.getString(R.string.category_weight, category.getName(), Integer.valueOf(weight))
                            : orderActivity.getString(R.string.category_weight_within, category.getName(), Integer.valueOf(orderActivity.maxWeight)));
                    orderSubmit = orderActivity.getViewModel().orderSubmit;
                    OrderSubmit submit = (OrderSubmit) orderSubmit.getValue();
                    // The submit is read from the LiveData before each write, and each write is
                    // skipped if no submit is held.
                    if (submit != null) {
                        submit.setMoneyCategoryId(category.getId());
                    }
                    OrderSubmit weightSubmit = (OrderSubmit) orderSubmit.getValue();
                    if (weightSubmit != null) {
                        weightSubmit.setWeight(weight);
                    }
                } else {
                    // With no matching category, the label and category id are left as they were
                    // and only the weight is stored.
                    orderSubmit = orderActivity.getViewModel().orderSubmit;
                    OrderSubmit submit = (OrderSubmit) orderSubmit.getValue();
                    if (submit != null) {
                        submit.setWeight(weight);
                    }
                }
                // re-post the same value so observers refresh
                orderSubmit.setValue(orderSubmit.getValue());
                return unit;
            }
        }
    }
}
