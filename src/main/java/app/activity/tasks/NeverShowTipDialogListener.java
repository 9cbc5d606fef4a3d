/*
 * Dialog button handler: type 0 does nothing beyond the dialog's own dismissal, while any other
 * type records that the notification tip should never be shown again.
 */
package app.activity.tasks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import core.ContextHolder;

public final class NeverShowTipDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                return;
            default:
                SharedPreferences.Editor edit = ContextHolder.getStorage().preferences.edit();
                edit.putBoolean("never_show_notification_tip", true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                edit.apply();
                return;
        }
    }

    public NeverShowTipDialogListener(int type) {
        this.type = type;
    }
}
