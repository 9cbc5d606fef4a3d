/*
 * Holds a CityAdapter header row; the binding's root TextView is both the item view and the text
 * that onBindViewHolder sets.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.CityItemBinding;

public final class TextViewHolder extends ViewHolder {
    public final TextView textView;

    public TextViewHolder(CityItemBinding cityItemBinding) {
        super(cityItemBinding.root);
        TextView textView = cityItemBinding.root;
        this.textView = textView;
    }
}
