package app.fragment

import api.Api
import app.util.LogUtils.logError

/**
 * One loader runs one page request; reset is fixed when it is created, so a refresh and a bottom
 * load started together each act on their own flag.
 */
class BalanceDetailLoader(
    fragment: BalanceDetailFragment,
    private var reset: Boolean,
) {
    // This is the fragment that holds the view model.
    private val fragment = fragment

    // Loads a page of balance details.
    // If the reset parameter is true, the list is cleared first.
    // The data is then added to the list and sent to the view model.
    // If fewer items than a full page arrive, all content is marked as loaded.
    // If the request failed, an error is logged.
    // In both cases the loading field is set to false.
    suspend operator fun invoke() {
        // The page size 20 here must match the size used in the short-page check below.
        runCatching {
            Api.instance.runUserApi.getBalanceDetails(null, fragment.viewModel.currentPage(), 20)
        }.onSuccess { data ->
            if (reset) fragment.items.clear()
            // Items are added only on success; a failed request leaves the list as it was.
            val list = data.notNullData
            if (list.isNotEmpty()) fragment.items.addAll(list)
            fragment.viewModel.list.value = fragment.items
            // A short page on a reset is not marked as the end, so a refresh that returns 5 items
            // still lets later bottom loads try again.
            if (!reset && list.size < 20) {
                fragment.binding.recyclerView.setAllContentLoaded(true)
            }
            // endLoading runs only on success, but loading is cleared after both success and
            // failure, so the spinner always stops.
            fragment.viewModel.finishLoad()
        }.onFailure {
            // If the request failed, write a log message.
            logError("BalanceDetailFragment", "get balance detail request failed", it)
        }
        fragment.viewModel.loading.value = false
    }
}
