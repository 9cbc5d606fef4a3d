/*
 * When an input dialog is shown, fills its text field with the default value and input type. It
 * then puts InputConfirmClickListener on the positive button, passing it the callback, the field
 * and the dialog.
 */
package app.pricing.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;
import com.melvonex.runuser.R;
import kotlin.jvm.internal.Intrinsics;

public final class InputDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final String defaultValue;
    public final int inputType;
    public final Function1 confirmCallback;

    public InputDialogShowListener(AlertDialog promptDialog,
                                   String defaultValue,
                                   int inputType,
                                   Function1 confirmCallback) {
        this.dialog = promptDialog;
        this.defaultValue = defaultValue;
        this.inputType = inputType;
        this.confirmCallback = confirmCallback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        String defValue = this.defaultValue;
        Intrinsics.checkNotNullParameter(defValue, "$defValue");
        Function1 valueCallback = this.confirmCallback;
        Intrinsics.checkNotNullParameter(valueCallback, "$confirmCallback");
        // The positive button only exists once the dialog is shown, which is why this work happens
        // in onShow.
        View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View inputView = dialog.findViewById(R.id.input);
        Intrinsics.checkNotNull(inputView);
        EditText editText = (EditText) inputView;
        editText.setText(defValue);
        editText.setInputType(this.inputType);
        // A listener set directly on the button view replaces the dialog's built-in
        // positive-button handling, so whether the dialog closes is left to
        // InputConfirmClickListener.
        button.setOnClickListener(new InputConfirmClickListener(valueCallback, editText, dialog, 2));
    }
}
