/*
 * Calls the payment activity's finishPayment whenever the dialog this is attached to is dismissed,
 * by any path, including a direct dismiss call.
 */
package app.activity.tasks;

import android.content.DialogInterface;

import com.melvonex.runuser.ui.activity.PaymentActivity;

public final class PaymentDismissListener
implements DialogInterface.OnDismissListener {
    public final PaymentActivity activity;

    public PaymentDismissListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finishPayment();
    }
}
