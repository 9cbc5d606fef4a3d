/*
 * One-way binding for a POI row. It shows the POI's title and snippet, and passes the negation of
 * the item's selected flag to BindingAdapters.setEnabled for the select button. The views are
 * assigned in the constructor from the four mapped slots. Each executeBindings pass snapshots and
 * clears dirtyFlags under the lock, then writes all three views when bit 0x1 or 0x2 is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.google.android.material.button.MaterialButton;
import com.melvonex.runuser.entity.PoiListItem;

public final class PoiItemBinding extends AbstractPoiItemBinding {
    public long dirtyFlags = -1L;
    public final TextView titleView;
    public final TextView snippetView;
    public final MaterialButton selectButton;

    public PoiItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null));
    }

    private PoiItemBinding(View root, Object[] bindings) {
        // Zero observable slots: nothing is registered, which is why onFieldChange returns false.
        super(0, root, null);
        ((LinearLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        snippetView = (TextView) bindings[2];
        snippetView.setTag(null);
        selectButton = (MaterialButton) bindings[3];
        selectButton.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PoiListItem item = this.poiItem;
        long itemFlags = dirtyFlags & 0x3L;
        // A null item or null POI leaves both texts null; a null item also counts as not selected,
        // so notSelected becomes true.
        boolean notSelected = false;
        String itemPoiSnippet = null;
        String itemPoiTitle = null;

        if (itemFlags != 0) {
            final PoiItem poi;
            boolean booleanSelected;
            if (item != null) {
                poi = item.getPoi();
                booleanSelected = item.getSelected();
            } else {
                booleanSelected = false;
                poi = null;
            }

            if (poi != null) {
                itemPoiSnippet = poi.getSnippet();
                itemPoiTitle = poi.getTitle();
            }

            // A selected item gives false here and an unselected one true.
            notSelected = !booleanSelected;
        }
        if (itemFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemPoiTitle);
            TextViewBindingAdapter.setText(this.snippetView, itemPoiSnippet);
            BindingAdapters.setEnabled(this.selectButton, notSelected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
