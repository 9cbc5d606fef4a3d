package app.activity.tasks;

import com.melvonex.runuser.ui.activity.OrderDetailActivity;

import lambdas.LambdaBase;
import functions.ActionCallback;
import core.NoResult;
import support.CoroutineHelper;
import extensions.ContextExtKt;
import app.tasks.ActivityBinding;
import viewmodel.OrderDetailViewModel;

/**
 * Action 0 starts order cancellation and returns NoResult; any other action returns the activity's
 * OrderDetailViewModel.
 */
public final class OrderDetailLoader
extends LambdaBase
implements ActionCallback {
    public final int action;
    public final OrderDetailActivity activity;

    public OrderDetailLoader(OrderDetailActivity orderDetailActivity, int n) {
        super(0);
        this.action = n;
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object call() {
        switch (this.action) {
            case 0: {
                // Loading goes on before the cancel task is launched.
                this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                CoroutineHelper.launch(ContextExtKt.getLifecycleScope(this.activity), null, new OrderCancelTask(this.activity, null), 3);
                return NoResult.INSTANCE;
            }
            default:
                return (OrderDetailViewModel) new ActivityBinding(this.activity).get(OrderDetailViewModel.class);
        }
    }
}
