/*
 * Resolves the region for a location and writes its id and name onto the new-order activity. It
 * then chains into the options load, which in turn chains into the summary load, and loading stays
 * set across that chain. A non-zero status or a thrown failure clears loading, and a non-zero
 * status also shows a toast.
 */
package app.activity.tasks

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.Api
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.NewOrderActivity
import kotlinx.coroutines.launch
import app.util.LogUtils.logError
import util.ToastUtils

/**
 * Resolves the region at these coordinates; if it differs from App.regionId, the pending
 * order moves to it and the user is told.
 */
suspend fun loadRegionJob(latitude: Double, longitude: Double, activity: NewOrderActivity) {
    runCatching {
        // Longitude is passed first here, the reverse of this function's parameter order.
        Api.instance.appApi.getCurrentRegion(longitude, latitude, true)
    }.mapCatching { response ->
        if (response.status == 0) {
            // Null data throws, and mapCatching turns that into the failure path.
            val region = response.data!!
            activity.regionId = region.id
            activity.regionName = region.name

            // Compared against the app-wide region, so the toast appears only when the location
            // resolves somewhere else.
            if (activity.regionId != App.regionId) {
                activity.viewModel.orderSubmit.value!!.regionId = activity.regionId
                ToastUtils.show(activity.getString(R.string.region_changed, activity.regionName), Toast.LENGTH_LONG)
            }
            activity.viewModel.loading.value = true
            activity.lifecycleScope.launch { activity.loadOrderOptionsJob() }
        } else {
            activity.viewModel.loading.value = false
            response.msg?.let { ToastUtils.show(it, Toast.LENGTH_LONG) } ?: ToastUtils.show(R.string.server_error, Toast.LENGTH_LONG)
        }
    }.onFailure {
        activity.viewModel.loading.value = false
        logError("NewOrderActivity", "get order options request failed",
            it)
    }
}
