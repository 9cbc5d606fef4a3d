package model

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.melvonex.runuser.entity.run.WorkerLocation

/** View model of the home map page (fragment_main). */
class HomeViewModel : BaseViewModel() {
    @JvmField
    val title = MutableLiveData("")

    /**
     * Starts true, so the detail part is hidden until code sets it false.
     */
    @JvmField
    val detailHidden = MutableLiveData(true)

    /**
     * Starts at zero, not null, before any count is set.
     */
    @JvmField
    val unreadCount = MutableLiveData(0)

    /** Courier positions NearbyWorkerLoader may add to the real ones (none are made). */
    @JvmField
    val workers = MutableLiveData<List<WorkerLocation>>(emptyList())
}
