/*
 * Declares the three views that a refreshable list binds and the StateViewModel they read.
 * Subclasses supply setViewModel, which in RefreshableListBinding also marks the model dirty and
 * requests a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.runuser.ui.widget.XRecyclerView;

import androidx.databinding.ViewDataBinding;
import base.StateViewModel;

public abstract class RefreshableListBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final XRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Read by executeBindings on each pass. When it is null, the list shows as empty and the
     * spinner stops.
     */
    public StateViewModel viewModel;

    public RefreshableListBindingBase(View root, ConstraintLayout rootLayout, XRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(2, root, null);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(StateViewModel viewModel);
}
