/*
 * Publishes POI search results to MapFragment's view model and can follow up with a nearby search.
 * On success, each POI becomes a PoiListItem and the list replaces the view-model items. On
 * failure, the items become an empty list. When moveToFirstResult is true, the first result's
 * coordinates start a nearby search on the owner. Loading is cleared at the end on both paths.
 */
package app.fragment;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melvonex.runuser.entity.PoiListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {

    public final MapFragment owner;
    /**
     * When true, a successful search starts a nearby search at the first result.
     */
    public final boolean moveToFirstResult;

    public PoiSearchCallback(MapFragment owner, boolean moveToFirstResult) {
        this.owner = owner;
        this.moveToFirstResult = moveToFirstResult;
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {}

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List items = new ArrayList();
            Iterator poiIterator = result.getPois().iterator();
            while (poiIterator.hasNext()) {
                PoiItem item = (PoiItem) poiIterator.next();
                Intrinsics.checkNotNull(item);
                items.add(new PoiListItem(item, false));
            }
            owner.getViewModel().items.setValue(items);
            if (moveToFirstResult) {
                // If the list is empty or the first POI lacks coordinates, latLonPoint stays null
                // and the follow-up search is skipped instead of failing.
                LatLonPoint latLonPoint = null;
                PoiListItem first = (PoiListItem) CollectionsKt.firstOrNull(items);
                if (first != null) {
                    PoiItem poi = first.getPoi();
                    if (poi != null) {
                        latLonPoint = poi.getLatLonPoint();
                    }
                }
                if (latLonPoint != null) {
                    // Longitude is passed before latitude, the same order the camera callback
                    // uses.
                    owner.searchNearby(latLonPoint.getLongitude(), latLonPoint.getLatitude(), true);
                }
            }
        } else {
            owner.getViewModel().items.setValue(CollectionsKt.emptyList());
        }
        // Loading is cleared only after items are set, on success and on failure.
        this.owner.getViewModel().loading.setValue(Boolean.FALSE);
    }

}
