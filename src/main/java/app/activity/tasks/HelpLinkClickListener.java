/*
 * Handles clicks on a HelpActivity's entries, with the action chosen by the index fixed when the
 * listener is built. Indexes 0 to 5 open a document address through BrowserKt.openUrl, using the
 * activity as the context. Index 6 starts the feedback screen, and index 7 starts account
 * cancellation. Any other index starts the pricing rules screen. Each instance serves one entry,
 * because neither field can change after construction.
 */
package app.activity.tasks;

import android.content.Intent;
import android.view.View;

import com.melvonex.runuser.ui.activity.CancelAccountActivity;
import com.melvonex.runuser.ui.activity.FeedbackActivity;
import com.melvonex.runuser.ui.activity.HelpActivity;
import com.melvonex.runuser.ui.activity.PricingRulesActivity;

import browser.BrowserKt;
import kotlin.jvm.internal.Intrinsics;

public final class HelpLinkClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value from 0 to 7 picks its own case, and every other
     * value falls to the default.
     */
    public final int index;
    public final HelpActivity activity;

    public HelpLinkClickListener(HelpActivity helpActivity, int index) {
        this.index = index;
        this.activity = helpActivity;
    }

    /**
     * The clicked view is ignored, so the same listener behaves the same whichever view it is
     * attached to.
     */
    @Override
    public final void onClick(View view) {
        // indexes 0-5 open documents, 6-8 start other screens
        switch (index) {
            case 0: {
                HelpActivity helpActivity = activity;
                // If the listener was built with a null activity, this throws before any page is
                // opened.
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BrowserKt.openUrl(helpActivity, "https://company.example/document/view/agreement-user");
                return;
            }
            case 1: {
                HelpActivity helpActivity = activity;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BrowserKt.openUrl(helpActivity, "https://company.example/document/view/privacy-policy");
                return;
            }
            case 2: {
                HelpActivity helpActivity = activity;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BrowserKt.openUrl(helpActivity, "https://company.example/document/view/usage-policy");
                return;
            }
            case 3: {
                HelpActivity helpActivity = activity;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BrowserKt.openUrl(helpActivity, "https://company.example/document/view/insurance-agreement");
                return;
            }
            case 4: {
                HelpActivity helpActivity = activity;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BrowserKt.openUrl(helpActivity, "https://company.example/document/view/recharge-agreement");
                return;
            }
            case 5: {
                HelpActivity helpActivity = activity;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BrowserKt.openUrl(helpActivity, "https://company.example/document/view/customer-service-contact");
                return;
            }
            case 6: {
                HelpActivity helpActivity = activity;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                // Launches the feedback screen on top of the help screen without finishing it, so
                // pressing back returns to help.
                helpActivity.startActivity(new Intent(helpActivity, FeedbackActivity.class));
                return;
            }
            case 7: {
                HelpActivity helpActivity = activity;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                helpActivity.startActivity(new Intent(helpActivity, CancelAccountActivity.class));
                return;
            }
            // Reached by index 8 and by any value outside 0 to 7, so an unexpected index still
            // opens pricing rules instead of doing nothing.
            default: {
                HelpActivity helpActivity = activity;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                helpActivity.startActivity(new Intent(helpActivity, PricingRulesActivity.class));
                return;
            }
        }
    }
}
