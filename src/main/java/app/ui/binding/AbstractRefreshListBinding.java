package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import databinding.DataBindingBase;
import model.SearchViewModel;

/**
 * Base for the swipe-refresh list binding with select-all controls.
 */
public abstract class AbstractRefreshListBinding extends DataBindingBase {

    /**
     * May be null; the two-way listener in ToolbarCallbackHost then writes nothing back.
     */
    public SearchViewModel viewModel;

    public final MaterialButton checkAll;

    public final MaterialCheckBox selectAll;

    public final RecyclerView list;

    public final SwipeRefreshLayout swipeRefresh;

    public AbstractRefreshListBinding(View view, MaterialButton checkAll, MaterialCheckBox selectAll, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
        // Six observed LiveData slots are reserved for the subclass.
        super(6, view, null);
        this.checkAll = checkAll;
        this.selectAll = selectAll;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }
}
