/*
 * Has no arguments and returns a different kind of result per id. Callers must know which id they
 * built. The toggle branch returns Unit.
 */
package app.activity.tasks;

import androidx.lifecycle.ViewModelProvider;

import com.melvonex.runuser.ui.activity.NewOrderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.LiveDataKt;
import viewmodel.NewOrderViewModel;

/**
 * Id 0 toggles the pickup-code flag on the draft; any other id creates the NewOrderViewModel.
 */
public final class NewOrderViewModelFactory extends Lambda implements Function0 {
    public final int id;
    public final NewOrderActivity activity;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The toggle reads the draft's current pickup-code flag and writes its negation.
                LiveDataKt.update(this.activity.getViewModel().orderSubmit, OrderSubmitMutation.TOGGLE_PICKUP_CODE);
                return Unit.INSTANCE;
            default:
                // ViewModelProvider scoped to the activity hands back the same NewOrderViewModel
                // instance on repeated calls while the activity's store lives.
                return new ViewModelProvider(this.activity).get(NewOrderViewModel.class);
        }
    }

    public NewOrderViewModelFactory(NewOrderActivity newOrderActivity, int id) {
        super(0);
        this.id = id;
        this.activity = newOrderActivity;
    }
}
