/*
 * Backs a ViewPager2 with a fixed list of ready-made fragments for one of four hosting activities.
 * Each constructor records in kind which activity built it, but every kind returns the list size
 * as the item count. createFragment hands back the fragment stored at the requested position.
 */
package app.activity.tasks;

import com.melvonex.runuser.ui.activity.ChooseAddressActivity;
import com.melvonex.runuser.ui.activity.Main2Activity;
import com.melvonex.runuser.ui.activity.MyOrderActivity;
import com.melvonex.runuser.ui.activity.WalletActivity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class ItemListAdapter
extends FragmentStateAdapter {
    /**
     * Set only by the constructor used: 0 choose address, 1 main, 2 my orders, 3 wallet.
     */
    public final int kind;
    public final List items;

    public ItemListAdapter(ChooseAddressActivity chooseAddressActivity, List list) {
        super(chooseAddressActivity);
        this.kind = 0;
        this.items = list;
    }

    public ItemListAdapter(Main2Activity main2Activity, List list) {
        super(main2Activity);
        this.kind = 1;
        this.items = list;
    }

    public ItemListAdapter(MyOrderActivity myOrderActivity, List list) {
        super(myOrderActivity);
        this.kind = 2;
        this.items = list;
    }

    public ItemListAdapter(WalletActivity walletActivity, List list) {
        super(walletActivity);
        this.kind = 3;
        this.items = list;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance instead of creating one, so the list must hold Fragment
        // objects, and a position past the end throws IndexOutOfBoundsException.
        return (Fragment) this.items.get(position);
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
