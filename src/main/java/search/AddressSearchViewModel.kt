package search

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.melvonex.runuser.entity.PoiListItem

/** View model of the address search page (fragment_search_address). */
class AddressSearchViewModel : BaseViewModel() {
    /**
     * Starts empty, not null, so the list has a value at once.
     */
    @JvmField
    val items = MutableLiveData<List<PoiListItem>>(emptyList())
}
