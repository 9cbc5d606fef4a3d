/*
 * Holds eleven view references and the OrderDetailViewModel that OrderDetailBinding reads during
 * executeBindings. The constructor only stores the views it is given, in parameter order; the
 * concrete binding supplies them from its mapped view array and clears their tags afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.melvonex.runuser.ui.widget.CustomSettingItem;

import de.hdodenhof.circleimageview.CircleImageView;
import viewmodel.OrderDetailViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the order-submit layout. It holds the view references passed in by a concrete
 * binding and the OrderDetailViewModel that the binding reads.
 */
public abstract class OrderDetailBindingBase extends ViewDataBinding {
    public final MaterialButton btnCancel;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnPickupTime;
    public final MaterialButton btnEditSummary;
    public final MaterialButton btnEditRemarks;
    public final CircleImageView civAvatar;
    public final CustomSettingItem settingItemNotes;
    public final ConstraintLayout layoutRoot;
    public final MapView mapView;
    public final TextView tvHint;
    public final TextView tvExtra;
    /**
     * Read once at the start of each executeBindings; if it is null there, every live data
     * registration gets null and every bound value a default.
     */
    public OrderDetailViewModel viewModel;

    public OrderDetailBindingBase(View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5,
                                  CircleImageView circleImageView, CustomSettingItem customSettingItem, ConstraintLayout constraintLayout, MapView mapView2, TextView textView, TextView textView2) {
        // The first argument, 5, matches the five registration ids 0 to 4 that OrderDetailBinding
        // uses.
        super(5, view, null);

        this.btnCancel = materialButton;
        this.btnConfirm = materialButton2;
        this.btnPickupTime = materialButton3;
        this.btnEditSummary = materialButton4;
        this.btnEditRemarks = materialButton5;
        this.civAvatar = circleImageView;
        this.settingItemNotes = customSettingItem;
        this.layoutRoot = constraintLayout;
        this.mapView = mapView2;
        this.tvHint = textView;
        this.tvExtra = textView2;
    }
}
