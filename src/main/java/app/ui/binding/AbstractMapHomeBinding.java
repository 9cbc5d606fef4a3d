/*
 * Holds the view model and view references for the map home screen. It keeps a public
 * HomeViewModel and final references to twelve views. The concrete MapHomeBinding casts those
 * views out of its mapped slot array and hands them to this constructor in parameter order. The
 * subclass reads the view model on each binding pass, and the view references stay fixed once
 * built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;
import model.HomeViewModel;

public abstract class AbstractMapHomeBinding extends ViewDataBinding {

    /**
     * Read, not copied, at the start of every executeBindings pass in MapHomeBinding; when it is
     * null, the LiveData reads there fall back to null.
     */
    public HomeViewModel viewModel;

    public final LinearLayout cardLayout;

    public final MaterialButton sendButton;

    public final TextView descView;

    public final TextView title;

    public final TextView latView;

    public final TextView lngView;

    public final FloatingActionButton fab;

    public final MaterialCardView cardView;

    public final TextView copyLatButton;

    public final TextView copyLngButton;

    public final MapView mapView;

    public final MaterialToolbar toolbar;

    public AbstractMapHomeBinding(View view, LinearLayout cardLayout, MaterialButton sendButton, TextView descView, TextView title, TextView latView, TextView lngView, FloatingActionButton fab, MaterialCardView cardView, TextView copyLatButton, TextView copyLngButton, MapView mapView, MaterialToolbar toolbar) {
        // The leading 2 matches the two LiveData slots, 0 and 1, that MapHomeBinding registers for
        // the title and the detail-hidden flag.
        super(2, view, null);
        this.cardLayout = cardLayout;
        this.sendButton = sendButton;
        this.descView = descView;
        this.title = title;
        this.latView = latView;
        this.lngView = lngView;
        this.fab = fab;
        this.cardView = cardView;
        this.copyLatButton = copyLatButton;
        this.copyLngButton = copyLngButton;
        this.mapView = mapView;
        this.toolbar = toolbar;
    }
}
