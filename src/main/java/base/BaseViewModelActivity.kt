package base

import android.os.Bundle

/**
 * A screen with a view model: a loading indicator shows while the view model's loading is true.
 */
abstract class BaseViewModelActivity : BaseActivity() {
    abstract fun getViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null value counts as false and hides the dialog. This observer is removed when the
        // activity is destroyed.
        getViewModel().loading.observe(this) { if (it == true) showLoading() else hideLoading() }
    }
}
