/*
 * Calls RegisterActivity.refreshState for the stored activity whenever it is invoked, whatever its
 * id. It returns Unit, so a text change can trigger a fresh check of the register screen's state.
 * The string argument is cast but not used.
 */
package app.activity.tasks;

import com.melvonex.runuser.ui.activity.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegisterCallback extends Lambda implements Function1 {
    public final int id;
    public final RegisterActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // Both outer branches and both nested switches make the same call, so id never changes the
        // outcome.
        switch (this.id) {
            case 0:
                // The cast still runs, so a non-String argument throws ClassCastException before
                // the refresh.
                String it = (String) obj;
                switch (this.id) {
                    case 0:
                        RegisterActivity.refreshState(this.activity);
                        break;
                    default:
                        RegisterActivity.refreshState(this.activity);
                        break;
                }
                return Unit.INSTANCE;
            default:
                String it2 = (String) obj;
                switch (this.id) {
                    case 0:
                        RegisterActivity.refreshState(this.activity);
                        break;
                    default:
                        RegisterActivity.refreshState(this.activity);
                        break;
                }
                return Unit.INSTANCE;
        }
    }

    public RegisterCallback(RegisterActivity registerActivity, int id) {
        super(1);
        this.id = id;
        this.activity = registerActivity;
    }
}
