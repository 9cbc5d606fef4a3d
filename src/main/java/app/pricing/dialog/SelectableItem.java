package app.pricing.dialog;

/**
 * One choice of a single-select list (goods categories of the weight sheet).
 */
public final class SelectableItem {
    public final String name;
    public final long id;
    /**
     * Only the selection is mutable; the adapter reads it on every bind to draw the check mark.
     */
    public boolean selected;

    public SelectableItem(String name, long id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }
}
