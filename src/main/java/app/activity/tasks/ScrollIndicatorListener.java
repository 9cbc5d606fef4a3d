/*
 * When d is called, scrolls the list so the item at position sits at the start edge with zero
 * offset; index is ignored.
 */
package app.activity.tasks;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollIndicatorListener implements T2.e_2 {
    public final LinearLayoutManager layoutManager;

    public ScrollIndicatorListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void d(T2.a_2 indicator, int index, int position) {
        C0.c_2.j(indicator, "indicator");
        // Offset 0 aligns the item's start with the list's start padding edge.
        this.layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
