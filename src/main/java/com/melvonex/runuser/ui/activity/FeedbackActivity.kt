/*
 * Feedback screen: the submit button shows the loading dialog and launches submitFeedback with the
 * typed text in the lifecycle scope, so the work is cancelled if the screen is destroyed.
 * resetForm hides the dialog again.
 */
package com.melvonex.runuser.ui.activity

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.submitFeedback
import base.BaseActivity
import com.melvonex.runuser.R
import kotlinx.coroutines.launch

/** Sends the typed feedback to the server. */
class FeedbackActivity : BaseActivity() {
    override fun initBinding() {
        setContentView(R.layout.activity_feedback)
        setToolbarTitle(R.string.feedback)
        initToolbar()
        val content = findViewById<EditText>(R.id.et_feedback)
        findViewById<View>(R.id.btn_submit_feedback).setOnClickListener {
            showLoading()
            lifecycleScope.launch { submitFeedback(this@FeedbackActivity, content.text.toString()) }
        }
    }

    /** Ends the sending state. */
    fun resetForm() = hideLoading()
}
