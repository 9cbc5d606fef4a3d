/*
 * Shows Order rows in a RecyclerView through the item_my_order data binding. setItems replaces the
 * whole list and redraws every row. onBindViewHolder casts the item to Order, forces the binding
 * to apply it, and wires four click targets to the listeners by index.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderItemBinding
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.Order

/** Rows of the order lists (item_my_order): listeners[0] gets taps on a row, listeners[1..3] on its three buttons. */
class OrderListAdapter(private val listeners: List<OnItemClickListener>) : RecyclerView.Adapter<OrderListAdapter.Holder>(), ListDataAdapter {
    /**
     * Untyped so it can take the ListDataAdapter list, but each element must be an Order or
     * binding throws ClassCastException.
     */
    private var items: List<*> = emptyList<Any>()

    override fun setItems(list: List<*>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_my_order, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        binding.order = items[position] as Order
        // Marks the order as dirty so the executePendingBindings call that follows redraws this
        // row with the new order right away.
        binding.dirtyFlags = binding.dirtyFlags or 1L
        binding.executePendingBindings()
        // The listener list needs at least four entries: the row uses index 0 and the buttons use
        // 1 to 3. Each listener receives the position captured at bind time.
        listOf(holder.itemView, binding.primaryButton, binding.secondaryButton, binding.tertiaryButton).forEachIndexed { i, view ->
            view.setOnClickListener { listeners[i].onItemClick(it, position) }
        }
    }

    class Holder(val binding: OrderItemBinding) : RecyclerView.ViewHolder(binding.root)
}
