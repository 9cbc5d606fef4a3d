package app.pricing.dialog;

import android.content.DialogInterface;

import com.google.android.material.datepicker.MultiActionClickListener;

import app.activity.tasks.DialogClickListener;
import app.activity.tasks.OrderPriceAction;
import app.callback.ValueCallback;
import app.pricing.PricingViewModel;
import app.tasks.PromptDialog;
import app.ui.binding.DetailFormBindingBase;
import app.util.Checks;

/**
 * Binds the pricing form's fields and buttons once the prompt shows.
 */
public final class PricingDialogShowListener implements DialogInterface.OnShowListener {
    public final DetailFormBindingBase binding;
    public final PricingViewModel viewModel;
    public final ValueCallback confirmAction;
    public final PromptDialog dialog;

    public PricingDialogShowListener(PromptDialog promptDialog,
                                     DetailFormBindingBase detailFormBindingBase,
                                     PricingViewModel pricingViewModel,
                                     OrderPriceAction confirmAction) {
        this.binding = detailFormBindingBase;
        this.viewModel = pricingViewModel;
        this.confirmAction = confirmAction;
        this.dialog = promptDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DetailFormBindingBase binding = this.binding;
        Checks.checkNotNullParameter(binding, "$binding");
        PricingViewModel viewModel = this.viewModel;
        Checks.checkNotNullParameter(viewModel, "$viewModel");
        ValueCallback confirmAction = this.confirmAction;
        Checks.checkNotNullParameter(confirmAction, "$confirmAction");
        PromptDialog dialog = this.dialog;
        Checks.checkNotNullParameter(dialog, "$dialog");
        // The index tells the view model which of the five fields was tapped, from 0 to 4 in form
        // order.
        binding.titleView.setOnClickListener(new ActionClickListener(viewModel, 0));
        binding.subtitleView.setOnClickListener(new ActionClickListener(viewModel, 1));
        binding.valueView.setOnClickListener(new ActionClickListener(viewModel, 2));
        binding.labelView.setOnClickListener(new ActionClickListener(viewModel, 3));
        binding.hintView.setOnClickListener(new ActionClickListener(viewModel, 4));
        // The secondary button passes the dialog, binding and view model on to the confirm flow.
        binding.secondaryButton.setOnClickListener(new DialogClickListener(dialog, binding, viewModel, confirmAction));
        // The primary button uses action code 9 with this dialog.
        binding.primaryButton.setOnClickListener(new MultiActionClickListener(9, dialog));
    }
}
