/*
 * Adapts a ForgetPasswordActivity to a one-argument callback. Each call, whatever the mode or the
 * string passed in, asks the activity to check that the passwords match and then returns Unit.
 */
package app.activity.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.melvonex.runuser.ui.activity.ForgetPasswordActivity;

public final class ForgetPasswordCallback extends Lambda implements Function1 {

    public final int mode;
    public final ForgetPasswordActivity activity;

    public ForgetPasswordCallback(ForgetPasswordActivity activity, int mode) {
        // Passes an arity of 1, matching the single argument that Function1 takes.
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-String argument fails here with ClassCastException, before the activity's check
        // runs.
        String input = (String) p1;
        switch (mode) {
            case 0: {
                ForgetPasswordActivity.checkPasswordsMatch(this.activity);
                return Unit.INSTANCE;
            }
            default: {
                ForgetPasswordActivity.checkPasswordsMatch(this.activity);
                return Unit.INSTANCE;
            }
        }
    }
}
