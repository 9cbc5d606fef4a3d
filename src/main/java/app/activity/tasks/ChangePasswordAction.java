/*
 * Wraps a one-argument callback that ignores its argument and runs the activity's password-match
 * check each time it fires, returning the shared NoResult instance. Every branch makes the same
 * call, so every action code gives the same behaviour.
 */
package app.activity.tasks;

import com.melvonex.runuser.ui.activity.ChangePasswordActivity;

import lambdas.LambdaBase;
import functions.ValueCallback;
import core.NoResult;

public final class ChangePasswordAction
extends LambdaBase
implements ValueCallback {
    public final int action;
    public final ChangePasswordActivity activity;

    public ChangePasswordAction(ChangePasswordActivity changePasswordActivity, int action) {
        super(1);
        this.action = action;
        this.activity = changePasswordActivity;
    }

    @Override
    public final Object onValue(Object object) {
        NoResult unit = NoResult.INSTANCE;
        switch (this.action) {
            case 0: {
                switch (this.action) {
                    case 0:
                        ChangePasswordActivity.checkPasswordMatch(this.activity);
                        break;
                    default:
                        ChangePasswordActivity.checkPasswordMatch(this.activity);
                        break;
                }
                return unit;
            }
            default: {
                switch (this.action) {
                    case 0:
                        ChangePasswordActivity.checkPasswordMatch(this.activity);
                        break;
                    default:
                        ChangePasswordActivity.checkPasswordMatch(this.activity);
                        break;
                }
                return unit;
            }
        }
    }
}
