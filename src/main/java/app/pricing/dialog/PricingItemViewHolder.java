/*
 * Holds the title and price text views of one pricing row, looked up once when the holder is
 * created so binding a row needs no further findViewById calls.
 */
package app.pricing.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.melvonex.runuser.R;

import kotlin.jvm.internal.Intrinsics;

public final class PricingItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView pricing;

    public PricingItemViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.title);
        // Fails at creation if the row layout lacks the id.
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View pricingView = view.findViewById(R.id.price);
        Intrinsics.checkNotNullExpressionValue(pricingView, "findViewById(...)");
        this.pricing = (TextView) pricingView;
    }
}
