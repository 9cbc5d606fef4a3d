/*
 * Holds the UserSub shown by a list-row binding and passes the observable-slot count, root view
 * and binding component straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import com.melvonex.runuser.entity.run.UserSub;

import androidx.databinding.ViewDataBinding;

public abstract class UserSubBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public UserSub user;

    public UserSubBinding(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
}
