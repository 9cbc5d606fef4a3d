/*
 * Handles activity results for UserSubManageFragment, with kind choosing between a location
 * permission result and a city-picker result. A fine-location grant clears the
 * "denied_location_permission" preference and starts location. A first denial sets that preference
 * and shows the location dialog. A picked supported Region is stored in App's static region
 * fields. An unsupported city instead sets App.regionId to 0. Either way, the city name becomes
 * the title, loading turns on, and an asynchronous geocode of the city starts.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.melvonex.runuser.App;
import com.melvonex.runuser.entity.CityItem;
import com.melvonex.runuser.entity.run.Region;

import core.ContextHolder;

import java.util.Map;

public final class ResultCallback implements ActivityResultCallback {

    /** 0: location permission result; otherwise the result of the city picker. */
    public final int kind;

    public final UserSubManageFragment owner;

    public ResultCallback(UserSubManageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object object) {
        switch (kind) {
                case 0: {
                    // The result is cast to a map from permission name to Boolean. Only the
                    // fine-location entry is checked, so a coarse-only grant is handled as a
                    // denial.
                    Map map = (Map)object;
                    Boolean granted = (Boolean) map.get("android.permission.ACCESS_FINE_LOCATION");
                    if (granted != null && granted) {
                        SharedPreferences.Editor editor = ContextHolder.getStorage().preferences.edit();
                        editor.putBoolean("denied_location_permission", false);
                        editor.apply();
                        owner.startLocation();
                    } else if (!ContextHolder.getStorage().preferences.getBoolean(
                            "denied_location_permission", false)) {
                        SharedPreferences.Editor editor = ContextHolder.getStorage().preferences.edit();
                        editor.putBoolean("denied_location_permission", true);
                        editor.apply();
                        owner.showLocationDialog();
                    }
                    break;
                }
                default: {
                    ActivityResult result = (ActivityResult)object;
                    // Any result code other than RESULT_OK leaves the region, title and loading
                    // state unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Region region;
                        if (data != null) {
                            region = (Region) data.getParcelableExtra("region");
                        } else {
                            region = null;
                        }
                        // The "region" extra takes priority; "unsupported_region" is read only
                        // when no region came back.
                        if (region != null) {
                            // ClickHandler reads App.regionId before opening an order, so this
                            // selection makes ordering possible.
                            App.regionId = region.getId();
                            App.regionName = region.getName();
                            App.cityCode = region.getCityCode();
                            App.adCode = region.getAdCode();
                            owner.getViewModel().title.setValue(region.getName());
                            owner.getViewModel().loading.setValue(Boolean.TRUE);
                            GeocodeSearch geocodeSearch = owner.geocodeSearch;
                            // geocodeSearch is a late-initialized property on the owner; a result
                            // arriving before it is set throws.
                            if (geocodeSearch == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("geocodeSearch");
                                throw null;
                            }
                            // The query pairs the region name with its city code to narrow the
                            // lookup; the answer arrives later on the search's listener.
                            geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(region.getName(),
                                    region.getCityCode()));
                        } else {
                            CityItem cityItem;
                            if (data != null) {
                                cityItem = (CityItem) data.getParcelableExtra("unsupported_region");
                            } else {
                                cityItem = null;
                            }
                            // With neither extra present, nothing changes.
                            if (cityItem != null) {
                                // Only regionId is reset to 0; regionName, cityCode and adCode
                                // keep their earlier values.
                                App.regionId = 0L;
                                owner.getViewModel().title.setValue(cityItem.getCityName());
                                owner.getViewModel().loading.setValue(Boolean.TRUE);
                                GeocodeSearch geocodeSearch = owner.geocodeSearch;
                                if (geocodeSearch == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("geocodeSearch");
                                    throw null;
                                }
                                geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(cityItem.getCityName(),
                                        cityItem.getCityCode()));
                            }
                        }
                    }
                    break;
                }
            }
    }
}
