/*
 * One object serves as several Android callbacks: it handles the notification permission result,
 * clears the cache on a preference click, receives device identifier results and adds a bottom
 * margin for system bars. No state is kept in the object; results go to preferences, toasts, a
 * coroutine or the given view.
 */
package app.setup

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import app.fragment.ClearCacheCoroutine
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.melvonex.runuser.R
import core.ContextHolder
import handler.EventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.ToastUtils

class SetupCallbacks : ActivityResultCallback<Boolean>, IIdentifierListener, Preference.OnPreferenceClickListener,
    OnApplyWindowInsetsListener, EventHandler {
    override fun onActivityResult(result: Boolean?) {
        val granted = result as Boolean
        if (!granted) {
            // apply writes the flag to storage asynchronously, so this callback does not block.
            ContextHolder.getStorage().preferences.edit().putBoolean("denied_notification_permission", true).apply()
            Toast.makeText(ContextHolder.getContext(), R.string.notification_permission_denied, Toast.LENGTH_LONG).show()
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        ToastUtils.show(R.string.cache_start_clearing, Toast.LENGTH_LONG)
        // GlobalScope keeps clearing alive beyond any screen, IO suits disk work, and returning
        // true marks the click handled.
        GlobalScope.launch(Dispatchers.IO) { ClearCacheCoroutine.clearCache() }
        return true
    }

    override fun onSupport(supplier: IdSupplier?) {
        if (supplier != null) {
            // The identifier values are only read here; nothing further is done with them.
            val isSupported: Boolean = supplier.isSupported
            val isLimited: Boolean = supplier.isLimited
            val id: String? = supplier.oaid
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // For example, a 48 px navigation bar gives a 48 px bottom margin.
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomInset
        // Reassigning layoutParams requests a new layout pass so the margin takes effect.
        view.layoutParams = layoutParams
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
