/*
 * Handles two buttons of a rating dialog on the order detail screen: code 0 rates with value 2,
 * and any other code rates with value 1. Both turn on the loading state before calling rate and
 * then dismiss the dialog.
 */
package app.activity.tasks;

import android.view.View;

import com.melvonex.runuser.ui.activity.OrderDetailActivity;

import androidx.appcompat.app.AlertDialog;

public final class OrderDetailClickListener implements View.OnClickListener {
    public final int action;
    public final OrderDetailActivity activity;
    public final AlertDialog dialog;

    public OrderDetailClickListener(OrderDetailActivity orderDetailActivity, AlertDialog alertDialog, int action) {
        this.action = action;
        this.activity = orderDetailActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                // The rating value is fixed per code and is not read from the view.
                this.activity.rate(2);
                this.dialog.dismiss();
                return;
            }
            default: {
                this.activity.getViewModel().loading.setValue(Boolean.TRUE);
                this.activity.rate(1);
                this.dialog.dismiss();
                return;
            }
        }
    }
}
