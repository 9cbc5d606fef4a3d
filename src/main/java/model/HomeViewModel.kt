package model

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** View model of the home map page (fragment_main). */
class HomeViewModel : BaseViewModel() {
    @JvmField
    val title = MutableLiveData("")

    @JvmField
    val detailHidden = MutableLiveData(true)
}
