package app.pricing.dialog;

import java.math.BigDecimal;

/**
 * One insurance choice of the insurance dialog: its id, its price and whether it is picked.
 */
public final class SelectableItemOrMoney {
    public final long id;
    public final BigDecimal money;
    /**
     * Mutable, unlike id and money, so the dialog can flip the pick in place.
     */
    public boolean selected;

    public SelectableItemOrMoney(long id, BigDecimal money, boolean selected) {
        this.id = id;
        this.money = money;
        this.selected = selected;
    }
}
