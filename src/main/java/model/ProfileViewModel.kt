package model

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** View model of the "my" page (fragment_my). */
class ProfileViewModel : BaseViewModel() {
    /**
     * Null until an avatar URL is set.
     */
    @JvmField
    val avatarUrl = MutableLiveData<String?>(null)

    @JvmField
    val name = MutableLiveData("")

    /**
     * A Long starting at 0L, not null, before any user id is set.
     */
    @JvmField
    val userId = MutableLiveData(0L)

    /** True for a sub-account ("userSub"): hides the items only a main account may use. */
    @JvmField
    val showItems = MutableLiveData(false)

    /** Shows the "set your nickname" card. */
    @JvmField
    val cardHidden = MutableLiveData(false)
}
