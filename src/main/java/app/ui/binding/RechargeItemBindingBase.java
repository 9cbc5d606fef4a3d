/*
 * Base binding for one recharge-activity row, holding the bound RechargeActivity; subclasses pass
 * their own slot count, root view and binding component.
 */
package app.ui.binding;

import android.view.View;

import com.melvonex.runuser.entity.run.RechargeActivity;

import androidx.databinding.ViewDataBinding;

public abstract class RechargeItemBindingBase extends ViewDataBinding {

    public static final int defaultValue = 0;

    public RechargeActivity rechargeActivity;

    public RechargeItemBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
