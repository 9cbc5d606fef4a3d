/*
 * Keeps a map marker following the camera and, when a camera move finishes, starts a nearby search
 * on the owning MapFragment. While the camera moves, the first on-screen marker is set to the
 * camera target. When a move finishes, the owner's mapReady flag decides what happens. If the flag
 * is false, it is only set. If it is already true, a search and a center update run at the new
 * target.
 */
package app.fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraChangeCallback implements AMap.OnCameraChangeListener {

    public final MapFragment owner;

    public CameraChangeCallback(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        MapView mapView = owner.mapView;
        Marker marker = null;
        // mapView is a late-initialized property on the fragment; reaching this point before it is
        // set throws instead of returning.
        if (mapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        List<Marker> mapScreenMarkers = mapView.getMap().getMapScreenMarkers();
        if (mapScreenMarkers != null) {
            // Only the first on-screen marker is moved; a null or empty list leaves nothing to
            // move.
            marker = CollectionsKt.firstOrNull(mapScreenMarkers);
        }
        if (marker != null) {
            marker.setPosition(position.target);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        boolean firstTime;
        Intrinsics.checkNotNullParameter(position, "position");
        firstTime = owner.mapReady;
        // Arguments go longitude first, then latitude, both for searchNearby and for
        // onCenterChanged.
        if (firstTime) {
            LatLng target = position.target;
            owner.searchNearby(target.longitude, target.latitude, false);
            MapFragment.onCenterChanged(owner, target.longitude, target.latitude);
        } else {
            owner.mapReady = true;
        }
    }
}
