package app.activity.tasks

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.Api
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.NewOrderActivity
import kotlinx.coroutines.launch
import util.logError
import util.toast
import util.toastRes

/**
 * Resolves the region at these coordinates; if it differs from App.currentRegionId, the pending
 * order moves to it and the user is told.
 */
suspend fun loadRegionJob(latitude: Double, longitude: Double, activity: NewOrderActivity) {
    runCatching {
        Api.instance.regionService.getCurrentRegion(latitude, longitude, true)
    }.onSuccess { response ->
        if (response.status == 0) {
            // Null data on success throws and is handled by onFailure.
            val region = response.data!!
            activity.regionId = region.id
            activity.regionName = region.name

            if (activity.regionId != App.currentRegionId) {
                activity.viewModel.orderSubmit.d()!!.regionId = activity.regionId
                activity.getString(R.string.region_changed, activity.regionName).toast(Toast.LENGTH_LONG)
            }
            // Loading is kept on while the options job runs; that job clears it.
            activity.viewModel.loading.j(true)
            activity.lifecycleScope.launch { activity.loadOrderOptionsJob() }
        } else {
            activity.viewModel.loading.j(false)
            response.msg?.toast(Toast.LENGTH_LONG) ?: R.string.server_error.toastRes(Toast.LENGTH_LONG)
        }
    }.onFailure {
        // Loading is cleared here only on failure or error status, since the success path hands it
        // on.
        activity.viewModel.loading.j(false)
        logError("NewOrderActivity", "get order options request failed",
            it)
    }
}
