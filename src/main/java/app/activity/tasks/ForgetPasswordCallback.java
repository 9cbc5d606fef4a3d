package app.activity.tasks;

import D3.p_2;
import N3.b_2;
import O3.l_2;
import com.melvonex.runuser.ui.activity.ForgetPasswordActivity;

/**
 * One-argument function object whose behaviour is set by mode, and which forwards text-change
 * events to the activity.
 */
public final class ForgetPasswordCallback extends l_2 implements b_2 {

    public final int mode;
    public final ForgetPasswordActivity activity;

    public ForgetPasswordCallback(ForgetPasswordActivity activity, int index) {
        this.mode = index;
        this.activity = activity;
        super(1);
    }

    @Override
    public final Object e(Object p1) {
        // The incoming text is not used; both modes re-run the same check against the activity's
        // current fields.
        String input = (String) p1;
        switch (mode) {
            case 0: {
                ForgetPasswordActivity.checkPasswordsMatch((ForgetPasswordActivity) this.activity);
                return p_2.a;
            }
            default: {
                ForgetPasswordActivity.checkPasswordsMatch((ForgetPasswordActivity) this.activity);
                return p_2.a;
            }
        }
    }
}
