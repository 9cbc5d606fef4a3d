/*
 * Hooks a dialog button once the dialog is shown, choosing the button and handler from kind and
 * casting target to the matching screen type.
 */
package app.activity.tasks

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.fragment.ClickHandler
import app.fragment.UserSubManageFragment
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.UserSubManageActivity

/**
 * target must match kind, an activity for 0 and a fragment otherwise, or onShow throws
 * ClassCastException.
 */
class ManageDialogShowListener(
    val kind: Int,
    val target: Any
) : DialogInterface.OnShowListener {

    // kind 0 wires the positive button of the activity's dialog, any other kind the neutral button of the fragment's dialog
    override fun onShow(dialog: DialogInterface) {
        // AlertDialog buttons can only be fetched after the dialog is shown, and a listener set
        // directly on a button replaces the default click handling that would dismiss the dialog.
        when (kind) {
            0 -> {
                val activity = target as UserSubManageActivity
                val alertDialog = dialog as AlertDialog
                // The name and phone fields are looked up inside the dialog's own view and passed
                // with the activity, the dialog and mode 0.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(
                        DialogClickListener(
                            alertDialog.findViewById<EditText>(R.id.tv_account_name),
                            alertDialog.findViewById<EditText>(R.id.tv_account_phone),
                            activity,
                            alertDialog,
                            0
                        )
                    )
            }

            else -> {
                val fragment = target as UserSubManageFragment
                (dialog as AlertDialog)
                    .getButton(AlertDialog.BUTTON_NEUTRAL)
                    .setOnClickListener(ClickHandler(fragment, 4))
            }
        }
    }
}
