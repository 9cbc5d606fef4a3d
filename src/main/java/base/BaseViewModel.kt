package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models: [loading] is true while a request of the screen runs, and
 * [countdown] holds the seconds left before a verification code may be sent again.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Starts false, so no loading dialog shows until a request sets it.
     */
    @JvmField
    val loading = MutableLiveData(false)

    @JvmField
    val countdown = MutableLiveData(0L)
}
