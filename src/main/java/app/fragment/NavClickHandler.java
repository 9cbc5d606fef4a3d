/*
 * Click listener for the order centre page, whose kind picks one of two view-id tables. Kind 0
 * serves the tip card, logout, the header and the order-status shortcuts. Every other kind opens
 * the coupon, help, invitation, settings, sub-manage or wallet screen. Branches that pick an
 * Intent break out to a shared startActivity call, the rest act in place and return, and unknown
 * ids do nothing.
 */
package app.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melvonex.runuser.ui.activity.CouponActivity;
import com.melvonex.runuser.ui.activity.HelpActivity;
import com.melvonex.runuser.ui.activity.InvitationActivity;
import com.melvonex.runuser.ui.activity.ProfileActivity;
import com.melvonex.runuser.ui.activity.SettingsActivity;
import com.melvonex.runuser.ui.activity.UserSubManageActivity;
import com.melvonex.runuser.ui.activity.WalletActivity;
import com.melvonex.runuser.R;

import core.ContextHolder;
import kotlin.jvm.internal.Intrinsics;
import util.DialogUtils;

public final class NavClickHandler implements View.OnClickListener {
    public final int kind;
    public final OrderCenterFragment fragment;

    /**
     * kind 0 selects the tip, logout and order-status table; any other value selects the menu
     * table.
     */
    public NavClickHandler(OrderCenterFragment orderCenterFragment, int kind) {
        this.kind = kind;
        this.fragment = orderCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        OrderCenterFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent;
                // Intents use the hosting activity as context but are started through the
                // fragment's own startActivity.
                switch (view.getId()) {
                    // Closing the tip only sets cardHidden. The never button below sets the same
                    // value and also stores never_show_nickname_tip as true in preferences.
                    case R.id.tip_close_button:
                        fragment.getViewModel().cardHidden.setValue(Boolean.FALSE);
                        return;
                    case R.id.tip_set_button:
                        intent = new Intent(fragment.requireActivity(), ProfileActivity.class);
                        break;
                    case R.id.tip_never_button: {
                        fragment.getViewModel().cardHidden.setValue(Boolean.FALSE);
                        SharedPreferences.Editor editor = ContextHolder.getStorage().preferences.edit();
                        editor.putBoolean("never_show_nickname_tip", true);
                        editor.apply();
                        return;
                    }
                    case R.id.logout_button: {
                        // The confirmation dialog is shown on the hosting activity, with the
                        // logout title and the logout_confirm message read from resources.
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        String title = fragment.getString(R.string.logout);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String message = fragment.getString(R.string.logout_confirm);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        // Logout asks for confirmation first. Confirming runs ViewModelInitAction
                        // kind 0, which sets loading and calls confirmTask.
                        DialogUtils.showConfirmDialog(activity, title, message, new ViewModelInitAction(fragment, 0), null, true);
                        return;
                    }
                    case R.id.my_header:
                        // The header opens the profile only when showItems holds FALSE; TRUE or a
                        // null value leaves the click without effect.
                        if (Intrinsics.areEqual(fragment.getViewModel().showItems.getValue(), Boolean.FALSE)) {
                            intent = new Intent(fragment.requireActivity(), ProfileActivity.class);
                            break;
                        }
                        return;
                    case R.id.all_order_button:
                        // The order buttons map to showOrders indices: all is 0, pending payment
                        // 1, pending use 2, in progress 3 and completed 4.
                        fragment.showOrders(0);
                        return;
                    case R.id.completed_button:
                        fragment.showOrders(4);
                        return;
                    case R.id.in_progress_button:
                        fragment.showOrders(3);
                        return;
                    case R.id.pending_use_button:
                        fragment.showOrders(2);
                        return;
                    case R.id.pending_payment_button:
                        fragment.showOrders(1);
                        return;
                    default:
                        return;
                }
                // Reached only by the profile-opening branches, each of which sets intent before
                // breaking.
                fragment.startActivity(intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent;
                // Each menu id maps to one activity; an id outside this table returns without
                // starting anything.
                switch (view.getId()) {
                    case R.id.couponButton:
                        intent = new Intent(fragment.requireActivity(), CouponActivity.class);
                        break;
                    case R.id.helpButton:
                        intent = new Intent(fragment.requireActivity(), HelpActivity.class);
                        break;
                    case R.id.invitationButton:
                        intent = new Intent(fragment.requireActivity(), InvitationActivity.class);
                        break;
                    case R.id.settingsButton:
                        intent = new Intent(fragment.requireActivity(), SettingsActivity.class);
                        break;
                    case R.id.userSubManageButton:
                        intent = new Intent(fragment.requireActivity(), UserSubManageActivity.class);
                        break;
                    case R.id.walletButton:
                        intent = new Intent(fragment.requireActivity(), WalletActivity.class);
                        break;
                    default:
                        return;
                }
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
