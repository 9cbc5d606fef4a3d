/*
 * Holds a system message row's SystemMessageBinding for its adapter; the binding's root view
 * becomes the RecyclerView row.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.SystemMessageBinding;

public final class SystemMessageViewHolder extends ViewHolder {
    public final SystemMessageBinding binding;

    public SystemMessageViewHolder(SystemMessageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
