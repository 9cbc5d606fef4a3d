/*
 * Base binding for one POI list row, holding the bound PoiListItem; subclasses choose the
 * observable slot count and map the views.
 */
package app.ui.binding;

import android.view.View;

import com.melvonex.runuser.entity.PoiListItem;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPoiItemBinding extends ViewDataBinding {
    public static final int defaultValue = 0;

    public PoiListItem poiItem;

    public AbstractPoiItemBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
