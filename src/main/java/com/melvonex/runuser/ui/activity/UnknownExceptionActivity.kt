/*
 * Shows the stack trace text passed in the launching intent's "stack_trace" extra on a scrolling
 * screen, and ends the whole app process when the screen is destroyed.
 */
package com.melvonex.runuser.ui.activity

import binding.ViewBindingHolder
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.melvonex.runuser.R
import base.BaseActivity
import kotlin.system.exitProcess

class UnknownExceptionActivity : BaseActivity() {
    lateinit var binding: ViewBindingHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_unknown_exception, null, false)
        val textView = view.findViewById<TextView?>(R.id.tv_stack_trace)
        // A layout without tv_stack_trace fails at once, with the resource name in the message.
        if (textView == null) {
            val resourceName = view.resources.getResourceName(R.id.tv_stack_trace)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the layout's root is a ScrollView; any other root throws
        // ClassCastException.
        val root = view as ScrollView
        binding = ViewBindingHolder(root, 28, textView)
        setContentView(root)
        // This is null when the launcher sent no extra, and the text is then left empty.
        val stackTrace = intent.getStringExtra("stack_trace")
        (binding.secondary as TextView).text = stackTrace
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kill the process so the app restarts cleanly after an unhandled exception
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
