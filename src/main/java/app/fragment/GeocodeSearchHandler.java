/*
 * Turns geocode results into updates on the owning home fragment. A forward result moves the
 * fragment's location and camera to the first match. A reverse result trims the province and city
 * from the formatted address, then stores that text and the queried point on the fragment and its
 * marker. Failed searches leave the fragment's address and coordinate fields untouched.
 */
package app.fragment;

import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Receives forward and reverse geocode results for the home page.
 */
public final class GeocodeSearchHandler implements GeocodeSearch.OnGeocodeSearchListener {
    public final UserSubManageFragment owner;

    public GeocodeSearchHandler(UserSubManageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
        Intrinsics.checkNotNullParameter(result, "result");

        UserSubManageFragment fragment = this.owner;
        // Loading is cleared before the result code is checked, so a failed search or an empty
        // list still ends the loading state.
        fragment.getViewModel().loading.setValue(Boolean.FALSE);
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            List<GeocodeAddress> geocodeAddressList = result.getGeocodeAddressList();
            Intrinsics.checkNotNullExpressionValue(geocodeAddressList, "getGeocodeAddressList(...)");
            // An empty address list leaves the location and camera unchanged.
            GeocodeAddress next = CollectionsKt.firstOrNull(geocodeAddressList);
            if (next != null) {
                LatLonPoint latLonPoint = next.getLatLonPoint();
                UserSubManageFragment.updateLocation(fragment, latLonPoint.getLongitude(), latLonPoint.getLatitude());
                fragment.moveCamera(latLonPoint.getLongitude(), latLonPoint.getLatitude(), false);
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            // Province and city are joined unless they are equal. For example, province "Zhejiang"
            // with city "Hangzhou" gives "ZhejiangHangzhou", while "Beijing" as both gives just
            // "Beijing".
            String spliced = Intrinsics.areEqual(regeocodeAddress.getProvince(), regeocodeAddress.getCity())
                    ? regeocodeAddress.getProvince()
                    : regeocodeAddress.getProvince() + regeocodeAddress.getCity();
            String address = regeocodeAddress.getFormatAddress();
            Intrinsics.checkNotNullExpressionValue(address, "getFormatAddress(...)");
            Intrinsics.checkNotNull(spliced);
            // Only the first case-sensitive occurrence is removed, wherever it stands. For
            // "ZhejiangHangzhouXihu Road" with "ZhejiangHangzhou" the result is "Xihu Road", and
            // when there is no match the full address is kept.
            int i = StringsKt.indexOf(address, spliced, 0, false);
            if (i >= 0) {
                address = StringsKt.replaceRange(address, i, spliced.length() + i, "").toString();
            }
            UserSubManageFragment fragment = this.owner;
            Marker marker = fragment.marker;
            if (marker != null) {
                marker.setSnippet(address);
            }
            fragment.address = address;
            // Coordinates come from the query point rather than the resolved address, so they
            // equal the position that was searched.
            fragment.longitude = result.getRegeocodeQuery().getPoint().getLongitude();
            fragment.latitude = result.getRegeocodeQuery().getPoint().getLatitude();
        }
    }
}
