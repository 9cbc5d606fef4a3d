/*
 * Sends edited text from the sub-account detail screen to the activity as a change request,
 * raising the loading flag first. Id 0 always submits the text as a new password. Any other id
 * submits it as a new username, but only when it differs from the view model's current text.
 */
package app.activity.tasks;

import com.melvonex.runuser.ui.activity.UserSubDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubDetailSearchCallback extends Lambda implements Function1 {
    public final int id;
    public final UserSubDetailActivity activity;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        // Both branches call the same method, which switches on id again to choose the edit.
        switch (this.id) {
            case 0:
                onSearchQueryChanged((String) value);
                return unit;
            default:
                onSearchQueryChanged((String) value);
                return unit;
        }
    }

    /**
     * Id 0 has no equality check, so entering the same password twice sends two requests.
     */
    public final void onSearchQueryChanged(String query) {
        UserSubDetailActivity userSubDetailActivity;
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(query, "it");
                userSubDetailActivity = this.activity;
                userSubDetailActivity.getViewModel().loading.setValue(Boolean.TRUE);
                userSubDetailActivity.modifySubPassword(query);
                return;
            default:
                Intrinsics.checkNotNullParameter(query, "it");
                userSubDetailActivity = this.activity;
                // areEqual is null-safe: if the stored text is null, any query counts as changed
                // and is sent.
                if (!Intrinsics.areEqual(query, userSubDetailActivity.getViewModel().text.getValue())) {
                    userSubDetailActivity.getViewModel().loading.setValue(Boolean.TRUE);
                    userSubDetailActivity.modifySubUsername(query);
                }
                return;
        }
    }

    public SubDetailSearchCallback(UserSubDetailActivity userSubDetailActivity, int id) {
        super(1);
        this.id = id;
        this.activity = userSubDetailActivity;
    }
}
