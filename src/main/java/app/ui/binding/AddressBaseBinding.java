/*
 * Abstract data-binding base that holds the Address a subclass renders and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import com.melvonex.runuser.entity.Address;

import androidx.databinding.ViewDataBinding;

public abstract class AddressBaseBinding extends ViewDataBinding {
    public Address address;
    public static final int defaultType;

    static {
        defaultType = 0;
    }

    public AddressBaseBinding(int n, View view, Object obj) {
        super(n, view, obj);
    }
}
