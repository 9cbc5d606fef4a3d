package dialog

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import api.Api
import app.activity.tasks.DialogClickListener
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvonex.runuser.R
import kotlin.jvm.internal.Ref
import java.util.UUID

/**
 * Asks for the picture code of a new captcha id (tap the picture for another one), then hands the
 * id and the typed code to [callback]; a blank code keeps the dialog open.
 */
fun verifyCaptcha(activity: Activity, callback: (String, String) -> Any?) {
    val view = activity.layoutInflater.inflate(R.layout.dialog_captcha, null)
    val image = view.findViewById<ImageView>(R.id.captcha_image)
    // Shared with the OK button's listener, which gets this holder rather than a string, so it
    // sees the id of the picture now shown, not the first one.
    val rid = Ref.ObjectRef<String>()
    // Each load makes a fresh random id, so every tap on the picture asks for a new captcha and
    // replaces the id to be sent.
    val load = {
        rid.element = UUID.randomUUID().toString()
        Glide.with(activity).load(Api.instance.baseUrl() + "app/captcha?rid=" + rid.element).into(image)
    }
    load()
    image.setOnClickListener { load() }
    val dialog = MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.enter_captcha_hint)
        .setView(view)
        .setPositiveButton(android.R.string.ok, null)
        .setNegativeButton(android.R.string.cancel, null)
        .show()
    // Set after show() because getButton returns null before that; a listener set this way does
    // not close the dialog by itself.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setOnClickListener(DialogClickListener(view.findViewById(R.id.captcha_input), callback, rid, dialog, 1))
}
