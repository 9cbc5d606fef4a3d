package app.pricing.dialog;

import android.view.View;

import pricing.PricingViewModel;

/**
 * Picks one of the reward amounts; option 4 ("0") lets the user type the amount.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Amounts are kept as strings, so the exact decimals reach the view model unchanged.
     */
    private static final String[] PRICES = {"1.88", "5.88", "18.88", "88.88", "0"};
    public final PricingViewModel viewModel;
    public final int option;

    public ActionClickListener(PricingViewModel viewModel, int option) {
        this.viewModel = viewModel;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        // An option outside 0..4 throws ArrayIndexOutOfBoundsException.
        this.viewModel.price.setValue(PRICES[this.option]);
    }
}
