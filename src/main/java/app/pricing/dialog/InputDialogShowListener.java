package app.pricing.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import app.callback.ValueCallback;
import app.tasks.PromptDialog;
import app.util.Checks;

/**
 * Fills the prompt's text field and takes over its positive button.
 */
public final class InputDialogShowListener implements DialogInterface.OnShowListener {
    public final PromptDialog dialog;
    public final String defaultValue;
    public final int inputType;
    public final ValueCallback confirmCallback;

    public InputDialogShowListener(PromptDialog promptDialog,
                                   String defaultValue,
                                   int inputType,
                                   ValueCallback confirmCallback) {
        this.dialog = promptDialog;
        this.defaultValue = defaultValue;
        this.inputType = inputType;
        this.confirmCallback = confirmCallback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PromptDialog dialog = this.dialog;
        Checks.checkNotNullParameter(dialog, "$dialog");
        String defValue = this.defaultValue;
        Checks.checkNotNullParameter(defValue, "$defValue");
        ValueCallback valueCallback = this.confirmCallback;
        Checks.checkNotNullParameter(valueCallback, "$confirmCallback");
        // Index -1 is DialogInterface.BUTTON_POSITIVE; replacing its click listener stops the
        // default auto-dismiss, leaving dismissal to the new listener.
        View button = dialog.getButton(-1);
        View viewFindViewById = dialog.findViewById(2131296517);
        Checks.checkNotNull(viewFindViewById);
        EditText editText = (EditText) viewFindViewById;
        // The text is set before the input type, so the default value is shown under the new input
        // type.
        editText.setText(defValue);
        editText.setInputType(this.inputType);
        button.setOnClickListener(new InputConfirmClickListener(valueCallback, editText, dialog, 2));
    }
}
