package app.activity.tasks;

import android.content.Intent;
import android.view.View;

import com.melvonex.runuser.ui.activity.CancelAccountActivity;
import com.melvonex.runuser.ui.activity.FeedbackActivity;
import com.melvonex.runuser.ui.activity.HelpActivity;
import com.melvonex.runuser.ui.activity.PricingRulesActivity;

import browser.BrowserKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the help screen; index picks the action, and any index above 7 falls to the
 * pricing-rules screen.
 */
public final class HelpLinkClickListener implements View.OnClickListener {
    public final int index;
    public final HelpActivity activity;

    public HelpLinkClickListener(HelpActivity helpActivity, int index) {
        this.index = index;
        this.activity = helpActivity;
    }

    @Override
    public final void onClick(View view) {
        // indexes 0-5 open documents, 6-8 start other screens
        switch (index) {
            case 0: {
                HelpActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BrowserKt.openUrl(this$0, "https://company.example/document/view/agreement-user");
                return;
            }
            case 1: {
                HelpActivity this$02 = activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                BrowserKt.openUrl(this$02, "https://company.example/document/view/privacy-policy");
                return;
            }
            case 2: {
                HelpActivity this$03 = activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                BrowserKt.openUrl(this$03, "https://company.example/document/view/usage-policy");
                return;
            }
            case 3: {
                HelpActivity this$04 = activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                BrowserKt.openUrl(this$04, "https://company.example/document/view/insurance-agreement");
                return;
            }
            case 4: {
                HelpActivity this$05 = activity;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                BrowserKt.openUrl(this$05, "https://company.example/document/view/recharge-agreement");
                return;
            }
            case 5: {
                HelpActivity this$06 = activity;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                BrowserKt.openUrl(this$06, "https://company.example/document/view/customer-service-contact");
                return;
            }
            // Cases 6 to 8 start screens in the app with an explicit Intent, using the help
            // activity as the context.
            case 6: {
                HelpActivity this$07 = activity;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                this$07.startActivity(new Intent(this$07, FeedbackActivity.class));
                return;
            }
            case 7: {
                HelpActivity this$08 = activity;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                this$08.startActivity(new Intent(this$08, CancelAccountActivity.class));
                return;
            }
            // Covers index 8 and any value not matched above, so an unexpected index opens pricing
            // rules without failing.
            default: {
                HelpActivity this$09 = activity;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                this$09.startActivity(new Intent(this$09, PricingRulesActivity.class));
                return;
            }
        }
    }
}
