/*
 * Runs a two-minute countdown for a code-resend control by writing the remaining whole seconds
 * into the countdown LiveData of one of four activities' view models. The action code picks the
 * type the stored base activity is cast to: 0 bind phone, 1 cancel account, 2 forgot password,
 * anything else register. Ticks arrive about once per second, and onFinish writes zero at the end.
 */
package app.activity.tasks;

import android.os.CountDownTimer;

import com.melvonex.runuser.ui.activity.BindPhoneActivity;
import com.melvonex.runuser.ui.activity.CancelAccountActivity;
import com.melvonex.runuser.ui.activity.ForgetPasswordActivity;
import com.melvonex.runuser.ui.activity.RegisterActivity;

import base.BaseViewModelActivity;

public final class CaptchaCountdownTimer
extends CountDownTimer {
    public final int action;
    public final BaseViewModelActivity activity;

    public CaptchaCountdownTimer(BaseViewModelActivity state, int action) {
        // A total of 120000 ms with a 1000 ms interval gives about 120 ticks.
        super(120000L, 1000L);
        this.action = action;
        this.activity = state;
    }

    @Override
    public final void onFinish() {
        Long zero = 0L;
        switch (this.action) {
            case 0:
                ((BindPhoneActivity) this.activity).getViewModel().countdown.setValue(zero);
                return;
            case 1:
                ((CancelAccountActivity) this.activity).getViewModel().countdown.setValue(zero);
                return;
            case 2:
                ((ForgetPasswordActivity) this.activity).getViewModel().countdown.setValue(zero);
                return;
            default:
                ((RegisterActivity) this.activity).getViewModel().countdown.setValue(zero);
                return;
        }
    }

    @Override
    public final void onTick(long l) {
        switch (this.action) {
            case 0:
                ((BindPhoneActivity) this.activity).getViewModel().countdown.setValue(l / 1000);
                return;
            case 1:
                ((CancelAccountActivity) this.activity).getViewModel().countdown.setValue(l / 1000);
                return;
            case 2:
                ((ForgetPasswordActivity) this.activity).getViewModel().countdown.setValue(l / 1000);
                return;
            default:
                ((RegisterActivity) this.activity).getViewModel().countdown.setValue(l / 1000);
                return;
        }
    }
}
