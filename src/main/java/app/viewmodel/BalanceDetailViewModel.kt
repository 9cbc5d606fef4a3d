package app.viewmodel

import androidx.lifecycle.MutableLiveData
import base.StateViewModel

/** View model of the balance details page: the movements loaded so far. */
class BalanceDetailViewModel : StateViewModel() {
    /**
     * Starts as an empty list, never null, so binding shows no rows.
     */
    @JvmField
    val list = MutableLiveData<List<Any>>(emptyList())

    override fun getState() = list
}
