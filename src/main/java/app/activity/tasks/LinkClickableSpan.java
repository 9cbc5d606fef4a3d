/*
 * Opens a fixed document URL through BrowserKt.openUrl with the stored context when its span of
 * text is tapped. The URL depends only on the type given at construction.
 */
package app.activity.tasks;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import browser.BrowserKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clickable span in the register text; type 0 opens the user agreement, 2 the recharge agreement
 * (recharge page), any other type the privacy policy.
 */
public final class LinkClickableSpan extends ClickableSpan {
    /**
     * Type 1, negative values and any other unlisted value all reach the default branch.
     */
    public final int type;
    /**
     * Kept for every click, so the span holds this context for as long as the text containing it
     * is alive.
     */
    public final Context activity;

    @Override
    public void onClick(View widget) {
        switch (this.type) {
            case 0:
                // The widget is only null-checked; which view was tapped does not affect the URL.
                Intrinsics.checkNotNullParameter(widget, "widget");
                BrowserKt.openUrl(this.activity, "https://docs.example/document/view/agreement-user");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(widget, "widget");
                BrowserKt.openUrl(this.activity, "https://docs.example/document/view/recharge-agreement");
                return;
            default:
                Intrinsics.checkNotNullParameter(widget, "widget");
                BrowserKt.openUrl(this.activity, "https://docs.example/document/view/privacy-policy");
                return;
        }
    }

    public LinkClickableSpan(Context registerActivity, int type) {
        this.type = type;
        this.activity = registerActivity;
    }
}
