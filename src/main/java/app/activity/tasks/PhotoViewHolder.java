/*
 * Holds a list item whose root view is a PhotoView and keeps the binding's photoView for later
 * use. Either cast throws ClassCastException if the binding holds another type of view.
 */
package app.activity.tasks;

import C0.c_2;
import com.github.chrisbanes.photoview.PhotoView;
import databinding.ItemBinding;
import l0.h0_2;

public final class PhotoViewHolder extends h0_2 {
    public final PhotoView photoView;

    public PhotoViewHolder(ItemBinding binding) {
        super((PhotoView) binding.root);
        PhotoView photoView = (PhotoView) binding.photoView;
        c_2.i(photoView, "photoView");
        this.photoView = photoView;
    }
}
