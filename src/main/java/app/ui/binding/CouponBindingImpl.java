/*
 * Fills a coupon card from mCoupon. The constructor maps six views, sets bit 0x2 and requests a
 * rebind; executeBindings takes the bits under a lock, reads the coupon once and formats the
 * count, expiry, region, title and value. Type 1 coupons show a money value and all others show a
 * percentage, chosen by bits 0x8 and 0x4 added during the pass so that only one string is
 * formatted. onFieldChange always returns false, so the views change only when dirty bits are set
 * and a rebind runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.melvonex.runuser.entity.run.Coupon;
import com.melvonex.runuser.R;

import java.time.LocalDateTime;

import java.math.BigDecimal;

public final class CouponBindingImpl extends AbstractCouponBinding {
  /**
   * Bits 0x1 and 0x2 force a full rebind; 0x4 and 0x8 are added inside executeBindings.
   */
  public long mDirtyFlags = -1;

  public CouponBindingImpl(View view) {
    this(view, mapBindings(view, 6, null));
  }

  private CouponBindingImpl(View view, Object[] bindings) {
    super(view, (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.tvCount.setTag(null);
    this.tvExpire.setTag(null);
    this.tvRegion.setTag(null);
    this.tvTitle.setTag(null);
    this.tvValue.setTag(null);
    setRootTag(view);
    synchronized(this) {
      // 0x2 lies in the 0x3 mask, so the first pass writes all five texts.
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
      // Clearing the bits under the lock keeps any bit set mid-pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Coupon coupon = mCoupon;
    long couponFlags = dirtyFlags & 0x3L;
    String tvCountAndroidStringIntTimesFormatCouponCount;
    boolean couponTypeInt1Boolean;
    String couponRegionAndroidStringAreaFormatCouponRegion;
    String couponExpireTime;
    String couponTitle;

    if (couponFlags != 0) {
      LocalDateTime couponExpireTime1;
      int couponCount;
      int couponType;
      String couponRegion;
      if (coupon != null) {
        couponTitle = coupon.getTitle();
        couponCount = coupon.getCount();
        couponExpireTime1 = coupon.getExpireTime();
        couponType = coupon.getType();
        couponRegion = coupon.getRegion();
      } else {
        // Without a coupon the type is 0, so the percent path runs with a percent of 0.0.
        couponType = 0;
        couponCount = 0;
        couponRegion = null;
        couponTitle = null;
        couponExpireTime1 = null;
      }
      // Prefixes the multiplication sign, e.g. a count of 3 gives "×3".
      tvCountAndroidStringIntTimesFormatCouponCount = "\u00d7" + couponCount;
      String couponExpireDate = BindingAdapters.formatDate(couponExpireTime1);
      couponTypeInt1Boolean = couponType == 1;
      couponRegionAndroidStringAreaFormatCouponRegion = tvRegion.getResources().getString(R.string.coupon_area, couponRegion);
      if (couponFlags != 0) {
        // 0x8 selects the money text, 0x4 the percent text
        if (couponTypeInt1Boolean) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      couponExpireTime = tvExpire.getResources().getString(R.string.coupon_expire, couponExpireDate);
    } else {
      couponTypeInt1Boolean = false;
      tvCountAndroidStringIntTimesFormatCouponCount = null;
      couponExpireTime = null;
      couponRegionAndroidStringAreaFormatCouponRegion = null;
      couponTitle = null;
    }

    String tvValueAndroidStringDiscountValueFormatCouponPercent;
    if ((dirtyFlags & 0x4L) != 0) {
      // getPercent is scaled by 100 before formatting, e.g. 0.15 becomes 15.0; with no coupon it
      // is 0.0.
      double couponPercentDouble100D = (coupon != null ? coupon.getPercent() : 0.0) * 100.0;
      tvValueAndroidStringDiscountValueFormatCouponPercent = tvValue.getResources().getString(R.string.coupon_percent, Double.valueOf(couponPercentDouble100D));
    } else {
      tvValueAndroidStringDiscountValueFormatCouponPercent = null;
    }
    String tvValueAndroidStringDiscountValueFormatCouponMoney;
    if ((dirtyFlags & 0x8L) != 0) {
      BigDecimal couponMoney = coupon != null ? coupon.getMoney() : null;
      // Only type 1 reaches this, through bit 0x8; the BigDecimal goes straight into money_format.
      tvValueAndroidStringDiscountValueFormatCouponMoney = tvValue.getResources().getString(R.string.money_format, couponMoney);
    } else {
      tvValueAndroidStringDiscountValueFormatCouponMoney = null;
    }

    long rebindFlags = dirtyFlags & 0x3L;
    // Type 1 picks the money text and any other type the percent text, matching the bit chosen
    // above.
    String couponValueText = rebindFlags != 0 ? couponTypeInt1Boolean ? tvValueAndroidStringDiscountValueFormatCouponMoney : tvValueAndroidStringDiscountValueFormatCouponPercent : null;
    if (rebindFlags != 0) {
      TextViewBindingAdapter.setText(this.tvCount, tvCountAndroidStringIntTimesFormatCouponCount);
      TextViewBindingAdapter.setText(this.tvExpire, couponExpireTime);
      TextViewBindingAdapter.setText(this.tvRegion, couponRegionAndroidStringAreaFormatCouponRegion);
      TextViewBindingAdapter.setText(this.tvTitle, couponTitle);
      TextViewBindingAdapter.setText(this.tvValue, couponValueText);
    }
  }
}
