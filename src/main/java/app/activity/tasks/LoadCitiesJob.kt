package app.activity.tasks

import android.widget.Toast
import api.Api
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.CityItem
import com.melvonex.runuser.ui.activity.SelectCityActivity
import log.Logger
import util.toast
import util.toastRes

/**
 * Loads every region, then builds one city item per region in the same order, so regions and
 * cityItems stay index-aligned.
 */
suspend fun SelectCityActivity.loadCitiesJob() {
    runCatching { Api.instance.regionService.getAllRegions() }
        .onSuccess { response ->
            if (response.status == 0) {
                // A success status with null data throws here; runCatching catches it, so it goes
                // to onFailure as a request failure.
                regions.addAll(response.data!!)
                regions.forEach {
                    cityItems.add(CityItem(it.name, "\u2605 ", "\u2605 ", it.cityCode, it.adCode))
                }
                showCities()
            } else {
                response.msg?.toast(Toast.LENGTH_LONG) ?: R.string.server_error.toastRes(Toast.LENGTH_LONG)
            }
        }
        .onFailure {
            Logger.e("SelectCityActivity", "get all regions request failed", it)
            R.string.request_failed.toastRes(Toast.LENGTH_LONG)
        }
        .also {
            // Runs after both success and failure, so the loading view is always hidden.
            hideLoading()
        }
}
