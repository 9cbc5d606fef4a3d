/*
 * Base data binding for a coupon card: it keeps the Coupon to display and five text views for
 * count, expiry, region, title and value, and CouponBindingImpl reads mCoupon and writes each view
 * in one pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.melvonex.runuser.entity.run.Coupon;

public abstract class AbstractCouponBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public Coupon mCoupon;

  public final TextView tvCount;

  public final TextView tvExpire;

  public final TextView tvRegion;

  public final TextView tvTitle;

  public final TextView tvValue;

  static {
    NONE = 0;
  }

  public AbstractCouponBinding(View view, TextView tvCount, TextView tvExpire, TextView tvRegion,
      TextView tvTitle, TextView tvValue) {
    super(0, view, null);
    this.tvCount = tvCount;
    this.tvExpire = tvExpire;
    this.tvRegion = tvRegion;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }
}
