/*
 * Handles a click on a bottom-sheet date dialog button: when the flag given at construction is
 * true it first calls the date callback with null, then it dismisses the dialog either way.
 */
package app.pricing.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DateDialogClickListener implements View.OnClickListener {
    public final boolean clearOnConfirm;
    public final Function1 dateCallback;
    public final BottomSheetDialog dialog;

    public DateDialogClickListener(boolean clearOnConfirm,
                                   Function1 dateCallback,
                                   BottomSheetDialog contentDialog) {
        this.clearOnConfirm = clearOnConfirm;
        this.dateCallback = dateCallback;
        this.dialog = contentDialog;
    }

    @Override
    public final void onClick(View view) {
        Function1 valueCallback = this.dateCallback;
        Intrinsics.checkNotNullParameter(valueCallback, "$dateCallback");
        BottomSheetDialog contentDialog = this.dialog;
        Intrinsics.checkNotNullParameter(contentDialog, "$dialog");
        // The callback gets null instead of a date value; with the flag false it is never called
        // and the button only closes the dialog.
        if (this.clearOnConfirm) {
            valueCallback.invoke(null);
        }
        contentDialog.dismiss();
    }
}
