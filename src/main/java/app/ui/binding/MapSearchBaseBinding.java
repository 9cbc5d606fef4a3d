/*
 * Abstract base for the map address search screen. It holds the five views that MapSearchBinding
 * drives and its AddressSearchViewModel. The constructor passes 2 to ViewDataBinding for the two
 * LiveData slots, loading and items, that the subclass observes.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvonex.runuser.ui.widget.XMapView;

import androidx.databinding.ViewDataBinding;
import search.AddressSearchViewModel;

public abstract class MapSearchBaseBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final XMapView mapView;
    /**
     * Read once per executeBindings pass. When it is null, the search field is enabled, refreshing
     * is off and the list receives null.
     */
    public AddressSearchViewModel viewModel;
    public final RecyclerView listView;
    public final SearchView searchView;
    public final SwipeRefreshLayout refreshLayout;

    public MapSearchBaseBinding(View view, FloatingActionButton addBtn, XMapView mapView,
                                RecyclerView listView, SearchView searchView, SwipeRefreshLayout refreshLayout) {
        super(2, view, null);

        this.addButton = addBtn;
        this.mapView = mapView;
        this.listView = listView;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
    }
}
