package app.activity.tasks;

import com.melvonex.runuser.ui.activity.UserSubDetailActivity;

/**
 * Id 0 changes the sub-account password; any other id changes its username.
 */
public final class SubDetailSearchCallback extends O3.l_2 implements N3.b_2 {
    public final int id;
    public final UserSubDetailActivity activity;

    @Override
    public final Object e(Object value) {
        D3.p_2 unit = D3.p_2.a;
        switch (this.id) {
            case 0:
                onSearchQueryChanged((String) value);
                return unit;
            default:
                onSearchQueryChanged((String) value);
                return unit;
        }
    }

    public final void onSearchQueryChanged(String query) {
        UserSubDetailActivity userSubDetailActivity;
        switch (this.id) {
            case 0:
                C0.c_2.j(query, "it");
                int zero = UserSubDetailActivity.ZERO;
                userSubDetailActivity = this.activity;
                userSubDetailActivity.getViewModel().progress.j(Boolean.TRUE);
                // The password job is started for every value, including one equal to the old
                // password.
                C0.b_2.T(Q0.a_2.v(userSubDetailActivity), null, new ModifySubPasswordJob(userSubDetailActivity, query, null), 3);
                return;
            default:
                C0.c_2.j(query, "it");
                userSubDetailActivity = this.activity;
                // A username equal to the current value starts no request and shows no progress.
                if (!C0.c_2.b(query, userSubDetailActivity.getViewModel().current.d())) {
                    userSubDetailActivity.getViewModel().progress.j(Boolean.TRUE);
                    C0.b_2.T(Q0.a_2.v(userSubDetailActivity), null, new ModifySubUsernameJob(userSubDetailActivity, query, null), 3);
                }
                return;
        }
    }

    public SubDetailSearchCallback(UserSubDetailActivity userSubDetailActivity, int i) {
        super(1);
        this.id = i;
        this.activity = userSubDetailActivity;
    }
}
