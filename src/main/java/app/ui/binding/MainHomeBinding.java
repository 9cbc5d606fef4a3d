/*
 * Drives a home screen's tab indicators from a PageViewModel's index LiveData, showing or hiding
 * seven icon and label views according to the current page index. The base MainPagerBinding holds
 * the tabs, pager and bottom bar, and this class adds the indicator views. It keeps a dirtyFlags
 * bitmask, marks bit 1 when the observed index changes and recomputes every indicator in
 * executeBindings. The constructor sets bit 4 and requests a rebind, so the indicators reflect the
 * index on the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonex.runuser.R;

import adapter.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import viewmodel.PageViewModel;

public final class MainHomeBinding extends MainPagerBinding {
    /**
     * Maps five view ids to slots 8 to 12 of the bindings array.
     */
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView labelOne;
    public final ImageView iconThree;
    public final TextView labelTwo;
    public final ImageView iconFour;
    public final TextView labelThree;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tab_three, 8);
        idToIndex.put(R.id.navigation_order, 9);
        idToIndex.put(R.id.navigation_message, 10);
        idToIndex.put(R.id.navigation_profile, 11);
        idToIndex.put(R.id.bottom_nav, 12);
    }

    public MainHomeBinding(View root) {
        // Thirteen views; slots 8 to 12 are found by id, slots 0 to 7 come from the layout.
        this(root, ViewDataBinding.mapBindings(root, 13, idToIndex));
    }

    private MainHomeBinding(View root, Object[] bindings) {
        // The base class receives slots 9, 10 and 11 as tabOne to tabThree, slot 8 as the pager
        // and slot 12 as the bottom bar.
        super(root, (LinearLayout) bindings[9],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[11],
                (ViewPager2) bindings[8],
                (LinearLayout) bindings[12]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Slots 1 to 7 alternate icons and labels; each view is kept in a field and its tag
        // cleared.
        ImageView imageView = (ImageView) bindings[1];
        this.iconOne = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[2];
        this.iconTwo = imageView2;
        imageView2.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.labelOne = textView;
        textView.setTag(null);
        ImageView imageView3 = (ImageView) bindings[4];
        this.iconThree = imageView3;
        imageView3.setTag(null);
        TextView textView2 = (TextView) bindings[5];
        this.labelTwo = textView2;
        textView2.setTag(null);
        ImageView imageView4 = (ImageView) bindings[6];
        this.iconFour = imageView4;
        imageView4.setTag(null);
        TextView textView3 = (TextView) bindings[7];
        this.labelThree = textView3;
        textView3.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 4 marks the first bind and lies inside mask 7, so the index is registered and
            // read on the first pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only slot 0, the index LiveData registered in executeBindings, is observed; any other
        // slot or a non-zero fieldId returns false and marks nothing.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean orderVisible;
        boolean homeVisible;
        boolean profileVisible;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageViewModel pageViewModel = this.viewModel;
        if ((7 & flags) != 0) {
            MutableLiveData index = pageViewModel != null ? pageViewModel.index : null;
            updateRegistration(0, index);
            // safeUnbox turns a missing view model or null value into 0, which is treated like
            // index 0.
            int indexValue = ViewDataBinding.safeUnbox(index != null ? (Integer) index.getValue() : null);
            // Example: index 0 gives home true, profile false, order true; index 1 gives false,
            // true, false; index 2 gives false, false, true, since orderVisible holds for every
            // index but 1.
            homeVisible = indexValue == 0;
            profileVisible = indexValue == 1;
            orderVisible = indexValue != 1;
        } else {
            // These defaults are never applied, because the writes below use the same mask 7.
            orderVisible = false;
            homeVisible = false;
            profileVisible = false;
        }
        if ((7 & flags) != 0) {
            // iconTwo and labelOne follow the home flag; iconOne, iconThree and labelTwo follow
            // the profile flag; iconFour and labelThree follow the order flag.
            BindingAdapters.setVisible(this.iconOne, profileVisible);
            BindingAdapters.setVisible(this.iconTwo, homeVisible);
            BindingAdapters.setVisible(this.labelOne, homeVisible);
            BindingAdapters.setVisible(this.iconThree, profileVisible);
            BindingAdapters.setVisible(this.labelTwo, profileVisible);
            BindingAdapters.setVisible(this.iconFour, orderVisible);
            BindingAdapters.setVisible(this.labelThree, orderVisible);
        }
    }
}
