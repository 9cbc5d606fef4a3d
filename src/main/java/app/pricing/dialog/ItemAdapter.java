/*
 * Adapter shared by the pricing sheets, whose kind decides how each row object is cast and shown.
 * Kinds 0 and 1 render a selectable row and give it a ListItemClickListener holding the row's item
 * and this adapter. Kind 2 rows show a title and a price and get no click handler here. Items must
 * be of the class their kind expects, or the cast in onBindViewHolder fails.
 */
package app.pricing.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.runuser.R;

import java.util.List;

import app.activity.tasks.ListItemClickListener;

/**
 * Rows of the option dialogs: kind 0 insurance choices, kind 1 goods categories (both single
 * select, "✓" marks the pick), kind 2 the lines of the price breakdown.
 */
public final class ItemAdapter extends RecyclerView.Adapter<PricingItemViewHolder> {
    public final List items;
    public final int kind;

    public ItemAdapter(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public PricingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PricingItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pricing, parent, false));
    }

    @Override
    public void onBindViewHolder(PricingItemViewHolder holder, int position) {
        Object item = this.items.get(position);
        if (this.kind == 2) {
            holder.title.setText(((PricingItem) item).title);
            holder.pricing.setText(((PricingItem) item).pricing);
            return;
        }
        boolean selected;
        if (this.kind == 0) {
            SelectableItemOrMoney insurance = (SelectableItemOrMoney) item;
            // Insurance rows show their money through the money_format string resource.
            holder.title.setText(holder.title.getContext().getString(R.string.money_format, insurance.money));
            selected = insurance.selected;
            holder.itemView.setOnClickListener(new ListItemClickListener(insurance, 1, this));
        } else {
            SelectableItem category = (SelectableItem) item;
            holder.title.setText(category.name);
            selected = category.selected;
            holder.itemView.setOnClickListener(new ListItemClickListener(category, 2, this));
        }
        // Setting both the selected state and the mark on every bind clears a stale mark from a
        // recycled row; the pricing column holds the check mark.
        holder.itemView.setSelected(selected);
        holder.pricing.setText(selected ? "✓" : "");
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
