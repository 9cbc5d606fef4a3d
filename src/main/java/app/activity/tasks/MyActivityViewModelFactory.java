/*
 * For id 0, sets the activity's progress flag to true and passes a new LogoutTask to C0.b_2.T. For
 * any other id, obtains a SearchViewModel through g.e_2 built from the activity.
 */
package app.activity.tasks;

import com.melvonex.runuser.ui.activity.MyActivity;
import viewmodel.SearchViewModel;

public final class MyActivityViewModelFactory extends O3.l_2 implements N3.a_2 {
    public final int id;
    public final MyActivity activity;

    @Override
    public final Object a() {
        int i = this.id;
        MyActivity myActivity = this.activity;
        switch (i) {
            case 0:
                // Progress is raised before the LogoutTask is handed off.
                myActivity.getViewModel().progress.j(Boolean.TRUE);
                C0.b_2.T(Q0.a_2.v(myActivity), null, new LogoutTask(myActivity, null), 3);
                return D3.p_2.a;
            default:
                // The result is cast, so a non-SearchViewModel result throws ClassCastException.
                return (SearchViewModel) new g.e_2(myActivity).n(SearchViewModel.class);
        }
    }

    public MyActivityViewModelFactory(MyActivity myActivity, int id) {
        super(0);
        this.id = id;
        this.activity = myActivity;
    }
}
