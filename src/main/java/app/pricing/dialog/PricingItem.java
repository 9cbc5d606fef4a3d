/*
 * Immutable pair of a title and a pricing text, with value equality over both fields and a
 * readable toString.
 */
package app.pricing.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class PricingItem {
    public final String title;
    public final String pricing;

    public PricingItem(String title, String pricing) {
        this.title = title;
        this.pricing = pricing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PricingItem)) {
            return false;
        }
        PricingItem pricingItem = (PricingItem) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.title, pricingItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pricing, pricingItem.pricing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals so equal items hash alike; title "a" (97) and pricing
        // "b" (98) give 97 * 31 + 98 = 3105.
        return this.pricing.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PricingItem(title=");
        sb.append(this.title);
        sb.append(", pricing=");
        return sb.append(this.pricing).append(')').toString();
    }
}
