/*
 * Loads one page of sub-accounts, 20 per request, for the view model's current page and shows it
 * in the activity's list. It follows the same paging steps as the notification loader, without the
 * mark-read request. The loading flag is cleared whether or not the request succeeds.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.ui.activity.UserSubManageActivity

class SubAccountPageLoader(
    private val activity: UserSubManageActivity,
    private val refresh: Boolean,
) {
    suspend fun execute() {
        runCatching {
            Api.instance.runUserApi
                .getSubAccounts(activity.getViewModel().currentPage(), 20)
        }.onSuccess { response ->
            if (refresh) activity.items.clear()

            // A missing outer or inner data field yields an empty page, so a refresh that gets no
            // data empties the list.
            val data = response.data?.data ?: emptyList()
            val newDataSize = data.size

            if (newDataSize > 0) activity.items.addAll(data)

            // A short page while loading more means there is nothing left to load
            val isPartiallyRefreshed = (!refresh && newDataSize < 20)

            activity.getViewModel().state.postValue(activity.items)

            // For example, a load-more that returns 0 items sets all-content-loaded, but a refresh
            // that returns 0 does not.
            if (isPartiallyRefreshed) activity.binding.recyclerView.setAllContentLoaded(true)
            activity.getViewModel().finishLoad()
        }.onFailure {
            logError("UserSubManageActivity", "get sub account request failed", it)
        }

        activity.getViewModel().loading.postValue(false)
    }
}
