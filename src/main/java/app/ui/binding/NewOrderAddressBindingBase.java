/*
 * Base binding for an order-address form: it stores eight MaterialButtons, two Chips and two
 * TextViews given by a subclass, along with a NewOrderAddressViewModel reference for the subclass
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import androidx.databinding.ViewDataBinding;
import viewmodel.NewOrderAddressViewModel;

public abstract class NewOrderAddressBindingBase extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    /**
     * Not assigned here; it stays null until something sets it.
     */
    public NewOrderAddressViewModel mFormViewModel;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final MaterialButton sixthButton;
    public final MaterialButton seventhButton;
    public final MaterialButton mActionButton;
    public final Chip mFirstChip;
    public final Chip mSecondChip;
    public final TextView mAddressText;
    public final TextView mCityText;

    public NewOrderAddressBindingBase(View root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton,
            MaterialButton sixthButton, MaterialButton seventhButton, MaterialButton eighthButton, Chip firstChip, Chip secondChip, TextView titleView, TextView subtitleView) {
        // Reserves twelve observable slots for a subclass to register LiveData sources into.
        super(12, root, null);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        // Parameters and fields differ in name: eighthButton is stored as mActionButton, titleView
        // as mAddressText and subtitleView as mCityText.
        this.mActionButton = eighthButton;
        this.mFirstChip = firstChip;
        this.mSecondChip = secondChip;
        this.mAddressText = titleView;
        this.mCityText = subtitleView;
    }
}
