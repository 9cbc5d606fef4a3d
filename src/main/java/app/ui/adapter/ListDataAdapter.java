package app.ui.adapter;

import java.util.List;

/** A recycler adapter whose rows come from one list (see BindingAdapters.setItems). */
public interface ListDataAdapter {
    /**
     * Takes a raw List, so implementers must cast each row themselves.
     */
    void setItems(List list);
}
