package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.G_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.runuser.ui.widget.XRecyclerView;

import java.util.List;

import databinding.DataBindingBase;
import listmodel.ListViewModel;
import support.BindingAdapters;
import support.Checks;

public final class RefreshableListBinding extends RefreshableListBindingBase {
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.melvonex.runuser.R.id.emptyLayout, 3);
        viewIdToIndex.put(com.melvonex.runuser.R.id.modifyFlag, 4);
    }

    /**
     * Bit 1 is refreshing, bit 2 is items, and bit 4 is a new view model; masks 13 and 14 each
     * include bit 4.
     */
    public long dirtyFlags;

    public RefreshableListBinding(View root,
                                  ConstraintLayout rootLayout,
                                  XRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // This constructor sets no dirty bits and requests no rebind, so nothing is bound until
        // setViewModel is called.
        super(root, rootLayout, recyclerView, refreshLayout);
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ListViewModel viewModel = this.viewModel;
        List _handler = null;
        boolean hasItems = false;
        boolean refreshing;
        boolean isEmpty;
        if ((flags & 15) != 0L) {
            if ((flags & 13) != 0L) {
                G_2 refreshingLiveData = (viewModel != null) ? viewModel.refreshing : null;
                updateLiveDataRegistration(0, refreshingLiveData);
                refreshing = DataBindingBase.safeUnbox(
                        refreshingLiveData != null ? (Boolean) refreshingLiveData.d() : null);
            } else {
                refreshing = false;
            }

            if ((flags & 14) != 0L) {
                G_2 listLiveData = (viewModel != null) ? viewModel.getItems() : null;
                updateLiveDataRegistration(1, listLiveData);
                if (listLiveData != null) {
                    _handler = (List) listLiveData.d();
                }

                // A null list counts as size 0, so it is treated as empty.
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
            // rootLayout is shown when the list has items, and recyclerView is shown when the list
            // is empty.
            BindingAdapters.bindVisibility(this.rootLayout, hasItems);
            BindingAdapters.setItems(this.recyclerView, _handler);
            BindingAdapters.bindVisibility(this.recyclerView, isEmpty);
        }

        if ((flags & 13) != 0L) {
            SwipeRefreshLayout refreshLayout = this.refreshLayout;
            Checks.checkNotNull(refreshLayout, "view");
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

    @Override
    public final void setViewModel(ListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // 2 is the property id reported to observers for the view model.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
