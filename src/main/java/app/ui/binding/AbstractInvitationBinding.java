package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.melvonex.runuser.entity.run.Invitation;

/**
 * Base binding for one invitation row, holding the code, inviter and time views.
 */
public abstract class AbstractInvitationBinding extends W.k_2 {
  public static final int NONE;

  public Invitation mInvitation;

  public final TextView tvCode;

  public final TextView tvInviter;

  public final TextView tvTime;

  static {
    NONE = 0;
  }

  public AbstractInvitationBinding(View view, TextView tvCode, TextView tvInviter, TextView tvTime) {
    // There are no observed fields, so the row changes only when the binding itself is rebound.
    super(0, view, null);
    this.tvCode = tvCode;
    this.tvInviter = tvInviter;
    this.tvTime = tvTime;
  }
}
