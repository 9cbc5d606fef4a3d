/*
 * Opens PricingRulesActivity for a region when clicked, passing the region's id and name as intent
 * extras.
 */
package app.pricing.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melvonex.runuser.ui.activity.PricingRulesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegionClickListener implements View.OnClickListener {
    public final Context context;
    public final long regionId;
    public final String regionName;

    public RegionClickListener(Context context,
                               long regionId,
                               String regionName) {
        this.context = context;
        this.regionId = regionId;
        this.regionName = regionName;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        String regionName = this.regionName;
        Intrinsics.checkNotNullParameter(regionName, "$regionName");
        Intent intent = new Intent(context, PricingRulesActivity.class);
        // The receiving screen must read these keys with these types: region_id as a long and
        // region as a String.
        intent.putExtra("region_id", this.regionId);
        intent.putExtra("region", regionName);
        // The activity starts from the stored context, not from the clicked view.
        context.startActivity(intent);
    }
}
