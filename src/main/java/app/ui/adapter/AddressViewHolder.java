/*
 * Holds an address row's data binding; the binding's root becomes the item view, and the binding
 * stays available to onBindViewHolder.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.AddressBaseBinding;

public final class AddressViewHolder extends ViewHolder {
    public final AddressBaseBinding binding;

    public AddressViewHolder(AddressBaseBinding addressBaseBinding) {
        super(addressBaseBinding.root);
        this.binding = addressBaseBinding;
    }
}
