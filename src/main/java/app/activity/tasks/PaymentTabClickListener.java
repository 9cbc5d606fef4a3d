/*
 * Handles clicks on the payment screen's option buttons and its refresh button. Codes 0 to 3 write
 * that same number into the view model's selectedOption, so the code doubles as the option index.
 * Any other code turns on the loading state and asks the activity to refresh the payment status.
 */
package app.activity.tasks;

import android.view.View;

import com.melvonex.runuser.ui.activity.PaymentActivity;

public final class PaymentTabClickListener
implements View.OnClickListener {
    public final int action;
    public final PaymentActivity activity;

    public PaymentTabClickListener(PaymentActivity paymentActivity, int action) {
        this.action = action;
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.activity.getViewModel().selectedOption.setValue(0);
                return;
            }
            case 1: {
                this.activity.getViewModel().selectedOption.setValue(1);
                return;
            }
            case 2: {
                this.activity.getViewModel().selectedOption.setValue(2);
                return;
            }
            case 3: {
                this.activity.getViewModel().selectedOption.setValue(3);
                return;
            }
            default: {
                // Loading goes on before refreshStatus so progress shows while the status request
                // runs.
                this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                this.activity.refreshStatus();
                return;
            }
        }
    }
}
