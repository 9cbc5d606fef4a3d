/*
 * Common fragment base for the app; it adds nothing to Fragment.
 */
package base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
