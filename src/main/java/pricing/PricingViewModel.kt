package pricing

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** View model of the reward dialog (dialog_reward_worker): [price] is the chosen amount, "0" for a typed one. */
class PricingViewModel : BaseViewModel() {
    /**
     * Starts at the "1.88" choice; the amount is held as text.
     */
    @JvmField
    val price = MutableLiveData("1.88")
}
