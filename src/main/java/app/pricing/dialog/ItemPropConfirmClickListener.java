/*
 * Confirms the item-property sheet by taking the id of the first selected item and checking that a
 * category and a weight were chosen. Only when both are present does it pass the id and weight to
 * the callback and close the sheet. The weight and its not-yet-chosen flag are Ref holders shared
 * with WeightSliderListener, which updates them as the slider moves.
 */
package app.pricing.dialog;

import android.view.View;


import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import util.ToastUtils;
import kotlin.jvm.internal.Ref;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvonex.runuser.R;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPropConfirmClickListener implements View.OnClickListener {
    /**
     * Must hold SelectableItem objects; each is cast as it is scanned.
     */
    public final List list;
    public final Ref.BooleanRef hasNotSelectedWeight;
    public final Function2 confirmCallback;
    public final Ref.IntRef weight;
    public final BottomSheetDialog dialog;

    public ItemPropConfirmClickListener(List list,
                                        Ref.BooleanRef hasNotSelectedWeight,
                                        Function2 confirmCallback,
                                        Ref.IntRef weight,
                                        BottomSheetDialog dialog) {
        this.list = list;
        this.hasNotSelectedWeight = hasNotSelectedWeight;
        this.confirmCallback = confirmCallback;
        this.weight = weight;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Iterable list = this.list;
        Intrinsics.checkNotNullParameter(list, "$list");
        Ref.BooleanRef hasNotSelectedWeight = this.hasNotSelectedWeight;
        Intrinsics.checkNotNullParameter(hasNotSelectedWeight, "$hasNotSelectedWeight");
        Function2 confirmCallback = this.confirmCallback;
        Intrinsics.checkNotNullParameter(confirmCallback, "$confirmCallback");
        Ref.IntRef weight = this.weight;
        Intrinsics.checkNotNullParameter(weight, "$weight");
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Stops at the first selected item, so with items {5, unselected}, {7, selected}, {9,
        // selected} the id is 7.
        Iterator it = list.iterator();
        Object firstSelected = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object item = it.next();
            if (((SelectableItem) item).selected) {
                firstSelected = item;
                break;
            }
        }
        SelectableItem selectableItem = (SelectableItem) firstSelected;
        // No selection and a selected item whose id is 0 both give 0, and both are refused as a
        // missing category.
        long id = selectableItem != null ? selectableItem.id : 0L;
        if (id == 0) {
            ToastUtils.show(R.string.please_select_category,
                    1);
        } else {
            // Checked after the category, so at most one toast appears per click.
            if (hasNotSelectedWeight.element) {
                ToastUtils.show(R.string.please_select_weight,
                        1);

            } else {
                // The sheet closes only on this path; after a toast it stays open for another try.
                confirmCallback.invoke(id, weight.element);
                dialog.dismiss();
            }
        }
    }
}
