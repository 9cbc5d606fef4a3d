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

import collection.ListUtils;
import support.Checks;
import text.StringHelper;

/**
 * Receives forward and reverse geocode results for LocationPickerFragment.
 */
public final class GeocodeSearchHandler implements GeocodeSearch.OnGeocodeSearchListener {
    public final LocationPickerFragment owner;

    public GeocodeSearchHandler(LocationPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
        Checks.checkNotNullParameter(result, "result");

        int i = LocationPickerFragment.DEFAULT_VALUE;
        LocationPickerFragment fragment = this.owner;
        // Loading is cleared before the result code is checked, so a failed search also ends the
        // spinner.
        fragment.getViewModel().loading.setValue(Boolean.FALSE);
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            List<GeocodeAddress> geocodeAddressList = result.getGeocodeAddressList();
            Checks.checkNotNullExpressionValue(geocodeAddressList, "getGeocodeAddressList(...)");
            // Only the first match is used; an empty list leaves the location and camera
            // untouched.
            GeocodeAddress next = ListUtils.firstOrNull(geocodeAddressList);
            if (next != null) {
                LatLonPoint latLonPoint = next.getLatLonPoint();
                LocationPickerFragment.updateLocation(fragment, latLonPoint.getLongitude(), latLonPoint.getLatitude());
                LocationPickerFragment.moveCamera(fragment, latLonPoint.getLongitude(), latLonPoint.getLatitude());
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        Checks.checkNotNullParameter(result, "result");
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            // Builds the province plus city prefix, using the province alone when both are equal
            // so the prefix is not doubled.
            String spliced = Checks.areEqual(regeocodeAddress.getProvince(), regeocodeAddress.getCity())
                    ? regeocodeAddress.getProvince()
                    : regeocodeAddress.getProvince() + regeocodeAddress.getCity();
            String address = regeocodeAddress.getFormatAddress();
            Checks.checkNotNullExpressionValue(address, "getFormatAddress(...)");
            Checks.checkNotNull(spliced);
            // The prefix is removed wherever it is first found in the formatted address, leaving
            // only the part after it; if it is absent the address stays whole.
            int i = StringHelper.indexOf(address, spliced, 0, false, 2);
            if (i >= 0) {
                address = StringHelper.replaceRange(address, i, spliced.length() + i, "").toString();
            }
            LocationPickerFragment fragment = this.owner;
            Marker marker = fragment.marker;
            if (marker != null) {
                marker.setSnippet(address);
            }
            fragment.selectedAddress = address;
            // The selected coordinates come from the query point, not the address, so they match
            // the marker position exactly.
            fragment.selectedLongitude = result.getRegeocodeQuery().getPoint().getLongitude();
            fragment.selectedLatitude = result.getRegeocodeQuery().getPoint().getLatitude();
        }
    }
}
