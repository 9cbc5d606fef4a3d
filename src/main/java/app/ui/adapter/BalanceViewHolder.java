/*
 * Keeps a balance-detail binding for MessageAdapter type 0, passing its root view to ViewHolder so
 * the row shows that inflated layout.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.AbstractBalanceDetailBinding;

public final class BalanceViewHolder extends ViewHolder {
    public final AbstractBalanceDetailBinding binding;

    public BalanceViewHolder(AbstractBalanceDetailBinding abstractBalanceDetailBinding) {
        super(abstractBalanceDetailBinding.root);
        this.binding = abstractBalanceDetailBinding;
    }
}
