/*
 * Gives the order detail screen a zero-argument callback that either triggers cancellation with
 * the loading indicator on, or resolves the screen's view model when invoked.
 */
package app.activity.tasks;

import androidx.lifecycle.ViewModelProvider;

import com.melvonex.runuser.ui.activity.OrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import viewmodel.OrderDetailViewModel;

/**
 * Action 0 starts order cancellation and returns Unit; any other action returns the activity's
 * OrderDetailViewModel.
 */
public final class OrderDetailLoader
extends Lambda
implements Function0 {
    public final int action;
    public final OrderDetailActivity activity;

    public OrderDetailLoader(OrderDetailActivity orderDetailActivity, int action) {
        super(0);
        this.action = action;
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // Loading is set before cancelOrder so progress shows while the cancellation runs.
                this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                this.activity.cancelOrder();
                return Unit.INSTANCE;
            }
            default:
                // A ViewModelProvider scoped to the activity creates the view model on first use
                // and returns that same instance on later calls while the activity's view model
                // store lives.
                return new ViewModelProvider(this.activity).get(OrderDetailViewModel.class);
        }
    }
}
