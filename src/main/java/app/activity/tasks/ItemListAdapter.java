package app.activity.tasks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The pages of a screen's ViewPager2 (Main2Activity, ChooseAddressActivity, MyOrderActivity,
 * WalletActivity): one fragment a page.
 */
public final class ItemListAdapter
extends FragmentStateAdapter {
    public final List items;

    public ItemListAdapter(FragmentActivity activity, List list) {
        super(activity);
        this.items = list;
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.items.get(position);
    }

    @Override
    public final int getItemCount() {
        // The list must be non-null or counting throws.
        return this.items.size();
    }
}
