package model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import api.Api
import app.util.LogUtils.logError
import base.BaseViewModel
import com.melvonex.runuser.App
import com.melvonex.runuser.entity.run.RechargeActivity

/** View model of the recharge page (fragment_recharge). */
class RechargeViewModel : BaseViewModel() {
    /**
     * Starts empty, not null; hasItems reads null or empty as false.
     */
    @JvmField
    val items = MutableLiveData<List<RechargeActivity>>(emptyList())

    /** Derived from [items]: the list, agreement and button show only when there is something to buy. */
    @JvmField
    val hasItems = MediatorLiveData<Boolean>().apply { addSource(items) { value = !it.isNullOrEmpty() } }

    /** The custom amount typed by the user. */
    @JvmField
    val inputText = MutableLiveData("")

    /** Sub-accounts can't recharge: no offers are loaded for them. */
    @JvmField
    val isSubUser = MutableLiveData(false)

    /**
     * Has no value at first, so count, which is fed only from here, also stays unset until an
     * offer is chosen. Setting this fires count at once.
     */
    @JvmField
    val selectedActivity = MutableLiveData<RechargeActivity>()

    /** Non-zero shows the custom amount input: 1 while the self-input offer (id 0) is chosen. */
    @JvmField
    val count = MediatorLiveData<Long>().apply { addSource(selectedActivity) { value = if (it.id == 0L) 1L else 0L } }

    /** The recharge agreement check box. */
    @JvmField
    val selectAll = MutableLiveData(false)

    /** The recharge offers of the current region, or null when they could not be had. */
    suspend fun fetchRechargeActivities(): List<RechargeActivity>? =
        runCatching { Api.instance.runUserApi.getRechargeActivities(App.regionId) }
            .onFailure { logError("RechargeFragment", "get recharge activities request failed", it) }
            .getOrNull()?.takeIf { it.status == 0 }?.data
}
