/*
 * Positive-button handler for a text prompt. It reads the EditText's current text, passes it as a
 * String to the callback, and then dismisses the dialog, so the callback runs while the dialog is
 * still showing.
 */
package app.pricing.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

/**
 * The positive button of the input prompt: hands the typed text on and closes the prompt.
 */
public final class InputConfirmClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final EditText editText;
    public final AlertDialog dialog;
    public final int kind;

    public InputConfirmClickListener(Function1 callback, EditText editText, AlertDialog dialog, int kind) {
        this.callback = callback;
        this.editText = editText;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // An empty field still calls back, with an empty string.
        this.callback.invoke(this.editText.getText().toString());
        this.dialog.dismiss();
    }
}
