package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.AbstractRechargeBinding;

public final class RechargeViewHolder extends ViewHolder {
    public final AbstractRechargeBinding binding;

    public RechargeViewHolder(AbstractRechargeBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
