package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the page in the browser. */
fun openUrl(context: Context, url: String) {
    // Any app that handles ACTION_VIEW for this URI may open it.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
