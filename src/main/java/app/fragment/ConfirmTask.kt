/*
 * Logout launched in the fragment's lifecycle scope: the server call may fail and is only logged,
 * but the token, user and stored account type are cleared locally regardless. Then the loading
 * flag drops and Main2Activity switches to page 0.
 */
package app.fragment

import androidx.lifecycle.lifecycleScope
import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.ui.activity.Main2Activity
import core.ContextHolder
import kotlinx.coroutines.launch

/** Logs out on the server, clears the session and shows the home page. */
fun confirmTask(fragment: OrderCenterFragment) = fragment.lifecycleScope.launch {
    runCatching { Api.instance.runUserApi.logout() }
        .onFailure { logError("OrderCenterFragment", "logout request failed", it) }
    ContextHolder.getStorage().saveToken(null)
    ContextHolder.getStorage().saveUser(null)
    ContextHolder.getStorage().preferences.edit().remove("account_type").apply()
    fragment.viewModel.loading.value = false
    (fragment.requireActivity() as Main2Activity).viewModel.index.value = 0
}
