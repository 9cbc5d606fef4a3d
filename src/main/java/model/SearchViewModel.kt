package model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.melvonex.runuser.entity.run.RechargeActivity

/** View model of the recharge page (fragment_recharge). */
class SearchViewModel : BaseViewModel() {
    @JvmField
    val items = MutableLiveData<List<RechargeActivity>>(emptyList())

    /** Derived from [items]: the list, agreement and button show only when there is something to buy. */
    @JvmField
    val hasItems = MediatorLiveData<Boolean>().apply { addSource(items) { value = !it.isNullOrEmpty() } }

    /** The custom amount typed by the user. */
    @JvmField
    val inputText = MutableLiveData("")

    /** Non-zero shows the custom amount input. */
    @JvmField
    val count = MutableLiveData(0L)

    /** The recharge agreement check box. */
    @JvmField
    val selectAll = MutableLiveData(false)
}
