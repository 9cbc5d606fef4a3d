/*
 * Acts as a zero-argument Kotlin function bound to one UserSubDetailActivity. Its kind fixes the
 * result: Unit after starting the sub-account deletion, or the activity's UserSubDetailViewModel.
 */
package app.activity.tasks;

import androidx.lifecycle.ViewModelProvider;

import com.melvonex.runuser.ui.activity.UserSubDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import viewmodel.UserSubDetailViewModel;

/**
 * Id 0 is a confirm action; any other id lazily supplies the activity's UserSubDetailViewModel.
 */
public final class UserSubDetailInitializer extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ UserSubDetailActivity this$0;

    public /* synthetic */ UserSubDetailInitializer(UserSubDetailActivity userSubDetailActivity, int kind) {
        super(0);
        this.kind = kind;
        this.this$0 = userSubDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UserSubDetailActivity userSubDetailActivity = this.this$0;
        switch (this.kind) {
            case 0:
                // Loading is set to TRUE before deleteSubAccount is called, so the flag is already
                // on while the delete runs.
                userSubDetailActivity.getViewModel().loading.setValue(Boolean.TRUE);
                userSubDetailActivity.deleteSubAccount();
                return Unit.INSTANCE;
            default:
                // A ViewModelProvider scoped to the activity returns the same
                // UserSubDetailViewModel on every call while the activity's store lives, and
                // creates it only the first time.
                return new ViewModelProvider(userSubDetailActivity).get(UserSubDetailViewModel.class);
        }
    }
}
