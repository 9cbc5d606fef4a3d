/*
 * Static helpers, exposed to Java through @JvmStatic, that set a view's visibility, enabled state,
 * recycler list, image and date text from bound values. Visibility maps only to VISIBLE or GONE,
 * so a hidden view takes no layout space, and setGone simply inverts its flag into setVisible. The
 * date helpers share two fixed formatters and turn a null time into an empty string, which
 * setDateText then shows as blank text.
 */
package adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ListDataAdapter
import com.bumptech.glide.Glide
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The app's own binding adapters (the androidx ones are in androidx.databinding.adapters). */
object BindingAdapters {
    /**
     * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every call.
     */
    private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setGone(view: View, gone: Boolean) = setVisible(view, !gone)

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /** Hands the list to the recycler's adapter; a null list shows as empty. */
    @JvmStatic
    fun setItems(view: RecyclerView, items: List<*>?) {
        (view.adapter as? ListDataAdapter)?.setItems(items ?: emptyList<Any>())
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        // The placeholder also serves as the error drawable, so a failed load shows the same image
        // as the wait.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    fun setDateText(view: TextView, time: LocalDateTime?) {
        view.text = formatDateTime(time)
    }

    @JvmStatic
    fun formatDate(time: LocalDateTime?): String = time?.format(DATE) ?: ""

    @JvmStatic
    fun formatDateTime(time: LocalDateTime?): String = time?.format(DATE_TIME) ?: ""
}
