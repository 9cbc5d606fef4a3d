/*
 * One-way binding for an invitation list row that shows the invitee's mobile, a type label and a
 * formatted order count. Nothing is observed, so onFieldChange always returns false, and views
 * change only when dirtyFlags bit 0x1 or 0x2 is set. executeBindings snapshots and clears the
 * flags under the lock, derives all three strings, then writes them together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.melvonex.runuser.entity.run.Invitation;
import com.melvonex.runuser.R;

public final class InvitationItemBinding extends AbstractInvitationBinding {
    public long dirtyFlags = -1L;

    public InvitationItemBinding(View root) {
        // Four slots: 0 is the root ConstraintLayout and 1 to 3 are the text views handed to the
        // base constructor.
        this(root, ViewDataBinding.mapBindings(root, 4, null));
    }

    private InvitationItemBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        orderCountText.setTag(null);
        inviteeTypeText.setTag(null);
        inviteeMobileText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 2 is the initial-pass bit; mask 3 in executeBindings covers it together with bit
            // 0x1.
            dirtyFlags = 2L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Invitation invitation = this.invitation;
        long invitationFlags = dirtyFlags & 3L;
        String orderCountStr;
        String inviteeTypeStr;
        String inviteeMobile;
        if (invitationFlags != 0L) {
            String mobile = null;
            int inviteeType;
            int orderCount;
            if (invitation != null) {
                mobile = invitation.getInviteeMobile();
                inviteeType = invitation.getInviteeType();
                orderCount = invitation.getOrderCount();
            } else {
                // A null invitation still binds: the mobile text becomes null, the count formats
                // as 0 and type 0 picks R.string.type_worker.
                orderCount = 0;
                inviteeType = 0;
            }
            // Only inviteeType 1 selects R.string.type_user; 0, 2 or any other value selects
            // R.string.type_worker.
            boolean inviteeTypeOne = inviteeType == 1;
            // With orderCount 7, order_count_format receives Integer 7 as its single argument.
            orderCountStr = orderCountText.getResources().getString(R.string.order_count_format, Integer.valueOf(orderCount));
            if (invitationFlags != 0L) {
                dirtyFlags |= inviteeTypeOne ? 8L : 4L;
            }
            inviteeTypeStr = inviteeTypeText.getResources().getString(inviteeTypeOne ? R.string.type_user : R.string.type_worker);
            inviteeMobile = mobile;
        } else {
            orderCountStr = null;
            inviteeMobile = null;
            inviteeTypeStr = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(orderCountText, orderCountStr);
            TextViewBindingAdapter.setText(inviteeTypeText, inviteeTypeStr);
            TextViewBindingAdapter.setText(inviteeMobileText, inviteeMobile);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
