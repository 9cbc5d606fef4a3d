/*
 * Base data binding that holds an Invitation and the three text views for its order count, invitee
 * type and invitee mobile number; the views are handed in by a subclass constructor and, being
 * final, never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.melvonex.runuser.entity.run.Invitation;

public abstract class AbstractInvitationBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public Invitation invitation;

  public final TextView orderCountText;

  public final TextView inviteeTypeText;

  public final TextView inviteeMobileText;

  static {
    NONE = 0;
  }

  public AbstractInvitationBinding(View view, TextView orderCountText, TextView inviteeTypeText, TextView inviteeMobileText) {
    super(0, view, null);
    this.orderCountText = orderCountText;
    this.inviteeTypeText = inviteeTypeText;
    this.inviteeMobileText = inviteeMobileText;
  }
}
