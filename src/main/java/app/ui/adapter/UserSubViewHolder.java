/*
 * Keeps a row's UserSubBinding for the adapter that fills it, using the binding's root as
 * itemView.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.UserSubBinding;

public final class UserSubViewHolder extends ViewHolder {
    public final UserSubBinding binding;

    public UserSubViewHolder(UserSubBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
