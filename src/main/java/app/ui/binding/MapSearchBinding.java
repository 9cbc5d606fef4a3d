/*
 * Binds the map search screen to AddressSearchViewModel. Slot 0 observes loading and slot 1
 * observes items; onFieldChange turns their changes into bits 1 and 2. executeBindings drains
 * pendingFlags under the lock, then writes only the views whose mask was hit. Loading drives the
 * refresh spinner and disables the search field while true, and the item list goes to
 * BindingAdapters.setItems.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvonex.runuser.ui.widget.XMapView;

import java.util.List;

import adapter.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import com.melvonex.runuser.R;
import search.AddressSearchViewModel;

public final class MapSearchBinding extends MapSearchBaseBinding {
    /**
     * Indexes 4 and 5 hold map_view and fab, which are found by id; the other slots come from
     * binding tags.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long pendingFlags = -1;

    public MapSearchBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, viewIdIndex));
    }

    private MapSearchBinding(View root, Object[] fieldViews) {
        super(root, (FloatingActionButton) fieldViews[5], (XMapView) fieldViews[4], (RecyclerView) fieldViews[3],
                (SearchView) fieldViews[1], (SwipeRefreshLayout) fieldViews[2]);
        ((LinearLayout) fieldViews[0]).setTag(null);
        listView.setTag(null);
        searchView.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 8L is the initial-pass bit included in both the 0xd and 0xe masks, so the first pass
            // sets every bound view.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        AddressSearchViewModel model = viewModel;
        Boolean readyEv = null;
        boolean ready = false;
        boolean waiting = false;
        List itemSet = null;

        if (((0xfL & dirtyFlags) != 0L)) {
            // 0xd is bit 1 (loading), bit 4 and bit 8; 0xe swaps bit 1 for bit 2 (items).
            if (((dirtyFlags & 0xdL) != 0L)) {
                MutableLiveData readyLiveData = null;
                if (model != null) {
                    readyLiveData = model.loading;
                }
                updateLiveDataRegistration(0, readyLiveData);
                if (readyLiveData != null) {
                    readyEv = (Boolean) readyLiveData.getValue();
                }
                // A null loading value counts as false. Example: loading true gives a refreshing
                // layout and a disabled search field; false or null gives the reverse.
                ready = ViewDataBinding.safeUnbox(readyEv);
                waiting = !ready;
            }
            if (((dirtyFlags & 0xeL) != 0L)) {
                MutableLiveData setLiveData = null;
                if (model != null) {
                    setLiveData = model.items;
                }
                updateLiveDataRegistration(1, setLiveData);
                if (setLiveData != null) {
                    itemSet = (List) setLiveData.getValue();
                }
            }
        }
        if (((dirtyFlags & 0xeL) != 0L)) {
            BindingAdapters.setItems(listView, itemSet);
        }
        if (((dirtyFlags & 0xdL) != 0L)) {
            searchView.setEnabled(waiting);
            refreshLayout.setRefreshing(ready);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int position, int fieldId, Object ev) {
        switch (position) {
            default: {
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 2L;
                    }
                    // Slot 1 (items): returning true makes ViewDataBinding schedule a rebind.
                    return true;
                }
                return false;
            }
            case 0: {
                return onChangeViewModelPending(fieldId);
            }
        }
    }

    /**
     * Slot 0 (loading): a LiveData change arrives with fieldId 0 and sets bit 1.
     */
    public boolean onChangeViewModelPending(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.pendingFlags |= 1L;
                }
                return true;
            }
        }
    }

    static {
        viewIdIndex.put(R.id.map_view, 4);
        viewIdIndex.put(R.id.fab, 5);
    }

}
