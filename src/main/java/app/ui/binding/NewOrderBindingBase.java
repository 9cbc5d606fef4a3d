/*
 * Holds the views of a new-order screen for a binding subclass: a map container with its map view,
 * four label and setting-item pairs, a grid layout and a scroll view. Each is assigned once from
 * the constructor and never changed. The bound NewOrderViewModel is kept in mViewModel, which this
 * class never assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melvonex.runuser.ui.widget.CustomSettingItem;
import com.melvonex.runuser.ui.widget.MapContainer;

import androidx.databinding.ViewDataBinding;
import viewmodel.NewOrderViewModel;

public abstract class NewOrderBindingBase extends ViewDataBinding {
    public final MapContainer mMapContainer;
    public final MapView mMapView;
    public final TextView mLabelOne;
    public final CustomSettingItem mSettingOne;
    public final TextView mLabelTwo;
    public final CustomSettingItem mSettingTwo;
    public final TextView mLabelThree;
    public final CustomSettingItem mSettingThree;
    public final TextView mLabelFour;
    public final CustomSettingItem mSettingFour;
    public final GridLayout mGridLayout;
    public final ScrollView mScrollView;
    /**
     * Left null by the constructor; any read before it is set sees null.
     */
    public NewOrderViewModel mViewModel;

    /**
     * Arguments are stored in the order given, so callers must pass views of the declared types in
     * that order.
     */
    public NewOrderBindingBase(View view, MapContainer mapContainer, MapView mapView, TextView textView, CustomSettingItem customSettingItem, TextView textView2, CustomSettingItem customSettingItem2, TextView textView3, CustomSettingItem customSettingItem3, TextView textView4, CustomSettingItem customSettingItem4, GridLayout gridLayout, ScrollView scrollView) {
        super(13, view, null);
        this.mMapContainer = mapContainer;
        this.mMapView = mapView;
        this.mLabelOne = textView;
        this.mSettingOne = customSettingItem;
        this.mLabelTwo = textView2;
        this.mSettingTwo = customSettingItem2;
        this.mLabelThree = textView3;
        this.mSettingThree = customSettingItem3;
        this.mLabelFour = textView4;
        this.mSettingFour = customSettingItem4;
        this.mGridLayout = gridLayout;
        this.mScrollView = scrollView;
    }
}
