/*
 * Binds the reward-amount prompt each time it is shown. Five amount views report their index to
 * the view model, and the confirm button hands the dialog, binding, view model and action to
 * DialogClickListener. The cancel button gets a DialogDismissListener.
 */
package app.pricing.dialog;

import android.content.DialogInterface;

import app.activity.tasks.DialogClickListener;
import app.activity.tasks.OrderPriceAction;
import kotlin.jvm.functions.Function1;
import pricing.PricingViewModel;
import androidx.appcompat.app.AlertDialog;
import app.ui.binding.RewardWorkerBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class PricingDialogShowListener implements DialogInterface.OnShowListener {
    public final RewardWorkerBindingBase binding;
    public final PricingViewModel viewModel;
    /**
     * Passed untouched to DialogClickListener; the constructor takes it as an OrderPriceAction.
     */
    public final Function1 confirmAction;
    public final AlertDialog dialog;

    public PricingDialogShowListener(AlertDialog promptDialog,
                                     RewardWorkerBindingBase rewardBinding,
                                     PricingViewModel pricingViewModel,
                                     OrderPriceAction confirmAction) {
        this.binding = rewardBinding;
        this.viewModel = pricingViewModel;
        this.confirmAction = confirmAction;
        this.dialog = promptDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        RewardWorkerBindingBase binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        PricingViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Function1 confirmAction = this.confirmAction;
        Intrinsics.checkNotNullParameter(confirmAction, "$confirmAction");
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Each amount view gets its own ActionClickListener on the same view model, told apart
        // only by the index 0 to 4, so this order ties each view to its index; the "other" view is
        // 4.
        binding.firstAmountView.setOnClickListener(new ActionClickListener(viewModel, 0));
        binding.secondAmountView.setOnClickListener(new ActionClickListener(viewModel, 1));
        binding.thirdAmountView.setOnClickListener(new ActionClickListener(viewModel, 2));
        binding.fourthAmountView.setOnClickListener(new ActionClickListener(viewModel, 3));
        binding.otherAmountView.setOnClickListener(new ActionClickListener(viewModel, 4));
        // Listeners set in onShow replace any set earlier, so showing the dialog again rebinds the
        // same views.
        binding.confirmButton.setOnClickListener(new DialogClickListener(dialog, binding, viewModel, confirmAction));
        // The primary button closes the dialog.
        binding.cancelButton.setOnClickListener(new DialogDismissListener(dialog, 9));
    }
}
