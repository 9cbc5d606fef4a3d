/*
 * Binds a StateViewModel to a pull-to-refresh list. The loading LiveData drives the refresh
 * spinner, and the state list fills recyclerView and decides whether recyclerView or rootLayout is
 * shown. Changes arrive through onFieldChange as bit 1 (loading) or bit 2 (list), and setViewModel
 * adds bit 4. executeBindings takes the bits under the lock and updates only the matching views.
 * The constructor leaves dirtyFlags at 0 and requests no rebind, so nothing is bound until
 * setViewModel runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.runuser.ui.widget.XRecyclerView;

import java.util.List;

import androidx.databinding.ViewDataBinding;
import base.StateViewModel;
import adapter.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshableListBinding extends RefreshableListBindingBase {
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.melvonex.runuser.R.id.emptyLayout, 3);
        viewIdToIndex.put(com.melvonex.runuser.R.id.modifyFlag, 4);
    }

    public long dirtyFlags;

    public RefreshableListBinding(View root,
                                  ConstraintLayout rootLayout,
                                  XRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(root, rootLayout, recyclerView, refreshLayout);
    }

    /**
     * Mask 13 is 8 | 4 | 1 and mask 14 is 8 | 4 | 2. A new view model refreshes both parts, while
     * a single LiveData change touches only its own views.
     */
    @Override
    public final void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StateViewModel viewModel = this.viewModel;
        List _handler = null;
        boolean hasItems = false;
        boolean refreshing;
        boolean isEmpty;
        if ((flags & 15) != 0L) {
            if ((flags & 13) != 0L) {
                MutableLiveData refreshingLiveData = (viewModel != null) ? viewModel.loading : null;
                updateLiveDataRegistration(0, refreshingLiveData);
                refreshing = ViewDataBinding.safeUnbox(
                        refreshingLiveData != null ? (Boolean) refreshingLiveData.getValue() : null);
            } else {
                refreshing = false;
            }

            if ((flags & 14) != 0L) {
                MutableLiveData listLiveData = (viewModel != null) ? viewModel.getState() : null;
                updateLiveDataRegistration(1, listLiveData);
                if (listLiveData != null) {
                    _handler = (List) listLiveData.getValue();
                }

                // A null list counts as empty: size 0 gives hasItems false and isEmpty true, and a
                // list of 3 gives the reverse. setItems still receives the null list.
                int size = (_handler != null) ? _handler.size() : 0;
                hasItems = size > 0;
                isEmpty = size == 0;
            } else {
                isEmpty = false;
            }

        } else {
            isEmpty = false;
            refreshing = false;
        }
        if ((flags & 14) != 0L) {
            // The empty view (rootLayout) is hidden when the list has items, and recyclerView is
            // hidden when the list is empty.
            BindingAdapters.setGone(this.rootLayout, hasItems);
            BindingAdapters.setItems(this.recyclerView, _handler);
            BindingAdapters.setGone(this.recyclerView, isEmpty);
        }

        // A null model or a null loading value also gives setRefreshing(false), because safeUnbox
        // turns null into false.
        if ((flags & 13) != 0L) {
            SwipeRefreshLayout refreshLayout = this.refreshLayout;
            Intrinsics.checkNotNull(refreshLayout, "view");
            refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public final boolean onChangeViewModelRefreshing(int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }else{
            return false;
        }
    }

    /**
     * The index matches the registration ids used in executeBindings: 0 for loading and 1 for the
     * list. Only fieldId 0 marks a change.
     */
    @Override
    public final boolean onFieldChange(int index, int fieldId, Object data) {
        if (index == 0) {
            return this.onChangeViewModelRefreshing(fieldId);
        }else if(index == 1){
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }else{
            return false;
        }
    }

    /**
     * The model is stored before bit 4 is set, so the next pass reads it; then property id 2 is
     * notified and a rebind is requested.
     */
    @Override
    public final void setViewModel(StateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
