/*
 * Handles a dialog button press in one of two ways, chosen by type. Type 0 treats obj as the main
 * activity and leads the user toward turning notifications on. It opens the system notification
 * settings if a denial was recorded, and otherwise requests POST_NOTIFICATIONS through the
 * activity's launcher. Any other type treats obj as a callback and passes it the pressed index.
 */
package app.activity.tasks;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvonex.runuser.ui.activity.Main2Activity;
import core.ContextHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Must be a Main2Activity for type 0 and a Function1 for any other type; a wrong pairing fails
     * its cast.
     */
    public final Object obj;

    public NotificationDialogListener(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.type;
        Object obj = this.obj;
        switch (i) {
            case 0:
                Main2Activity main2Activity = (Main2Activity) obj;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                // The flag defaults to false, so the first prompt goes through the runtime
                // permission request.
                if (ContextHolder.getStorage().preferences.getBoolean("denied_notification_permission", false)) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    // Starts the settings screen as a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The Settings.EXTRA_APP_PACKAGE key selects this app's own notification page.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", main2Activity.getPackageName());
                    main2Activity.startActivity(intent);
                    return;
                }
                main2Activity.getPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
                return;
            default:
                Intrinsics.checkNotNullParameter((Function1) obj, "$selectCallback");
                ((Function1) obj).invoke(Integer.valueOf(which));
                return;
        }
    }
}
