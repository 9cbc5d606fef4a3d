/*
 * Holds a row's AbstractPoiItemBinding so an adapter can fill its views; the binding's root
 * becomes the row's itemView.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.AbstractPoiItemBinding;

public final class PoiItemViewHolder extends ViewHolder {
    public final AbstractPoiItemBinding binding;

    public PoiItemViewHolder(AbstractPoiItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
