/*
 * Serves as a two-argument Kotlin callback whose behaviour is set by the action code given at
 * construction. Codes 0 to 2 treat the arguments as a request id and captcha text and pass them to
 * submit. submit turns on the screen's loading state and asks the activity held in first to send a
 * verification code to the phone number held in second. Any other code turns the callback into an
 * equality test of both arguments against first and second.
 */
package app.activity.tasks;

import com.melvonex.runuser.ui.activity.BindPhoneActivity;
import com.melvonex.runuser.ui.activity.ForgetPasswordActivity;
import com.melvonex.runuser.ui.activity.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CaptchaConfirmAction
extends Lambda
implements Function2 {
    /**
     * Selects the branch in both invoke and submit; submit maps 0 to bind-phone, 1 to
     * forgot-password and every other value, including 2, to register.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public CaptchaConfirmAction(Object first, int action, Object second) {
        super(2);
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                this.submit((String) p1, (String) p2);
                return unit;
            case 1:
                this.submit((String) p1, (String) p2);
                return unit;
            case 2:
                this.submit((String) p1, (String) p2);
                return unit;
            default:
                // Returns a Boolean rather than Unit, and here first and second are plain values
                // to compare, not an activity and a phone number.
                return Intrinsics.areEqual(p1, this.first) && Intrinsics.areEqual(p2, this.second);
        }
    }

    public final void submit(String rid, String captcha) {
        switch (this.action) {
            case 0: {
                BindPhoneActivity activity = (BindPhoneActivity) this.first;
                String phone = (String) this.second;
                // Loading is switched on before sendCode so progress shows while the code request
                // runs; the object in first must match the activity type for the code, or the cast
                // throws ClassCastException.
                activity.getViewModel().loading.setValue(Boolean.TRUE);
                activity.sendCode(phone, rid, captcha);
                return;
            }
            case 1: {
                ForgetPasswordActivity activity = (ForgetPasswordActivity) this.first;
                String phone = (String) this.second;
                activity.getViewModel().loading.setValue(Boolean.TRUE);
                activity.sendCode(phone, rid, captcha);
                return;
            }
            default: {
                RegisterActivity activity = (RegisterActivity) this.first;
                String phone = (String) this.second;
                activity.getViewModel().loading.setValue(Boolean.TRUE);
                activity.sendCode(phone, rid, captcha);
                return;
            }
        }
    }
}
