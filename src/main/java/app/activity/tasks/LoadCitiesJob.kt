/*
 * Fetches every region, turns each into a city item and shows the list, or on a non-zero status
 * toasts the server message or a generic server error. Thrown failures, including any raised while
 * building or showing the list, are logged and toasted. The loading indicator is hidden in every
 * outcome.
 */
package app.activity.tasks

import android.widget.Toast
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.CityItem
import com.melvonex.runuser.ui.activity.SelectCityActivity
import util.ToastUtils

suspend fun SelectCityActivity.loadCitiesJob() {
    runCatching { Api.instance.appApi.getAllRegions() }
        .mapCatching { response ->
            if (response.status == 0) {
                // A success status with null data throws here; mapCatching catches it, so it goes
                // to onFailure as a request failure.
                regions.addAll(response.data!!)
                regions.forEach {
                    cityItems.add(CityItem(it.name, "\u2605 ", "\u2605 ", it.cityCode, it.adCode))
                }
                showCities()
            } else {
                response.msg?.let { ToastUtils.show(it, Toast.LENGTH_LONG) } ?: ToastUtils.show(R.string.server_error, Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            logError("SelectCityActivity", "get all regions request failed", it)
            ToastUtils.show(R.string.request_failed, Toast.LENGTH_LONG)
        }
        .also {
            // Runs for both success and failure, because also receives the whole Result.
            hideLoading()
        }
}
