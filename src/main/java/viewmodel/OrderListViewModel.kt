package viewmodel

import androidx.lifecycle.MutableLiveData
import base.StateViewModel

/** One tab of my orders (common_list_layout): the orders loaded so far. */
class OrderListViewModel : StateViewModel() {
    @JvmField
    val orders = MutableLiveData<List<Any>>(emptyList())

    /**
     * Returns orders itself, not a copy, so both names change together.
     */
    override fun getState() = orders
}
