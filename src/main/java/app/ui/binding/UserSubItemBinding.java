/*
 * Shows one UserSub row: the username and an "ID: " label built from the user's id go into two
 * TextViews. Nothing is observed, so onFieldChange returns false. executeBindings writes both
 * views whenever a bit of mask 3 is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvonex.runuser.entity.run.UserSub;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class UserSubItemBinding extends UserSubBinding {
    public long dirtyFlags;
    public final TextView usernameView;
    public final TextView idView;

    public UserSubItemBinding(View root) {
        // Three slots without an id map: 0 is the row layout, 1 the username text, 2 the id text.
        this(root, ViewDataBinding.mapBindings(root, 3, null));
    }

    private UserSubItemBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.usernameView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.idView = textView2;
        textView2.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 2 is the initial bind, inside mask 3, so the row is filled on the first pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long userId;
        long flags;
        String idTemp;
        String username = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            userId = 0;
            this.dirtyFlags = 0;
        }
        UserSub userSub = this.user;
        if ((3 & flags) != 0) {
            if (userSub != null) {
                userId = userSub.getId();
                username = userSub.getUsername();
            }
            // userId starts at 0, so id 17 gives "ID: 17" and a missing user gives "ID: 0" with a
            // null username.
            idTemp = "ID: " + userId;
        } else {
            idTemp = null;
        }
        // Uses the same mask as the read above, so username and idTemp are set before they are
        // written out.
        if ((3 & flags) != 0) {
            TextViewBindingAdapter.setText(this.usernameView, username);
            TextViewBindingAdapter.setText(this.idView, idTemp);
        }
    }
}
