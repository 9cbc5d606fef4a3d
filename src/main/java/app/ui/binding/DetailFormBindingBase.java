package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import pricing.PricingViewModel;

/**
 * Holds nine views and a PricingViewModel; the 1 passed up is the number of observed fields.
 */
public abstract class DetailFormBindingBase extends ViewDataBinding {
    public final TextView labelView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextInputEditText inputField;
    public final TextView titleView;
    public final TextView hintView;
    public final TextView valueView;
    public final TextInputLayout errorLayout;
    public final TextView subtitleView;
    public PricingViewModel viewModel;
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The TextView arguments are stored in this order: title, subtitle, value, label, hint.
     */
    public DetailFormBindingBase(View view, MaterialButton materialButton, MaterialButton materialButton2,
                          TextInputEditText inputEditText, TextView textView
            , TextView textView1, TextView textView2, TextView textView3,
                          TextView textView4, TextInputLayout textInputLayout) {
        super(1, view, null);
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.inputField = inputEditText;
        this.titleView = textView;
        this.subtitleView = textView1;
        this.valueView = textView2;
        this.labelView = textView3;
        this.hintView = textView4;
        this.errorLayout = textInputLayout;
    }

}
