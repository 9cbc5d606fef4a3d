package start

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import cn.jpush.android.api.JPushInterface
import server.FakeServer
import java.io.File

/**
 * The app's start (`mvn -B -Pstart test`), with Robolectric in the system's part: the application is
 * created from the manifest and the launcher intent starts the launcher activity. As on a device, a
 * screen that a screen starts goes on top of it, and the one below is paused and stopped; a screen that
 * finishes is destroyed, the one below comes back on top and, if it started the finished one for a
 * result, gets that result. The server stand-in (stubs/server) runs on this machine and the app is
 * pointed at it and pushes its messages to the device through the JPush stand-in; it publishes the
 * version `-Dserver.versionCode=N` if set. A service that the app starts is created and runs until it
 * stops itself. An intent for another app is printed; one that asks for a result stays open for a
 * `pick:` step. The device has granted the app's permissions and has a location fix
 * (`-Damap.location=longitude,latitude`). A person's input can be given as steps
 * (`-Dsteps="tap:我的;type:name_layout=13800000000;back"`), on the showing dialog if there is one, else
 * on the screen; a step waits a few seconds for its view. X names a shown view by its id name, text or
 * hint, `X#2` the second such view:
 * - `tap:X` touches the view: the nearest clickable view under it, or the row of a list; a disabled
 *   view does nothing;
 * - `type:X=T` types T into it (or into the text field inside it); `{captcha}` is the picture code
 *   shown, `{sms:<mobile>}` the last SMS code sent to that mobile;
 * - `enter:X` presses the keyboard's action key in text field X;
 * - `clip:T` puts T on the device's clipboard, as copying it in another app would;
 * - `pick:PATH` answers the open picker with the image file PATH, as choosing a photo would;
 * - `notification` opens the newest notification, as a tap in the notification shade would;
 * - `courier:accept`, `courier:pickup`, `courier:complete` move the newest paid order on, as the
 *   couriers' app would;
 * - `back` presses Back.
 * Each toast is printed. The screen left showing is saved as target/start/screen.png, its visible
 * texts (and a showing dialog's) in target/start/texts.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStart {
    /** A running screen, the screen that started it and the request code of that start. */
    private class Screen(val controller: ActivityController<out Activity>, val startedBy: Activity?, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        /**
         * True from creation, because setup() takes a screen through resume. launch and settle
         * keep it in step with pause/stop and restart/resume, so no screen is paused twice.
         */
        var resumed = true
    }

    /**
     * Screens bottom to top. The last one is showing, and steps act on it or on its dialog.
     */
    private val stack = ArrayList<Screen>()
    /** Requests to other apps for a result, newest last, with the screen that made each. */
    private val outside = ArrayList<Pair<Activity, Intent>>()
    /**
     * One controller per running service, keyed by class name, so a second start reuses the
     * running instance.
     */
    private val services = HashMap<String, ServiceController<out Service>>()
    /**
     * Start ids count up across all services from 1, as startCommand's startId.
     */
    private var serviceStarts = 0
    private val server = FakeServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        System.setProperty("api_base_url", server.start())
        // Default fix, used only when -Damap.location is not given.
        if (System.getProperty("amap.location") == null) System.setProperty("amap.location", "116.3975,39.9087")
        // A newer version N is named as the app's own are (versionCode 74 is 3.6.10).
        System.getProperty("server.versionCode")?.toInt()?.let { server.publishUpdate(it, "3.6.${it - 64}", "版本 ${it - 64} 更新") }
        // Hooked before the launch so messages the server pushes during start-up also reach the
        // device.
        server.state.push = { alias, title, message -> JPushInterface.pushMessage(app, alias, title, message) }
        // Granted before the launch, so the app already holds them when its first screen starts.
        shadowOf(app).grantPermissions(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.POST_NOTIFICATIONS"
        )
        // No screen started the launcher activity and it asks for no result, hence null and -1.
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
        // Settles before the first step so steps see the screen the app's start-up ends on.
        settle()
        // An unset property gives no steps, and empty entries from ";;" or a trailing ';' are
        // skipped.
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            // A step after the last screen has finished fails here instead of acting on nothing.
            check(stack.isNotEmpty()) { "Step $step: the app is closed" }
            // Only the first ':' splits, so "tap:a:b" taps "a:b". "back" gets an empty argument.
            val (kind, argument) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // Back goes to a showing dialog first, as on a device it closes the dialog before the
            // screen.
            when (kind) {
                "back" -> dialog()?.onBackPressed() ?: top().onBackPressed()
                "tap" -> tap(step, argument)
                "type" -> {
                    // Only the first '=' splits, so T may contain '='. A step without '=' throws
                    // here.
                    val (name, typed) = argument.split('=', limit = 2)
                    // The device shows the picture code and receives the SMS code: {captcha}, {sms:<mobile>}.
                    val text = typed.replace("{captcha}", server.state.captchas.values.lastOrNull() ?: "")
                        .replace(Regex("\\{sms:(\\d+)\\}")) { server.smsCode(it.groupValues[1]) ?: "" }
                    // A missing captcha or SMS code becomes "", leaving the rest of T. setText
                    // replaces what the field held.
                    field(step, name).setText(text)
                }
                "enter" -> field(step, argument).let { field ->
                    val action = field.imeOptions and EditorInfo.IME_MASK_ACTION
                    // A field with no action set is sent IME_ACTION_DONE, so its listener gets a
                    // concrete action code.
                    field.onEditorAction(if (action == EditorInfo.IME_ACTION_UNSPECIFIED) EditorInfo.IME_ACTION_DONE else action)
                }
                "clip" -> app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("text", argument))
                "pick" -> {
                    // Answers the newest open request and removes it, so each request takes one
                    // answer.
                    val (owner, request) = outside.removeLastOrNull() ?: error("Step $step: no picker is open")
                    shadowOf(owner).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(argument).absoluteFile)))
                }
                "notification" -> {
                    val manager = app.getSystemService(NotificationManager::class.java)
                    // The newest is the one with the largest `when`.
                    val shown = manager.activeNotifications.maxByOrNull { it.notification.`when` } ?: error("Step $step: no notification")
                    shown.notification.contentIntent.send()
                    // An auto-cancel notification is removed after the tap, as the shade does.
                    if (shown.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(shown.tag, shown.id)
                }
                "courier" -> {
                    // The last order in the map whose payable under key (0, id) is paid.
                    val order = server.state.orders.values.lastOrNull { server.state.payables[0 to it.id]?.paid == true }
                        ?: error("Step $step: no paid order")
                    // The server's refusal, for example a pickup before accept, is printed and the
                    // steps go on.
                    runCatching {
                        when (argument) {
                            "accept" -> server.acceptOrder(order.id)
                            "pickup" -> server.pickUpOrder(order.id)
                            "complete" -> server.completeOrder(order.id)
                            else -> error("Unknown step: $step")
                        }
                    }.onFailure { println("Step $step: ${it.message}") }
                }
                else -> error("Unknown step: $step")
            }
            // Each step is settled before the next, so screens it starts or finishes are in place.
            settle()
            ShadowToast.getTextOfLatestToast()?.let { println("Toast after $step: $it") }
            // Reset so the next step prints only a toast shown after it. Only the latest toast of
            // a step is printed.
            ShadowToast.reset()
        }
        save()
    }

    /**
     * Throws on an empty stack. The step loop checks for that before any step.
     */
    private fun top(): Activity = stack.last().activity

    /** The showing dialog of the screen on top, if any. */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && ownerOf(it) == top() }

    /**
     * A dialog's context may be wrapped, for example in a theme wrapper. Unwrapping stops at the
     * first Activity, else null.
     */
    private fun ownerOf(dialog: Dialog): Activity? {
        var context = dialog.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        return context as? Activity
    }

    /** Touches the view named by [key], as a finger there would. */
    private fun tap(step: String, key: String) {
        var view = view(step, key)
        // Climbs to the nearest clickable ancestor, but stops at a list's direct child so a row
        // goes through the list.
        while (!view.isClickable && view.parent is View && view.parent !is AdapterView<*>) view = view.parent as View
        val list = view.parent as? AdapterView<*>
        when {
            // A non-clickable row is clicked as a list item, with its position and the adapter's
            // id for it.
            list != null && !view.isClickable -> list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
            !view.isEnabled -> println("Step $step: the view is disabled; the touch does nothing")
            else -> view.performClick()
        }
    }

    /** The text field named by [key], or the first text field inside that view. */
    private fun field(step: String, key: String): EditText = findEdit(view(step, key)) ?: error("Step $step: no text field at $key on ${screenName()}")

    /** The shown view named by [key] (`X` or `X#n`), waiting for it a few seconds as a person would. */
    private fun view(step: String, key: String): View {
        // "pay#2" gives name "pay" and index 1. "pay#x" has no number, so the whole key is the
        // name and the index is 0.
        val name = key.substringBeforeLast('#').takeIf { key.substringAfterLast('#', "").toIntOrNull() != null } ?: key
        val index = if (name == key) 0 else key.substringAfterLast('#').toInt() - 1
        // 100 tries with 50 ms sleeps, so about five seconds plus idling, before the step fails.
        repeat(100) {
            val matches = ArrayList<View>()
            // Only the dialog is searched while one shows, as views under it can't be touched.
            find(dialog()?.window?.decorView ?: top().window.decorView, name, matches)
            matches.getOrNull(index)?.let { return it }
            // Idling between tries lets posted work, such as a response handler, add the view.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        error("Step $step: no shown view $key on ${screenName()}")
    }

    private fun screenName() = top().javaClass.simpleName + (dialog()?.let { " (dialog showing)" } ?: "")

    private fun launch(intent: Intent, startedBy: Activity?, requestCode: Int) {
        // All current screens are finished. They are destroyed in the next settle pass, while the
        // new one goes on top.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.activity.finish() }
        // Only a resumed top is paused and stopped, so a screen is never paused twice.
        stack.lastOrNull()?.takeIf { it.resumed }?.let { it.controller.pause().stop(); it.resumed = false }
        // Only explicit intents for this package arrive here, as settle sends the rest outside, so
        // the component is set.
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Screen(Robolectric.buildActivity(activityClass, intent).setup(), startedBy, requestCode))
    }

    /**
     * Runs what is queued, then, as the system would, starts each screen that was started on top of
     * the screen showing, destroys finished screens and hands their results back, and resumes the
     * screen that comes back on top; again until nothing more starts or finishes.
     */
    private fun settle() {
        // Repeats until a pass neither starts nor finishes anything, or the last screen is gone.
        do {
            // 50 idles with 20 ms sleeps, about one second per pass, lets background threads post
            // back.
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            var moved = false
            while (true) {
                // Reads starts from the current top, so a screen that starts another while being
                // created is followed in the same loop.
                val started = shadowOf(stack.lastOrNull()?.activity ?: break).nextStartedActivityForResult ?: break
                moved = true
                if (started.intent.component == null || started.intent.component!!.packageName != app.packageName) {
                    started.intent.let { println("Opened outside the app: ${it.action} ${it.data ?: ""} ${it.type ?: ""}") }
                    // Only a start for a result (request code >= 0) stays open for `pick:`. A
                    // plain start is -1.
                    if (started.requestCode >= 0) outside.add(top() to started.intent)
                } else {
                    launch(started.intent, top(), started.requestCode)
                }
            }
            // A snapshot, since screens are removed while looping. Going top down, a finishing
            // owner is still on the stack when its child's result arrives.
            for (screen in stack.toList().asReversed().filter { it.activity.isFinishing }) {
                moved = true
                // A screen that finishes while showing is paused and stopped before it is
                // destroyed, keeping the lifecycle order.
                if (screen.resumed) screen.controller.pause().stop()
                screen.controller.destroy()
                stack.remove(screen)
                val owner = screen.startedBy
                // A result for an owner no longer on the stack is dropped.
                if (screen.requestCode >= 0 && owner != null && stack.any { it.activity == owner }) {
                    shadowOf(owner).receiveResult(screen.controller.intent, shadowOf(screen.activity).resultCode, shadowOf(screen.activity).resultIntent)
                }
            }
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                moved = true
                startService(intent)
            }
            // A service that stopped itself is destroyed and forgotten, so a later start creates
            // it again.
            for ((name, service) in services.toList()) if (shadowOf(service.get()).isStoppedBySelf) {
                service.destroy()
                services.remove(name)
            }
            // The screen back on top goes through restart and resume, as one coming back into view
            // does.
            stack.lastOrNull()?.takeIf { !it.resumed }?.let { it.controller.restart().resume(); it.resumed = true }
        } while (moved && stack.isNotEmpty())
    }

    /** Creates the service [intent] names (by class, or by action in the manifest) if it isn't running, and hands it the intent. */
    private fun startService(intent: Intent) {
        // An intent without a class is resolved through the manifest. One that no service takes is
        // printed and ignored.
        val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name
            ?: return println("No service takes ${intent.action}")
        // Created once. A start for a service that is already running only delivers the intent
        // again.
        val service = services.getOrPut(name) {
            Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create()
        }
        service.withIntent(intent).startCommand(0, ++serviceStarts)
    }

    /** Adds to [matches] the shown views whose id name, text or hint is [key], in the order they are drawn. */
    private fun find(view: View, key: String, matches: MutableList<View>) {
        if (!view.isShown) return
        // Ids without a package byte, such as generated ones, have no resource name. runCatching
        // covers ids missing from resources.
        val idName = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Matches exactly, not by substring. A view matching by id and by text is added once.
        if (idName == key || (view is TextView && (view.text.toString() == key || view.hint?.toString() == key))) matches.add(view)
        // Depth first in child order, so `#n` counts in the order views are drawn.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), key, matches)
    }

    /** The view itself if it is a text field, else the first text field inside it. */
    private fun findEdit(view: View): EditText? {
        if (view is EditText) return view
        // Depth first, so the first text field in child order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) findEdit(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Saves the screen, with a showing dialog drawn over it, and prints and saves their texts. */
    private fun save() {
        if (stack.isEmpty()) return println("Screen: none (the app is closed)")
        val activity = top()
        val screen = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        val texts = mutableListOf<String>()
        collectTexts(screen, texts)
        val dialog = dialog()
        if (dialog != null) {
            val window = dialog.window!!.decorView
            // A dialog not yet laid out has width 0. It is measured within the screen's size and
            // laid out at the origin so it can be drawn.
            if (window.width == 0) {
                window.measure(View.MeasureSpec.makeMeasureSpec(screen.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screen.height, View.MeasureSpec.AT_MOST))
                window.layout(0, 0, window.measuredWidth, window.measuredHeight)
            }
            // Alpha 0x99 is 153/255, a 60% black dim over the screen.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            // Centred. A 1080 px screen with an 800 px dialog gives an x offset of 140.
            canvas.translate((screen.width - window.width) / 2f, (screen.height - window.height) / 2f)
            window.draw(canvas)
            texts.add("Dialog:")
            collectTexts(window, texts)
        }
        // PNG is lossless, and the quality value of 100 is ignored for it.
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "texts.txt").writeText(texts.joinToString("\n"))
        println("Screen: ${activity.javaClass.name} (target/start/screen.png)\n" + texts.joinToString("\n"))
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // Hidden views and their whole subtree add no text. Blank texts are skipped too.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
