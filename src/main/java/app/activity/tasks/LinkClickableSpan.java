package app.activity.tasks;

import android.view.View;

import com.melvonex.runuser.ui.activity.RegisterActivity;
import navigation.Navigator;
import span.ClickableSpan;

/**
 * Clickable span in the register text; type 0 opens the user agreement, any other type the privacy
 * policy.
 */
public final class LinkClickableSpan extends ClickableSpan {
    public final int type;
    public final RegisterActivity activity;

    @Override
    public void onClick(View widget) {
        switch (this.type) {
            case 0:
                C0.c_2.j(widget, "widget");
                Navigator.openWebPage(this.activity, "https://docs.example/document/view/agreement-user");
                return;
            default:
                C0.c_2.j(widget, "widget");
                Navigator.openWebPage(this.activity, "https://docs.example/document/view/privacy-policy");
                return;
        }
    }

    public LinkClickableSpan(RegisterActivity registerActivity, int i) {
        this.type = i;
        this.activity = registerActivity;
    }
}
