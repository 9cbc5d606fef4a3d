package app.notify

import cn.jpush.android.api.JPushInterface
import core.ContextHolder

/** Ties this device's push registration to the logged-in account. */
object PushUtils {
    /**
     * Pushes for the stored user reach this device once it is registered: alias "<type>_<user id>",
     * tag [type].
     */
    fun subscribe(info: PushInfo, type: String) {
        // Without a stored user there is no alias to set.
        val user = ContextHolder.getStorage().getUser() ?: return
        // Without a registration id yet, nothing is set; a later call has to retry.
        if (info.registrationId.isEmpty()) return
        // Example: type "user" and user id 42 give the alias "user_42".
        JPushInterface.setAlias(info.context, 0, "${type}_${user.id}")
        JPushInterface.setTags(info.context, 0, setOf(type))
    }
}
