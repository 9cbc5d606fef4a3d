/*
 * A click listener that dismisses the dialog it holds, whatever view was clicked.
 */
package app.pricing.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog from one of its buttons.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
