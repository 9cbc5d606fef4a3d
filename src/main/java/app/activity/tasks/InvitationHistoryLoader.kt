/*
 * Fetches one page of up to 20 invitations, merges it into the activity's list and publishes that
 * list through the view model; failures are only logged.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.ui.activity.InvitationHistoryActivity

suspend fun InvitationHistoryLoader(activity: InvitationHistoryActivity, isRefresh: Boolean) {
    runCatching {
            Api.instance
                .runUserApi
                .getInvitations(activity.getViewModel().currentPage(), 20)
        }
        .onSuccess { resp ->
            if (isRefresh) {
                activity.list.clear()
            }
            val result = resp.notNullData
            if (result.isNotEmpty()) {
                activity.list.addAll(result)
            }
            activity.getViewModel().filter.value = activity.list
            // A short page means the end was reached, so 13 items on a later page marks all
            // content loaded, while a short first page on refresh does not.
            if (!isRefresh && result.size < 20) {
                activity.binding.recyclerView.setAllContentLoaded(true)
            }
            activity.getViewModel().finishLoad()
        }
        .onFailure {
            logError("InvitationHistoryActivity", "get invitation request failed", it)
        }
    activity.getViewModel().loading.value = false
}
