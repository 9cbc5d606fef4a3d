package app.notify

import android.content.Context
import cn.jpush.android.api.JPushInterface

/** The push client, started once the agreement is accepted. */
class PushInfo(private val context: Context) {
    fun init() {
        JPushInterface.init(context)
    }
}
