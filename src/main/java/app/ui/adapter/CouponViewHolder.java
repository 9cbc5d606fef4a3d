/*
 * Keeps a coupon binding for RunAdapter type 1; its root becomes the item view that receives the
 * ClickHandler.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.AbstractCouponBinding;

public final class CouponViewHolder extends ViewHolder {
    public final AbstractCouponBinding binding;

    public CouponViewHolder(AbstractCouponBinding abstractCouponBinding) {
        super(abstractCouponBinding.root);
        this.binding = abstractCouponBinding;
    }
}
