package app.activity.tasks;

import com.melvonex.runuser.entity.run.MoneyInsurance;
import com.melvonex.runuser.entity.run.OrderSubmit;
import com.melvonex.runuser.ui.activity.NewOrderActivity;

import j$.time.LocalDateTime;

/**
 * Id selects which order field the value updates: 0 insurance, 1 to 3 text inputs, 4 a flag, 5
 * submit, otherwise a time.
 */
public final class NewOrderObserver extends O3.l_2 implements N3.b_2 {
    public final int id;
    public final NewOrderActivity activity;

    @Override
    public final Object e(Object value) {
        D3.p_2 unit = D3.p_2.a;
        Object obj = null;
        switch (this.id) {
            case 0:
                long selectedId = ((Number) value).longValue();
                // A nonzero id must match an entry in insurances; no match fails the following
                // not-null check.
                if (selectedId != 0) {
                    for (Object element : this.activity.insurances) {
                        if (((MoneyInsurance) element).getId() == selectedId) {
                            obj = element;
                            break;
                        }
                    }
                    C0.c_2.g(obj);
                    MoneyInsurance insurance = (MoneyInsurance) obj;
                    this.activity.getViewModel().address.j(this.activity.getString(2131886389, insurance.getMoney()));
                    C0.c_2.E(this.activity.getViewModel().selected, new androidx.fragment.app.i_2(4, insurance));
                } else {
                    // Id 0 shows the "none" label and clears the insurance on the draft.
                    this.activity.getViewModel().address.j(this.activity.getString(2131886475));
                    C0.c_2.E(this.activity.getViewModel().selected, OrderSubmitMutation.CLEAR_INSURANCE);
                }
                return unit;
            case 1:
                handleInput((String) value);
                return unit;
            case 2:
                handleInput((String) value);
                return unit;
            case 3:
                handleInput((String) value);
                return unit;
            case 4:
                C0.c_2.E(this.activity.getViewModel().selected, new androidx.fragment.app.i_2(5, (Boolean) value));
                return unit;
            case 5:
                OrderSubmit orderSubmit = (OrderSubmit) value;
                // Submission is ignored while canSubmit is false, so repeated events start no
                // extra jobs.
                if (this.activity.canSubmit) {
                    C0.c_2.g(orderSubmit);
                    this.activity.getViewModel().progress.j(Boolean.TRUE);
                    C0.b_2.T(Q0.a_2.v(this.activity), null, new LoadOrderSummaryJob(this.activity, orderSubmit, null), 3);
                }
                return unit;
            default:
                C0.c_2.E(this.activity.getViewModel().selected, new androidx.fragment.app.i_2(6, (LocalDateTime) value));
                return unit;
        }
    }

    /**
     * Ids 1 and 3 skip input that the check treats as blank; id 2 stores any value, including
     * empty text.
     */
    public final void handleInput(String input) {
        NewOrderActivity newOrderActivity;
        switch (this.id) {
            case 1:
                C0.c_2.j(input, "it");
                newOrderActivity = this.activity;
                if (!Z4.j_2.O(input)) {
                    C0.c_2.E(newOrderActivity.getViewModel().selected, new OrderFieldLambda(input, 0));
                }
                return;
            case 2:
                C0.c_2.j(input, "it");
                newOrderActivity = this.activity;
                C0.c_2.E(newOrderActivity.getViewModel().selected, new OrderFieldLambda(input, 1));
                return;
            default:
                C0.c_2.j(input, "it");
                newOrderActivity = this.activity;
                if (!Z4.j_2.O(input)) {
                    C0.c_2.E(newOrderActivity.getViewModel().selected, new OrderFieldLambda(input, 2));
                }
                return;
        }
    }

    public NewOrderObserver(NewOrderActivity newOrderActivity, int i) {
        super(1);
        this.id = i;
        this.activity = newOrderActivity;
    }
}
