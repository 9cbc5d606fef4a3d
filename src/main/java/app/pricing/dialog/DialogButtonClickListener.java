/*
 * Dialog button handler that runs a stored callback on click, ignoring which button was pressed.
 */
package app.pricing.dialog;

import android.content.DialogInterface;

import app.callback.ActionCallback;
import app.util.Checks;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final ActionCallback confirmCallback;

    public DialogButtonClickListener(ActionCallback actionCallback, int actionType) {
        this.actionType = actionType;
        this.confirmCallback = actionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int which) {
        int actionType = this.actionType;
        ActionCallback actionCallback = this.confirmCallback;
        // Type 0 passes the callback to Checks.checkNotNullParameter before calling it; every
        // other type calls it only when it is non-null, so a null callback then does nothing.
        switch (actionType) {
            case 0:
                Checks.checkNotNullParameter(actionCallback, "$confirmCallback");
                actionCallback.invoke();
                break;
            default:
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                break;
        }
    }
}
