/*
 * Base binding for the paged home layout: it keeps the tab containers, the ViewPager2 and the
 * bottom bar passed in by a subclass, plus the PageViewModel that the subclass reads when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;
import viewmodel.PageViewModel;

public abstract class MainPagerBinding extends ViewDataBinding {
    public PageViewModel viewModel;
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    public final LinearLayout tabThree;
    public final ViewPager2 viewPager;
    public final LinearLayout bottomNav;

    public MainPagerBinding(View root, LinearLayout tabOne, LinearLayout tabTwo, LinearLayout tabThree, ViewPager2 viewPager,
            LinearLayout bottomNav) {
        // One observable slot, matching the single index registration made by MainHomeBinding.
        super(1, root, null);
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.viewPager = viewPager;
        this.bottomNav = bottomNav;
    }
}
