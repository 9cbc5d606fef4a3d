/*
 * Calls the payment activity's finishPayment whenever the dialog this is attached to is cancelled,
 * for example by the back key.
 */
package app.activity.tasks;

import android.content.DialogInterface;

import com.melvonex.runuser.ui.activity.PaymentActivity;

public final class PaymentCancelListener
implements DialogInterface.OnCancelListener {
    public final PaymentActivity activity;

    public PaymentCancelListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finishPayment();
    }
}
