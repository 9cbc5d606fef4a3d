/*
 * Wraps the fragment_my_order layout and looks up its pager and tabs once, when the binding is
 * built.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melvonex.runuser.R

/** Tabs over pages (layout fragment_my_order). */
class ViewPagerBinding private constructor(val root: View) {
    val viewPager: ViewPager2 = root.findViewById(R.id.pager)
    val tabLayout: TabLayout = root.findViewById(R.id.tabs)

    companion object {
        // With attachToParent true, inflate returns parent, so root is then the parent view.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ViewPagerBinding(inflater.inflate(R.layout.fragment_my_order, parent, attachToParent))
    }
}
