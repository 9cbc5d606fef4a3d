package app.pricing.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvonex.runuser.R

/** The price breakdown sheet: [items] line by line; [showRules] reveals the button to the city's pricing rules. */
fun showPricingBreakdownDialog(context: Context, items: ArrayList<PricingItem>, showRules: Boolean, regionId: Long, regionName: String) {
    BottomSheetDialog(context).apply {
        setContentView(R.layout.dialog_pricing_breakdown)
        // The contents are filled in once the sheet is shown.
        setOnShowListener(RegionDialogShowListener(this, context, items, showRules, regionId, regionName))
        show()
    }
}

/** A prompt to edit one text ([inputType] of the EditText) starting from [default]; OK hands the text to [callback]. */
fun editContext(context: Context, title: String, default: String, inputType: Int, callback: (String) -> Any?) {
    AlertDialog.Builder(context).setTitle(title).setView(R.layout.dialog_input)
        .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null)
        .create().apply {
            // Set before show() so the listener runs on the first show.
            setOnShowListener(InputDialogShowListener(this, default, inputType, callback))
            show()
        }
}
