/*
 * Supplies a view model on each call to a(). Kind 0, as used by PRIMARY, builds a
 * ForgetPasswordViewModel, and any other kind, as used by SECONDARY, builds a RegisterViewModel.
 */
package app.activity.tasks;

import N3.a_2;
import O3.l_2;
import viewmodel.ForgetPasswordViewModel;
import viewmodel.RegisterViewModel;

public final class ObjectFactory extends l_2 implements a_2 {

    public final int kind;

    public static final ObjectFactory PRIMARY = new ObjectFactory(0);
    public static final ObjectFactory SECONDARY = new ObjectFactory(1);

    public ObjectFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                // Each call creates a new instance, and nothing is cached between calls.
                return new ForgetPasswordViewModel();
            }
            default: {
                return new RegisterViewModel();
            }
        }
    }
}
