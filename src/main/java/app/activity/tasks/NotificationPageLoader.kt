/*
 * Fetches one page of system messages, 20 per request, for the page number the view model reports,
 * and merges it into the activity's item list. On success it also launches a separate request that
 * marks all messages read, then publishes the list and finishes the load. The loading flag is
 * cleared afterwards whether or not the fetch succeeded.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.ui.activity.NotificationActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class NotificationPageLoader(
    private val activity: NotificationActivity,
    private val refresh: Boolean,
) {
    suspend fun execute() {
        runCatching {
            Api.instance.runUserApi
                .getSystemMessages(activity.getViewModel().currentPage(), 20)
        }.onSuccess { page ->
            activity.lifecycleScope.launch {
                runCatching {
                    Api.instance.runUserApi.readSystemMessage(0, true)
                }.onFailure {
                    logError("NotificationActivity", "read all system message user request failed", it)
                }
            }

            val notNullData = page.notNullData
            val newDataSize = notNullData.size

            // A refresh replaces the list and a load-more appends to it; for example, 20 existing
            // items plus a 7-item page gives 27.
            if (refresh) activity.items.clear()
            if (newDataSize > 0) activity.items.addAll(notNullData)

            activity.getViewModel().state.postValue(activity.items)

            // A short page while loading more means there is nothing left to load
            val isPartiallyRefreshed = (!refresh && newDataSize < 20)

            // For example, a load-more that returns 7 items marks the list fully loaded, but a
            // refresh never does, even if it returns fewer than 20.
            if (isPartiallyRefreshed) activity.binding.recyclerView.setAllContentLoaded(true)
            // finishLoad runs only when the request succeeds.
            activity.getViewModel().finishLoad()
        }.onFailure {
            logError("NotificationActivity", "get system message user request failed", it)
        }

        activity.getViewModel().loading.postValue(false)
    }
}
