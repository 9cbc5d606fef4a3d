package app.fragment

import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.Address
import util.ToastUtils

// Loads the recent addresses.
// It will do the following:
// 1. Make a request to the server to get the recent addresses.
// 2. If the request is successful, it will convert the response and post the addresses to the list.
// 3. If the server reports an error, it will show an error message.
// 4. If the request fails, it will log an error.
// 5. If the request is finished, it will set the loading to false.
class RecentAddressLoader(
    fragment: AddressHistoryFragment
) {
    // This is the fragment that will be used to show the addresses.
    private val fragment = fragment

    // Runs the request and updates the fragment's view model.
    suspend operator fun invoke() {
        // Request failures are caught here, so the loading flag below is cleared on success, on a
        // server error and on failure alike.
        runCatching {
            // Make a request to the server to get the recent addresses.
            Api.instance.runUserApi.getRecentAddresses(App.regionId, fragment.businessType)
        }.onSuccess { resp ->
            if (resp.status == 0) {
                // If the request is successful, convert the response and add the addresses to the list.
                val data = resp.data
                // A null data field on status 0 posts nothing, so the list keeps its previous
                // value.
                if (data != null) {
                    val addresses: MutableList<Address> = ArrayList()
                    // chooseType 0 builds entries from the pickup fields; any other value uses the
                    // delivery fields.
                    if (fragment.chooseType == 0) {
                        for (order in data) {
                            val address = order.pickupAddress
                            // Skip the "buy nearby" pickup entry.
                            if (address != "就近购买") {
                                // Pickup coordinates are passed as they are, while the delivery
                                // branch turns null coordinates into 0.0.
                                val longitude = order.pickupLongitude
                                val latitude = order.pickupLatitude
                                val name = order.pickupName ?: ""
                                val phone = order.pickupPhone ?: ""
                                addresses.add(
                                    Address(
                                        fragment.businessType,
                                        fragment.chooseType,
                                        address,
                                        longitude,
                                        latitude,
                                        name,
                                        phone
                                    )
                                )
                            }
                        }
                    } else {
                        // Delivery entries are never filtered, so an order with no delivery
                        // address still gives a row with an empty address.
                        for (v in data) {
                            val address = v.deliveryAddress ?: ""
                            val longitude = v.deliveryLongitude ?: 0.0
                            val latitude = v.deliveryLatitude ?: 0.0
                            val name = v.deliveryName ?: ""
                            val phone = v.deliveryPhone ?: ""
                            addresses.add(
                                Address(
                                    fragment.businessType,
                                    fragment.chooseType,
                                    address,
                                    longitude,
                                    latitude,
                                    name,
                                    phone
                                )
                            )
                        }
                    }
                    // The whole list is replaced on each load rather than appended.
                    fragment.viewModel.list.value = addresses
                }
            } else {
                // If the server reports an error, show an error message.
                val msg = resp.msg
                // The server message is shown when it exists; otherwise a generic failure text is
                // shown.
                if (msg != null) ToastUtils.show(msg, 1)
                else ToastUtils.show(R.string.submit_failed_please_try_again_later, 1)
            }
        }.onFailure {
            // If the request fails, log an error.
            logError("HistoryAddressFragment", "get recent address request failed", it)
        }

        // If the request is finished, set the loading to false.
        fragment.viewModel.loading.value = false
    }
}
