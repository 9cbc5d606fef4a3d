package app.pricing.dialog;

import android.view.View;

import com.melvonex.runuser.App;

import java.util.Iterator;
import java.util.List;

import app.callback.BiValueCallback;
import app.message.ToastUtils;
import app.model.SelectionFlag;
import app.model.WeightHolder;
import app.ui.base.ContentDialog;
import app.util.Checks;

/**
 * Validates the dialog's selections on confirm, then hands them to the callback.
 */
public final class ItemPropConfirmClickListener implements View.OnClickListener {
    public final List list;
    public final SelectionFlag hasNotSelectedWeight;
    public final BiValueCallback confirmCallback;
    public final WeightHolder weight;
    public final ContentDialog dialog;

    public ItemPropConfirmClickListener(List list,
                                        SelectionFlag hasNotSelectedWeight,
                                        BiValueCallback confirmCallback,
                                        WeightHolder weight,
                                        ContentDialog dialog) {
        this.list = list;
        this.hasNotSelectedWeight = hasNotSelectedWeight;
        this.confirmCallback = confirmCallback;
        this.weight = weight;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Iterable list = this.list;
        Checks.checkNotNullParameter(list, "$list");
        SelectionFlag hasNotSelectedWeight = this.hasNotSelectedWeight;
        Checks.checkNotNullParameter(hasNotSelectedWeight, "$hasNotSelectedWeight");
        BiValueCallback confirmCallback = this.confirmCallback;
        Checks.checkNotNullParameter(confirmCallback, "$confirmCallback");
        WeightHolder weight = this.weight;
        Checks.checkNotNullParameter(weight, "$weight");
        ContentDialog dialog = this.dialog;
        Checks.checkNotNullParameter(dialog, "$dialog");
        Iterator it = list.iterator();
        Object next = null;
        // Finds the first item marked selected; later selected items are ignored.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            if (((SelectableItem) next2).selected) {
                next = next2;
                break;
            }
        }
        SelectableItem selectableItem = (SelectableItem) next;
        // No selection gives id 0, so an item whose id is 0 is treated as not selected too.
        long id = selectableItem != null ? selectableItem.id : 0L;
        // The item check comes before the weight check, so only one toast is ever shown.
        if (id == 0) {
            App app = App.instance;
            ToastUtils.showToast(2131886583,
                    1);
        } else {
            if (hasNotSelectedWeight.value) {
                App app2 = App.instance;
                ToastUtils.showToast(2131886585,
                        1);

            } else {
                // The dialog is dismissed only after the callback returns; if it throws, the
                // dialog stays open.
                confirmCallback.invoke(id, weight.value);
                dialog.dismiss();
            }
        }
    }
}
