/*
 * Handles two callbacks for an OrderListFragment. A returned activity result can finish the
 * hosting activity, and a refresh request reloads the order list. Both read the same fragment
 * reference held in the single field.
 */
package app.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import refresh.RefreshCallback;
import result.ResultCallback;
import support.Checks;

public final class ActivityResultHandler implements ResultCallback, RefreshCallback {
    public final OrderListFragment fragment;

    public ActivityResultHandler(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override // result.ResultCallback
    public final void onResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Fragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        // The returned Intent is inspected only when field a is -1. An order_status extra missing
        // from that Intent reads as -2, so the activity stays open; an order_status of -1 finishes
        // it.
        if (result.a == -1) {
            Intent data = result.b;
            if (data != null) {
                data.getIntExtra("position", -1);
                if (data.getIntExtra("order_status", -2) == -1) {
                    fragment.requireActivity().finish();
                }
            }
        }
    }

    @Override // refresh.RefreshCallback
    public final void onRefresh() {
        OrderListFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        fragment.loadOrders(true);
    }
}
