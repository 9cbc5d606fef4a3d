package app.activity.tasks;

import com.melvonex.runuser.ui.activity.RegisterActivity;

/**
 * One-argument callback whose id only selects identical branches; both refresh the register screen
 * and ignore the string value.
 */
public final class RegisterCallback extends O3.l_2 implements N3.b_2 {
    public final int id;
    public final RegisterActivity activity;

    @Override
    public final Object e(Object obj) {
        switch (this.id) {
            case 0:
                // The inner switch repeats the outer one, so every id ends in the same refresh
                // call.
                String it = (String) obj;
                switch (this.id) {
                    case 0:
                        RegisterActivity.refreshState(this.activity);
                        break;
                    default:
                        RegisterActivity.refreshState(this.activity);
                        break;
                }
                return D3.p_2.a;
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
                return D3.p_2.a;
        }
    }

    public RegisterCallback(RegisterActivity registerActivity, int i) {
        super(1);
        this.id = i;
        this.activity = registerActivity;
    }
}
