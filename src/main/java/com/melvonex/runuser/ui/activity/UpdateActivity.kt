/*
 * Keeps the status text and progress bar in Binding. Once created, it launches downloadUpdateJob
 * in the lifecycle scope with the intent's hash, so the job stops when the screen is destroyed.
 */
package com.melvonex.runuser.ui.activity

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.downloadUpdateJob
import base.BaseActivity
import com.melvonex.runuser.R
import kotlinx.coroutines.launch

/** Opened from the "update ready" notification: checks the downloaded package and installs it. */
class UpdateActivity : BaseActivity() {
    class Binding(val tvStatus: TextView, val progressBar: ProgressBar)

    lateinit var binding: Binding

    override fun initBinding() {
        setContentView(R.layout.activity_update)
        binding = Binding(findViewById(R.id.tv_status), findViewById(R.id.progress_bar))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing hash extra is passed as an empty string.
        lifecycleScope.launch { downloadUpdateJob(intent.getStringExtra("hash") ?: "") }
    }
}
