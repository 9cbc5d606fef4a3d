package base

import androidx.lifecycle.MutableLiveData

/** View model of a refreshable list screen (common_list_layout): [getState] holds the rows, loading the spinner. */
abstract class StateViewModel : BaseViewModel() {
    abstract fun getState(): MutableLiveData<*>

    @JvmField
    val page = MutableLiveData(0)

    /** The first row of the page to load (pages of 20). */
    fun currentPage() = page.value!! * 20

    /** A page arrived: the next load asks for the one after. */
    fun finishLoad() {
        page.value = page.value!! + 1
    }
}
