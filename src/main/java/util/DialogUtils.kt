/*
 * Shared dialog helpers: a Material confirm dialog with optional cancel handling, and a way to
 * open a bottom sheet fully expanded.
 */
package util

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogUtils {
    /** A confirm dialog: OK runs [onConfirm], Cancel runs [onCancel] if given. */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)?,
        cancelable: Boolean
    ) {
        // Each button runs its lambda and then closes the dialog. When cancelable is true, Back or
        // a touch outside closes the dialog without running onCancel.
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel?.invoke() }
            .show()
    }

    /** Shows a bottom sheet fully expanded. */
    @JvmStatic
    fun setupDialog(dialog: BottomSheetDialog) {
        // Setting the expanded state skips the collapsed peek height the sheet would otherwise
        // open at.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
