/*
 * Holds a recharge row's RechargeItemBindingBase so an adapter can fill it; the binding's root is
 * the row's view.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.RechargeItemBindingBase;

public final class RechargeViewHolder extends ViewHolder {
    public final RechargeItemBindingBase binding;

    public RechargeViewHolder(RechargeItemBindingBase binding) {
        super(binding.root);
        this.binding = binding;
    }
}
