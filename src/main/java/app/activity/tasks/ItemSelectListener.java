/*
 * Handles item clicks for two picker screens and casts the stored host according to kind. For kind
 * 0 the host is a CouponActivity: the tapped coupon goes back as the "coupon" extra and the screen
 * finishes. For any other kind the host is a SelectCityActivity. The tapped city is looked up in
 * the activity's regions, first by both city code and ad code, then by city code alone. The result
 * is either the found region or the city marked as unsupported, sent with RESULT_OK in both cases.
 */
package app.activity.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.adapter.OnItemClickListener;
import com.melvonex.runuser.entity.CityItem;
import com.melvonex.runuser.entity.run.Coupon;
import com.melvonex.runuser.entity.run.Region;
import com.melvonex.runuser.ui.activity.CouponActivity;
import com.melvonex.runuser.ui.activity.SelectCityActivity;
import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemSelectListener implements OnItemClickListener {

    public final int kind;
    public final BaseActivity host;

    public ItemSelectListener(BaseActivity receiver, int kind) {
        this.kind = kind;
        this.host = receiver;
    }

    @Override
    public final void onItemClick(View v, int i) {
        // kind 0 picks a coupon, any other kind picks a city
        switch (kind) {
            case 0: {
                // A host of the wrong type throws ClassCastException, so kind must match the
                // activity passed to the constructor.
                CouponActivity activity = (CouponActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(v, "<anonymous parameter 0>");
                // The position is used directly as an index into coupons, so it must lie within
                // that list or get throws.
                Coupon element = activity.coupons.get(i);
                Intent intent = new Intent();
                intent.putExtra("coupon", element);
                // The result is set before finish so that the calling screen receives it.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            default: {
                SelectCityActivity cityActivity = (SelectCityActivity) host;
                Intrinsics.checkNotNullParameter(cityActivity, "this$0");
                Intrinsics.checkNotNullParameter(v, "<anonymous parameter 0>");
                CityItem item = cityActivity.cities.get(i);
                // An item whose pinyin has at most one character sets no result and leaves the
                // screen open, so tapping it does nothing.
                if (item.getCityPinyin().length() > 1) {
                    ArrayList collection = cityActivity.regions;
                    Iterator it = collection.iterator();
                    Object cityMatch = null;
                    Object fullMatch;
                    // first look for a region matching both city code and ad code
                    while (true) {
                        if (!it.hasNext()) {
                            // Null records that the first scan found nothing, which triggers the
                            // fallback below.
                            fullMatch = null;
                            break;
                        }
                        fullMatch = it.next();
                        Region region = (Region) fullMatch;
                        // areEqual treats two nulls as equal, so a region and an item that both
                        // lack a code count as matching on that code.
                        if (Intrinsics.areEqual(region.getCityCode(), item.getCityCode()) && Intrinsics.areEqual(region.getAdCode(), item.getAdCode())) {
                            break;
                        }
                    }
                    Region match = (Region) fullMatch;
                    // fall back to a region matching the city code only
                    if (match == null) {
                        // A fresh iterator is needed because the first one is exhausted. The first
                        // region with an equal city code wins, so list order decides between
                        // several candidates.
                        Iterator cityIterator = collection.iterator();
                        while (true) {
                            if (cityIterator.hasNext()) {
                                Object next = cityIterator.next();
                                if (Intrinsics.areEqual(((Region) next).getCityCode(), item.getCityCode())) {
                                    cityMatch = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        match = (Region) cityMatch;
                    }
                    if (match != null) {
                        Intent regionResult = new Intent();
                        regionResult.putExtra("region", match);
                        cityActivity.setResult(Activity.RESULT_OK, regionResult);
                    } else {
                        // With no region at all, the city item itself is returned under
                        // unsupported_region, still with RESULT_OK. The caller must check which
                        // extra is present.
                        Intent unsupportedResult = new Intent();
                        unsupportedResult.putExtra("unsupported_region", item);
                        cityActivity.setResult(Activity.RESULT_OK, unsupportedResult);
                    }
                    // Runs after either result is set, so the screen closes only for items that
                    // passed the pinyin length check.
                    cityActivity.finish();
                }
                return;
            }
        }
    }
}
