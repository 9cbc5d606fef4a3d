/*
 * Fills one balance detail row from mBalanceDetail. The constructor maps six views from the
 * layout, marks the binding dirty and asks for a rebind; executeBindings then takes the dirty bits
 * under a lock, reads the record once and writes the status, message, amount, time and type views.
 * A second group of bits, added inside the pass, chooses between the plus and minus status text so
 * that only the needed string is formatted. onFieldChange always returns false, so the views
 * change only when dirty bits are set and a rebind runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvonex.runuser.entity.run.BalanceDetailUser;
import com.melvonex.runuser.R;

import java.time.LocalDateTime;

import java.math.BigDecimal;

public final class BalanceDetailBindingImpl extends AbstractBalanceDetailBinding {
  /**
   * Bits 0x1 and 0x2 trigger the full rebind; 0x10 and 0x20 pick the status text within one pass.
   * The constructor overwrites this start value.
   */
  public long mDirtyFlags = -1;

  public BalanceDetailBindingImpl(View view) {
    this(view, mapBindings(view, 6, null));
  }

  private BalanceDetailBindingImpl(View view, Object[] bindings) {
    super(view, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvStatus.setTag(null);
    this.tvMessage.setTag(null);
    this.tvAmount.setTag(null);
    this.tvTime.setTag(null);
    this.tvType.setTag(null);
    setRootTag(view);
    synchronized(this) {
      // 0x2 lies in the 0x3 mask, so the first executeBindings writes every view even before a
      // record has been set.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock so a bit set by another thread during the pass is kept
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BalanceDetailUser balanceDetail = mBalanceDetail;
    long balanceDetailFlags = dirtyFlags & 0x3L;
    LocalDateTime balanceDetailTimestamp;
    String balanceDetailMessage;
    int balanceDetailTypeStrResId;
    boolean balanceDetailPlus;
    String tvAmountAndroidStringAmountFormatBalanceDetailResult;
    int statusColor;

    if (balanceDetailFlags != 0) {
      BigDecimal balanceDetailResult;
      if (balanceDetail != null) {
        balanceDetailResult = balanceDetail.getResult();
        balanceDetailTimestamp = balanceDetail.getTimestamp();
        balanceDetailMessage = balanceDetail.getMessage();
        balanceDetailTypeStrResId = balanceDetail.getTypeStrResId();
        balanceDetailPlus = balanceDetail.isPlus();
      } else {
        // Without a record every value falls back to zero, false or null.
        balanceDetailTypeStrResId = 0;
        balanceDetailPlus = false;
        balanceDetailResult = null;
        balanceDetailTimestamp = null;
        balanceDetailMessage = null;
      }
      if (balanceDetailFlags != 0) {
        // 0x20 selects the plus text, 0x10 the minus text
        dirtyFlags |= balanceDetailPlus ? 40L : 20L;
      }
      tvAmountAndroidStringAmountFormatBalanceDetailResult = tvAmount.getResources().getString(R.string.amount_format, balanceDetailResult);
      // Plus records use the balance_plus colour; all others, including a missing record, use
      // balance_minus.
      statusColor = getColorFromResource(tvStatus, balanceDetailPlus ? R.color.balance_plus : R.color.balance_minus);
    } else {
      statusColor = 0;
      balanceDetailTypeStrResId = 0;
      balanceDetailPlus = false;
      tvAmountAndroidStringAmountFormatBalanceDetailResult = null;
      balanceDetailTimestamp = null;
      balanceDetailMessage = null;
    }

    String plusText;
    String minusText;
    // Entered only in a pass where the bits from above were added, which happens together with a
    // 0x3 rebind; for example, isPlus true gives plusText from amount_change_plus and leaves
    // minusText null.
    if ((dirtyFlags & 0x30L) != 0) {
      BigDecimal balanceDetailChange;
      if (balanceDetail != null) {
        balanceDetailChange = balanceDetail.getChange();
      } else {
        balanceDetailChange = null;
      }
      plusText = (dirtyFlags & 0x20L) != 0 ? tvStatus.getResources().getString(R.string.amount_change_plus, balanceDetailChange) : null;
      minusText = (dirtyFlags & 0x10L) != 0 ? tvStatus.getResources().getString(R.string.amount_change_minus, balanceDetailChange) : null;
    } else {
      minusText = null;
      plusText = null;
    }

    long rebindFlags = dirtyFlags & 0x3L;
    // Plus picks plusText and otherwise minusText, so the string formatted above is the one shown.
    String statusText = rebindFlags != 0 ? balanceDetailPlus ? plusText : minusText : null;
    if (rebindFlags != 0) {
      TextViewBindingAdapter.setText(this.tvStatus, statusText);
      this.tvStatus.setTextColor(statusColor);
      TextViewBindingAdapter.setText(this.tvMessage, balanceDetailMessage);
      TextViewBindingAdapter.setText(this.tvAmount, tvAmountAndroidStringAmountFormatBalanceDetailResult);
      BindingAdapters.setDateText(this.tvTime, balanceDetailTimestamp);
      this.tvType.setText(balanceDetailTypeStrResId);
    }
  }
}
