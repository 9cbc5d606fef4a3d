/*
 * Binds one Address to an address text view and a contact text view. The contact text joins name
 * and mobile with a space. The binding also computes the flag handed to BindingAdapters.setGone
 * for the contact view. The constructor marks the binding dirty and requests a rebind.
 * executeBindings then drains pendingFlags under the object lock and writes the views when bit 1
 * or bit 2 is set. No LiveData or observable is registered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvonex.runuser.entity.Address;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class AddressItemBinding extends AddressBaseBinding {
    public final TextView addressView;
    public final TextView contactView;

    public long pendingFlags = -1L;

    public AddressItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null));
    }

    private AddressItemBinding(View root, Object[] fieldViews) {
        super(0, root, null);
        ((LinearLayout)fieldViews[0]).setTag(null);
        addressView = (TextView)fieldViews[1];
        addressView.setTag(null);
        contactView = (TextView)fieldViews[2];
        contactView.setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            // 2L falls inside the 3L mask tested in executeBindings, so the first pass fills both
            // text views.
            pendingFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }

        String nameText = null;
        String phoneText = null;

        String phoneTabula = null;
        String addrTabula = null;
        String nameTabula = null;

        boolean depot = false;
        Address address = this.address;
        int businessType = 0;
        boolean phoneNeed = false;

        if (((dirtyFlags & 3L) != 0L)) {
            if (address != null) {
                businessType = address.getBusinessType();
                addrTabula = address.getAddress();
                nameTabula = address.getName();
                phoneTabula = address.getMobile();
            }
            depot = businessType == 1;
            nameText = nameTabula + " ";
            if (((dirtyFlags & 3L) != 0L)) {
                if (depot) {
                    // 8L and 4L only mark which businessType branch was taken in this local copy;
                    // they are never written back to pendingFlags.
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // Example: name Li and mobile 138 give the contact text Li 138.
            phoneText = nameText + phoneTabula;
        }

        // The contact line shows only for business type 1 with choose type 0 (or no address).
        phoneNeed = (dirtyFlags & 8L) != 0L && (address == null || address.getChooseType() == 0);
        // The setGone flag ends up true only when the 3L mask was dirty, businessType is 1 and
        // phoneNeed holds.
        depot = (dirtyFlags & 3L) != 0L && depot & phoneNeed;

        if (((dirtyFlags & 3L) != 0L)) {
            TextViewBindingAdapter.setText(addressView, addrTabula);
            TextViewBindingAdapter.setText(contactView, phoneText);
            BindingAdapters.setGone(contactView, depot);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The base passes 0 observed fields to ViewDataBinding, so no change can arrive here.
        return false;
    }
}
