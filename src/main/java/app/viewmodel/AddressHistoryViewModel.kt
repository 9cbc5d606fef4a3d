package app.viewmodel

import androidx.lifecycle.MutableLiveData
import base.StateViewModel
import com.melvonex.runuser.entity.Address

/** The recent addresses page of ChooseAddressActivity (common_list_layout). */
class AddressHistoryViewModel : StateViewModel() {
    /**
     * Starts as an empty list, never null, so binding shows no rows.
     */
    @JvmField
    val list = MutableLiveData<List<Address>>(emptyList())

    override fun getState() = list
}
