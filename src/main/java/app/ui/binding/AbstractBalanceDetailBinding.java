/*
 * Base data binding for one balance record row: it holds the BalanceDetailUser being shown and
 * five text views for status, message, amount, time and type, which BalanceDetailBindingImpl fills
 * in its executeBindings pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.melvonex.runuser.entity.run.BalanceDetailUser;

public abstract class AbstractBalanceDetailBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  /**
   * Read once at the start of each binding pass.
   */
  public BalanceDetailUser mBalanceDetail;

  public final TextView tvStatus;

  public final TextView tvMessage;

  public final TextView tvAmount;

  public final TextView tvTime;

  public final TextView tvType;

  static {
    NONE = 0;
  }

  public AbstractBalanceDetailBinding(View view, TextView tvStatus, TextView tvMessage,
      TextView tvAmount, TextView tvTime, TextView tvType) {
    super(0, view, null);
    this.tvStatus = tvStatus;
    this.tvMessage = tvMessage;
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }
}
