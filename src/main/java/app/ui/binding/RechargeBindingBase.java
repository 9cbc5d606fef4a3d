/*
 * Holds a RechargeViewModel and final references to a check-all button, a select-all check box, a
 * list and a swipe-refresh container for the recharge screen.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.ViewDataBinding;
import model.RechargeViewModel;

public abstract class RechargeBindingBase extends ViewDataBinding {

    /**
     * May be null; the two-way listener in RechargeInputListener then writes nothing back.
     */
    public RechargeViewModel viewModel;

    public final MaterialButton checkAllButton;

    public final MaterialCheckBox selectAllBox;

    public final RecyclerView listView;

    public final SwipeRefreshLayout refreshLayout;

    public RechargeBindingBase(View view, MaterialButton checkAll, MaterialCheckBox selectAll, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
        // Passes 6 as the observable slot count; the four views are stored once and never
        // reassigned.
        super(6, view, null);
        this.checkAllButton = checkAll;
        this.selectAllBox = selectAll;
        this.listView = list;
        this.refreshLayout = swipeRefresh;
    }
}
