/*
 * Keeps the home page's map marker on the camera's centre and resolves that point once the camera
 * stops. While the camera moves, the existing marker is only repositioned. When the camera
 * settles, the map is cleared, a fresh marker is drawn and stored back into the owning fragment,
 * and a reverse geocode is started for the point; the fragment's location is also updated when
 * App.regionId is positive. The fragment's binding and geocodeSearch must be set before the camera
 * finishes moving, or an uninitialised-property exception is thrown.
 */
package app.fragment;

import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.melvonex.runuser.App;
import com.melvonex.runuser.R;

import app.ui.binding.AbstractMapHomeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CameraChangeHandler implements AMap.OnCameraChangeListener {
    public final UserSubManageFragment owner;

    public CameraChangeHandler(UserSubManageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        // While no marker is stored, intermediate camera moves change nothing.
        Marker marker = this.owner.marker;
        if (marker != null) {
            marker.setPosition(position.target);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        LatLng target = position.target;
        Intrinsics.checkNotNull(target);

        UserSubManageFragment fragment = this.owner;
        AbstractMapHomeBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clearing removes every overlay first, so the marker added below is the one read back at
        // index 0 and stored as the fragment's marker.
        binding.mapView.getMap().clear();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(target);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(fragment.getResources(), R.drawable.marker_user)));

        AbstractMapHomeBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.mapView.getMap().addMarker(markerOptions);

        AbstractMapHomeBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragment.marker = binding3.mapView.getMap().getMapScreenMarkers().get(0);

        GeocodeSearch geocodeSearch = fragment.geocodeSearch;
        if (geocodeSearch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("geocodeSearch");
            throw null;
        }
        // The query covers a 200-metre radius around the target in AMap's own coordinate type. Its
        // result arrives asynchronously through the search's listener, not as a return value here.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 200.0f, "autonavi"));

        // The region and couriers are looked up again only while the current region is open.
        if (App.regionId > 0L) {
            UserSubManageFragment.updateLocation(fragment, target.longitude, target.latitude);
        }
    }
}
