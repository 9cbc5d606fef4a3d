/*
 * Handles clicks whose meaning comes from the action code and two generic slots. Code 0 marks the
 * payment activity's result as OK and closes its dialog. Codes 1 and 2 give single-choice
 * selection over an adapter's items, for money items and for plain selectable items respectively.
 * Any other code opens the order detail screen for an order from a fragment.
 */
package app.activity.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melvonex.runuser.entity.run.Order;
import com.melvonex.runuser.ui.activity.OrderDetailActivity;
import com.melvonex.runuser.ui.activity.PaymentActivity;

import java.util.Iterator;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import app.pricing.dialog.ItemAdapter;
import app.pricing.dialog.SelectableItem;
import app.pricing.dialog.SelectableItemOrMoney;

public final class ListItemClickListener
implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public ListItemClickListener(Object first, int action, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PaymentActivity activity = (PaymentActivity) this.first;
                AlertDialog dialog = (AlertDialog) this.second;
                // Only the result is set here; this listener does not finish the activity.
                activity.setResult(Activity.RESULT_OK);
                dialog.dismiss();
                return;
            }
            case 1: {
                SelectableItemOrMoney item = (SelectableItemOrMoney) this.first;
                ItemAdapter pricingList = (ItemAdapter) this.second;
                // Clicking an already selected item leaves it selected, so a selection can be
                // moved but not cleared. Example: with A selected and B not, clicking B clears A
                // and selects B, while clicking A again changes nothing.
                boolean wasSelected = item.selected;
                List list = pricingList.items;
                if (!wasSelected) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((SelectableItemOrMoney) iterator.next()).selected = false;
                    }
                    item.selected = true;
                }
                int size = list.size();
                // Refreshes every row because the previously selected row is not tracked and may
                // be anywhere in the list.
                pricingList.notifyItemRangeChanged(0, size, null);
                return;
            }
            case 2: {
                SelectableItem option = (SelectableItem) this.first;
                ItemAdapter pricingList = (ItemAdapter) this.second;
                // Same rule as above, but the adapter's items must be SelectableItem, or the cast
                // in the loop fails.
                boolean wasSelected = option.selected;
                List list = pricingList.items;
                if (!wasSelected) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((SelectableItem) iterator.next()).selected = false;
                    }
                    option.selected = true;
                }
                int size = list.size();
                pricingList.notifyItemRangeChanged(0, size, null);
                return;
            }
            default: {
                Fragment fragment = (Fragment) this.first;
                Order order = (Order) this.second;
                Intent intent = new Intent(fragment.requireContext(), OrderDetailActivity.class);
                // The detail screen receives the order id under the key order_id.
                intent.putExtra("order_id", order.getId());
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
