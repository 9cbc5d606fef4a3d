package binding

import android.view.View

/** The views of a screen bound without data binding: its root and the view it shows content in. */
class ViewBindingHolder(val root: View, val kind: Int, val secondary: View)
