/*
 * Handles taps on the main activity's two tab buttons by writing the tab index to the view model.
 * Position 0 always selects index 0. Any other position selects index 1 only for a logged-in user.
 * Otherwise it shows a login toast and starts LoginActivity, leaving the index unchanged.
 */
package app.activity.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melvonex.runuser.ui.activity.LoginActivity;
import com.melvonex.runuser.ui.activity.Main2Activity;
import com.melvonex.runuser.R;
import core.ContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    /**
     * 0 for the first tab; every other value behaves as the second tab.
     */
    public final int position;
    public final Main2Activity activity;

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Main2Activity main2Activity = this.activity;
        switch (position) {
            case 0:
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                main2Activity.getViewModel().index.setValue(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                // Logged in means both a stored account_token and a stored user; if either is
                // missing, the user is sent to login.
                if (ContextHolder.getStorage().preferences.getString("account_token", null) != null
                        && ContextHolder.getStorage().getUser() != null) {
                    main2Activity.getViewModel().index.setValue(1);
                } else {
                    // Toast and login start happen together, so the user sees the reason while
                    // LoginActivity opens.
                    Toast.makeText(ContextHolder.getContext().getApplicationContext(), R.string.please_login, Toast.LENGTH_LONG).show();
                    main2Activity.startActivity(new Intent(main2Activity, LoginActivity.class));
                }
                return;
        }
    }

    public MainClickListener(Main2Activity main2Activity, int position) {
        this.position = position;
        this.activity = main2Activity;
    }
}
