/*
 * Builds a Handler on the main Looper whose messages are asynchronous where the platform allows
 * it, reaching the factory or hidden constructor by reflection by API level. The companion's init
 * wraps that handler in a ThreadHandler when the class loads.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import outcome.Failure
import tracking.createFailure
import java.lang.reflect.Constructor

abstract class MainThreadHandler {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null // 缓存 Choreographer 实例

        // 初始化主线程的 ThreadHandler 实例，失败时为 null
        init {
            // Any throwable from building the handler is caught and passed to createFailure, and a
            // Failure result is turned into null just below.
            val result: Any = try {
                ThreadHandler(createMainHandler(Looper.getMainLooper()))
            } catch (e: Throwable) {
                createFailure(e)
            }
            val instance = (if (result is Failure) null else result) as ThreadHandler?
        }

        // 创建主线程 Handler
        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            // On API 28 and later the static createAsync factory is invoked reflectively. Earlier
            // releases use the three-argument constructor, whose final true marks the handler
            // asynchronous.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                try {
                    val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    constructor.newInstance(looper, null, true) // 通过硬编程反射调用 Handler 构造函数
                } catch (e: NoSuchMethodException) {
                    // Only NoSuchMethodException falls back to a plain synchronous Handler; other
                    // reflection errors propagate to the caller.
                    Handler(looper) // 如果获取构造函数失败，则创建一个普通的 Handler 实例
                }
            }
        }
    }
}
