/*
 * Zero-argument action bound to an OrderCenterFragment. Kind 0 sets the page's loading flag to
 * true, calls confirmTask on the fragment and returns Unit. Any other kind returns, instead of
 * Unit, the ProfileViewModel obtained from a ViewModelProvider scoped to that fragment.
 */
package app.fragment;

import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.ProfileViewModel;

public final class ViewModelInitAction extends Lambda implements Function0 {
    public final int kind;
    public final OrderCenterFragment fragment;

    public ViewModelInitAction(OrderCenterFragment orderCenterFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = orderCenterFragment;
    }

    @Override // callback.ActionCallback
    public final Object invoke() {
        int i = this.kind;
        OrderCenterFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                fragment.getViewModel().loading.setValue(Boolean.TRUE);
                ConfirmTaskKt.confirmTask(fragment);
                return Unit.INSTANCE;
            }
            default:
                return new ViewModelProvider(fragment).get(ProfileViewModel.class);
        }
    }
}
