/*
 * Turns reverse-geocode results into the place list on MapFragment's view model. A failed lookup
 * publishes an empty list. A successful lookup wraps each returned POI in a PoiListItem. Both
 * paths then set loading to false. Forward geocode results are accepted but not used.
 */
package app.fragment;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.melvonex.runuser.entity.PoiListItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeocodeCallback implements GeocodeSearch.OnGeocodeSearchListener {

    public final MapFragment owner;

    public GeocodeCallback(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        Intrinsics.checkNotNullParameter(result, "result");
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Any code other than the success code counts as no result, so earlier items are replaced
        // with an empty list rather than left in place.
        boolean hasNoResult = rCode != AMapException.CODE_AMAP_SUCCESS;
        List value;
        if (hasNoResult) {
            value = CollectionsKt.emptyList();
        } else {
            List items = new ArrayList();
            // A successful lookup with no POIs also yields an empty list, the same as a failure.
            for (PoiItem item : result.getRegeocodeAddress().getPois()) {
                Intrinsics.checkNotNull(item);
                items.add(new PoiListItem(item, false));
            }
            value =items;
        }
        // Items are published first, then loading is cleared, on both paths.
        this.owner.getViewModel().items.setValue(value);
        this.owner.getViewModel().loading.setValue(Boolean.FALSE);
    }
}
