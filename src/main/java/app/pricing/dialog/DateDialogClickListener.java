package app.pricing.dialog;

import android.view.View;

import app.callback.ValueCallback;
import app.ui.base.ContentDialog;
import app.util.Checks;

/**
 * Closes the date dialog and may clear the chosen value first.
 */
public final class DateDialogClickListener implements View.OnClickListener {
    public final boolean clearOnConfirm;
    public final ValueCallback dateCallback;
    public final ContentDialog dialog;

    public DateDialogClickListener(boolean clearOnConfirm,
                                   ValueCallback dateCallback,
                                   ContentDialog contentDialog) {
        this.clearOnConfirm = clearOnConfirm;
        this.dateCallback = dateCallback;
        this.dialog = contentDialog;
    }

    @Override
    public final void onClick(View view) {
        ValueCallback valueCallback = this.dateCallback;
        Checks.checkNotNullParameter(valueCallback, "$dateCallback");
        ContentDialog contentDialog = this.dialog;
        Checks.checkNotNullParameter(contentDialog, "$dialog");
        // When clearOnConfirm is set, the callback gets null before the dialog is dismissed.
        if (this.clearOnConfirm) {
            valueCallback.invoke(null);
        }
        contentDialog.dismiss();
    }
}
