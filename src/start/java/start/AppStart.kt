package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.FakeServer
import java.io.File

/**
 * The app's start (`mvn -B -Pstart test`), with Robolectric in the system's part: the application is
 * created from the manifest, the launcher intent starts the launcher activity, each activity that a
 * screen starts is started in turn, and a finished screen returns to the one below it. The server
 * stand-in (stubs/server) runs on this machine and the app is pointed at it; the device has granted
 * the app's permissions and has a location fix (`-Damap.location=longitude,latitude`). A person's
 * input can be given as steps (`-Dsteps="tap:我的;type:name_layout=13800000000;back"`): `tap:X` taps
 * the shown view whose id name or text is X, `type:X=T` types T into it (or into the text field inside
 * it; `{captcha}` is the picture code shown, `{sms:<mobile>}` the last SMS code sent to that mobile),
 * `back` presses Back; a showing dialog takes the steps before the screen under it. The screen
 * left showing is saved as target/start/screen.png, its visible texts in target/start/texts.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStart {
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** The screen that started each screen for a result, which it gets when that screen finishes. */
    private val resultTo = HashMap<ActivityController<out Activity>, Activity>()

    private val server = FakeServer()

    @Test
    fun start() {
        System.setProperty("api_base_url", server.start())
        if (System.getProperty("amap.location") == null) System.setProperty("amap.location", "116.3975,39.9087")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.POST_NOTIFICATIONS"
        )
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val shown = dialog?.window?.decorView ?: top().window.decorView
            when {
                step == "back" -> top().onBackPressed()
                step.startsWith("tap:") -> {
                    // As a touch would, the tap reaches the nearest clickable view under it.
                    var view = find(shown, step.removePrefix("tap:"))!!
                    while (!view.isClickable && view.parent is View) view = view.parent as View
                    view.performClick()
                }
                step.startsWith("type:") -> {
                    val (name, typed) = step.removePrefix("type:").split('=', limit = 2)
                    // The device shows the picture code and receives the SMS code: {captcha}, {sms:<mobile>}.
                    val text = typed.replace("{captcha}", server.state.captchas.values.lastOrNull() ?: "")
                        .replace(Regex("\\{sms:(\\d+)\\}")) { server.smsCode(it.groupValues[1]) ?: "" }
                    (findEdit(find(shown, name)!!) as EditText).setText(text)
                }
                else -> error("Unknown step: $step")
            }
            settle()
            ShadowToast.getTextOfLatestToast()?.let { println("Toast after $step: $it") }
            ShadowToast.reset()
        }
        save(top())
    }

    private fun top(): Activity = stack.last().get()

    private fun launch(intent: Intent) {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(activityClass, intent).setup())
        settle()
    }

    /** Runs what is queued, then starts what the screens started and drops finished screens. */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        for (controller in stack.toList()) {
            val activity = controller.get()
            val forResult = shadowOf(activity).nextStartedActivityForResult
            val started = shadowOf(activity).nextStartedActivity
            if (activity.isFinishing) {
                controller.pause().stop().destroy()
                stack.remove(controller)
                resultTo.remove(controller)?.let {
                    shadowOf(it).receiveResult(controller.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                }
            }
            if (started?.component != null) {
                launch(started)
                if (forResult != null) resultTo[stack.last()] = activity
            }
        }
        if (stack.isNotEmpty()) stack.last().resume()
    }

    private fun find(view: View, key: String): View? {
        if (!view.isShown) return null
        val idName = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (idName == key || (view is TextView && view.text.toString() == key)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), key)?.let { return it }
        return null
    }

    /** The view itself if it is a text field, else the first text field inside it. */
    private fun findEdit(view: View): View? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findEdit(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun save(activity: Activity) {
        val screen = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(screen, texts)
        File(out, "texts.txt").writeText(texts.joinToString("\n"))
        println("Screen: ${activity.javaClass.name} (target/start/screen.png)\n" + texts.joinToString("\n"))
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
