package app.notify

import android.content.Context
import cn.jpush.android.api.JPushInterface

/** The push client, started once the agreement is accepted. */
class PushInfo(val context: Context) {
    /** This device's push registration id, as the push client last gave it. */
    var registrationId = ""

    fun init() {
        // Initialises the push client for this context.
        JPushInterface.init(context)
    }

    fun refresh() {
        // Read again on each refresh; PushUtils.subscribe does nothing while it is empty.
        registrationId = JPushInterface.getRegistrationID(context)
    }
}
