/*
 * Base for the app's screens. onCreate calls initBinding right after super, so subclasses set
 * their content view before their own onCreate code runs. The up button finishes the screen, and a
 * single non-cancelable progress dialog can be shown and hidden.
 */
package base

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog

/**
 * Base of the app's screens: [initBinding] sets the content view from onCreate.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }

    open fun initBinding() {}

    fun setToolbarTitle(@StringRes title: Int) {
        setTitle(title)
    }

    /** Shows the action bar's up button, which closes the screen. */
    fun initToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showLoading() {
        // Only one dialog exists at a time: calling showLoading again while one is shown does
        // nothing.
        if (loadingDialog == null) {
            loadingDialog = AppCompatDialog(this).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
                show()
            }
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroy() {
        // Dismisses a dialog that is still open before the activity is torn down.
        hideLoading()
        super.onDestroy()
    }
}
