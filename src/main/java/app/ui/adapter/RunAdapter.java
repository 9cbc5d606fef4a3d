/*
 * Backs five kinds of tappable list chosen by the constructor's type: 0 Address, 1 Coupon, 2
 * PoiListItem, 3 RechargeActivity, and any other value UserSub. The type picks the inflated
 * layout, the holder and binding casts and the ClickHandler code, so one instance shows one row
 * kind. setItems swaps the data, and onBindViewHolder fills the binding and installs a
 * ClickHandler. That handler later reads listener, which setOnItemClickListener sets.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.runuser.entity.Address;
import com.melvonex.runuser.entity.PoiListItem;
import com.melvonex.runuser.entity.run.Coupon;
import com.melvonex.runuser.entity.run.RechargeActivity;
import com.melvonex.runuser.entity.run.UserSub;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.AddressBaseBinding;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.AbstractCouponBinding;
import app.ui.binding.CouponBindingImpl;
import app.ui.binding.AbstractPoiItemBinding;
import app.ui.binding.PoiItemBinding;
import app.ui.binding.RechargeItemBindingBase;
import app.ui.binding.RechargeItemBinding;
import app.ui.binding.UserSubBinding;
import app.ui.binding.UserSubItemBinding;



import java.util.Collections;

import androidx.databinding.DataBindingUtil;
import com.melvonex.runuser.R;

import kotlin.jvm.internal.Intrinsics;

public final class RunAdapter extends Adapter implements ListDataAdapter {
    /**
     * Fixed at construction; each switch below splits on 0 to 3 and treats every other value as
     * the user-sub list.
     */
    public final int type;
    /**
     * Starts as the immutable empty list, so getItemCount returns 0 until setItems runs.
     */
    public List items = Collections.emptyList();
    /**
     * Null until setOnItemClickListener runs; ClickHandler reads it on each tap, so taps before
     * then are ignored.
     */
    public OnItemClickListener listener;

    public RunAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void setItems(List list) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "data");
                // Stores the caller's list itself; a null list throws in checkNotNullParameter
                // before items changes.
                items = list;
                // Rebinds all visible rows, which also replaces their ClickHandlers with ones
                // carrying the new positions.
                notifyDataSetChanged();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(list, "data");
                items = list;
                notifyDataSetChanged();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(list, "data");
                items = list;
                notifyDataSetChanged();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(list, "data");
                items = list;
                notifyDataSetChanged();
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "data");
                items = list;
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                // Every branch returns the same size; e.g. after setItems with three coupons this
                // returns 3.
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            default:
                return items.size();
        }
    }

    // Each case stores the item in the binding, marks it dirty and rebinds.
    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        switch (type) {
            case 0:
                // The holder must come from onCreateViewHolder's case 0; a holder of any other
                // class fails this cast.
                AddressViewHolder addressViewHolder = (AddressViewHolder) viewHolder;
                Address address = (Address) items.get(position);
                Intrinsics.checkNotNullParameter(address, "item");
                // Requires the inflated binding to be AddressItemBinding, so that its address
                // field and pendingFlags can be set directly.
                AddressItemBinding addressBinding = (AddressItemBinding) addressViewHolder.binding;
                addressBinding.address = address;
                // Marks bit 1 dirty while holding the binding's monitor, so the flag update does
                // not interleave with other code locking the same binding.
                synchronized (addressBinding) {
                    addressBinding.pendingFlags |= 1L;
                }
                addressBinding.notifyPropertyChanged(1);
                addressBinding.requestRebind();
                // Applies the binding immediately, so the row shows this address before it is
                // drawn rather than a recycled row's old data.
                addressViewHolder.binding.executePendingBindings();
                // Code 0 makes ClickHandler forward the tap to this adapter's listener with this
                // position; the new handler replaces any handler left on a recycled view.
                addressViewHolder.itemView.setOnClickListener(new ClickHandler(this, position, 0));
                return;
            case 1:
                CouponViewHolder couponViewHolder = (CouponViewHolder) viewHolder;
                Coupon coupon = (Coupon) items.get(position);
                Intrinsics.checkNotNullParameter(coupon, "item");
                CouponBindingImpl couponBinding = (CouponBindingImpl) couponViewHolder.binding;
                couponBinding.mCoupon = coupon;
                synchronized (couponBinding) {
                    couponBinding.mDirtyFlags |= 1L;
                }
                couponBinding.notifyPropertyChanged(1);
                couponBinding.requestRebind();
                couponViewHolder.binding.executePendingBindings();
                // Adapter type 1 passes handler code 2, because code 1 would make ClickHandler
                // cast this adapter to CityAdapter.
                couponViewHolder.itemView.setOnClickListener(new ClickHandler(this, position, 2));
                return;
            case 2:
                PoiItemViewHolder poiItemViewHolder = (PoiItemViewHolder) viewHolder;
                PoiListItem poiListItem = (PoiListItem) items.get(position);
                Intrinsics.checkNotNullParameter(poiListItem, "item");
                PoiItemBinding poiBinding = (PoiItemBinding) poiItemViewHolder.binding;
                poiBinding.poiItem = poiListItem;
                synchronized (poiBinding) {
                    poiBinding.dirtyFlags |= 1L;
                }
                poiBinding.notifyPropertyChanged(1);
                poiBinding.requestRebind();
                poiItemViewHolder.binding.executePendingBindings();
                // Type 2 uses code 3: for types 1 to 3 the code is one above the type, while
                // user-sub rows use 5.
                poiItemViewHolder.itemView.setOnClickListener(new ClickHandler(this, position, 3));
                return;
            case 3:
                RechargeViewHolder rechargeViewHolder = (RechargeViewHolder) viewHolder;
                RechargeActivity rechargeActivity = (RechargeActivity) items.get(position);
                Intrinsics.checkNotNullParameter(rechargeActivity, "item");
                RechargeItemBinding rechargeBinding = (RechargeItemBinding) rechargeViewHolder.binding;
                rechargeBinding.rechargeActivity = rechargeActivity;
                synchronized (rechargeBinding) {
                    rechargeBinding.dirtyFlags |= 1L;
                }
                rechargeBinding.notifyPropertyChanged(1);
                rechargeBinding.requestRebind();
                rechargeViewHolder.binding.executePendingBindings();
                // Code 4 takes the same RunAdapter path in ClickHandler as every other RunAdapter
                // code.
                rechargeViewHolder.itemView.setOnClickListener(new ClickHandler(this, position, 4));
                return;
            default:
                // Every type other than 0 to 3 expects a UserSubViewHolder here.
                UserSubViewHolder userSubViewHolder = (UserSubViewHolder) viewHolder;
                UserSub userSub = (UserSub) items.get(position);
                Intrinsics.checkNotNullParameter(userSub, "item");
                UserSubItemBinding userSubBinding = (UserSubItemBinding) userSubViewHolder.binding;
                userSubBinding.user = userSub;
                synchronized (userSubBinding) {
                    userSubBinding.dirtyFlags |= 1L;
                }
                userSubBinding.notifyPropertyChanged(1);
                userSubBinding.requestRebind();
                userSubViewHolder.binding.executePendingBindings();
                userSubViewHolder.itemView.setOnClickListener(new ClickHandler(this, position, 5));
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // viewType is unused; the fixed type chooses the layout, so each instance inflates one
        // layout.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater addressInflater = LayoutInflater.from(recyclerView.getContext());
                int addressDefault = AddressBaseBinding.defaultType;
                // attachToParent stays false because RecyclerView attaches the row itself;
                // checkNotNullExpressionValue then throws if no binding came back.
                AddressBaseBinding addressBaseBinding = (AddressBaseBinding) DataBindingUtil.inflate(addressInflater, R.layout.item_address, recyclerView, false, null);
                Intrinsics.checkNotNullExpressionValue(addressBaseBinding, "inflate(...)");
                return new AddressViewHolder(addressBaseBinding);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater couponInflater = LayoutInflater.from(recyclerView.getContext());
                int couponDefault = AbstractCouponBinding.NONE;
                AbstractCouponBinding abstractCouponBinding = (AbstractCouponBinding) DataBindingUtil.inflate(couponInflater, R.layout.item_coupon, recyclerView, false, null);
                Intrinsics.checkNotNullExpressionValue(abstractCouponBinding, "inflate(...)");
                return new CouponViewHolder(abstractCouponBinding);
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater poiInflater = LayoutInflater.from(recyclerView.getContext());
                int poiDefault = AbstractPoiItemBinding.defaultValue;
                AbstractPoiItemBinding abstractPoiItemBinding = (AbstractPoiItemBinding) DataBindingUtil.inflate(poiInflater, R.layout.item_poi, recyclerView, false, null);
                Intrinsics.checkNotNullExpressionValue(abstractPoiItemBinding, "inflate(...)");
                return new PoiItemViewHolder(abstractPoiItemBinding);
            case 3:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater rechargeInflater = LayoutInflater.from(recyclerView.getContext());
                int rechargeDefault = RechargeItemBindingBase.defaultValue;
                // The recharge layout must produce an RechargeItemBindingBase.
                RechargeItemBindingBase abstractRechargeBinding = (RechargeItemBindingBase) DataBindingUtil.inflate(rechargeInflater, R.layout.item_recharge_activity, recyclerView, false, null);
                Intrinsics.checkNotNullExpressionValue(abstractRechargeBinding, "inflate(...)");
                return new RechargeViewHolder(abstractRechargeBinding);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater userSubInflater = LayoutInflater.from(recyclerView.getContext());
                int userSubDefault = UserSubBinding.DEFAULT_STATE;
                // Any type other than 0 to 3 inflates the user-sub layout.
                UserSubBinding userSubBinding = (UserSubBinding) DataBindingUtil.inflate(userSubInflater, R.layout.item_user_sub, recyclerView, false, null);
                Intrinsics.checkNotNullExpressionValue(userSubBinding, "inflate(...)");
                return new UserSubViewHolder(userSubBinding);
        }
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Every branch stores the listener the same way; passing null stops taps from being
        // forwarded.
        switch (type) {
            case 0:
                listener = onItemClickListener;
                return;
            case 1:
                listener = onItemClickListener;
                return;
            case 2:
                listener = onItemClickListener;
                return;
            case 3:
                listener = onItemClickListener;
                return;
            default:
                listener = onItemClickListener;
                return;
        }
    }
}
