package app.activity.tasks;

import com.melvonex.runuser.ui.activity.NewOrderActivity;
import viewmodel.CalculatorViewModel;

/**
 * Id 0 toggles the pickup-code flag on the draft; any other id creates the CalculatorViewModel.
 */
public final class NewOrderViewModelFactory extends O3.l_2 implements N3.a_2 {
    public final int id;
    public final NewOrderActivity activity;

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                int zero = NewOrderActivity.ZERO;
                C0.c_2.E(this.activity.getViewModel().selected, OrderSubmitMutation.TOGGLE_PICKUP_CODE);
                return D3.p_2.a;
            default:
                return (CalculatorViewModel) new g.e_2(this.activity).n(CalculatorViewModel.class);
        }
    }

    public NewOrderViewModelFactory(NewOrderActivity newOrderActivity, int i) {
        super(0);
        this.id = i;
        this.activity = newOrderActivity;
    }
}
