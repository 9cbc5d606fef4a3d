package com.melvonex.runuser.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.RechargeActivity
import f1.ContextHolder
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.ui.binding.AbstractRefreshListBinding
import app.activity.tasks.LinkSpan
import app.ui.adapter.RunAdapter
import r3.CountdownTimer
import z3.SearchViewModel

class RechargeFragment : CountdownTimer() {
    private lateinit var binding: AbstractRefreshListBinding

    private val viewModel: SearchViewModel by lazy { ViewModelProvider(this).get(SearchViewModel::class.java) }

    private val items: ArrayList<RechargeActivity> = ArrayList()

    private var loaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.ac_recharge,
            container,
            false)
        binding.lifecycleOwner = this

        binding.setViewModel(viewModel)

        // Must run before the onResume check, which loads activities only when this flag is false.
        viewModel.isSubUser.j(ContextHolder.currentUser().userType() == "userSub")

        // Pull-to-refresh stays off; loading happens once, in onResume.
        binding.swipeRefreshLayout.setEnabled(false)
        binding.listView.setLayoutManager(GridLayoutManager(requireContext(), 1))
        binding.listView.setAdapter(RunAdapter(3).apply {
            setOnItemClickListener { item: RechargeActivity ->
                viewModel.selectedActivity.j(item)
            }
        })

        val spannable = SpannableString(getString(2131886310))
        // Characters 7 up to but not including 13 of the string become a clickable link, so the
        // string must be at least 13 characters long.
        spannable.setSpan(LinkSpan(2, this), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.selectAllBox.setText(spannable)
        // Without LinkMovementMethod the span would draw but never receive clicks.
        binding.selectAllBox.setMovementMethod(LinkMovementMethod.getInstance())

        binding.checkAllButton.setOnClickListener {
            // Toggles the flag, and a null value counts as false, so the first tap from unset sets
            // it to true.
            viewModel.isSubUser.j(viewModel.isSubUser.d() != true)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The loaded flag makes the load happen at most once per fragment instance, even across
        // repeated resumes. Sub-users never load.
        if (!loaded && viewModel.isSubUser.d() == false) {
            loaded = true

            // If launchTime is not positive, no fetch happens and a single placeholder activity
            // with zero fields is shown instead.
            if (App.launchTime > 0) {
                viewModel.loading.j(true)

                lifecycleScope.launch {
                    val activities = viewModel.fetchRechargeActivities()

                    // Loading is cleared before the result is checked, so a null result still ends
                    // the spinner.
                    viewModel.loading.j(false)

                    if (activities != null) {
                        items.addAll(activities)
                    }

                    // The same list instance is posted every time, and a null fetch leaves it
                    // empty.
                    viewModel.rechargeActivities.j(items)
                }
            } else {
                items.add(RechargeActivity(DEFAULT_VALUE.toLong(),
                    DEFAULT_VALUE.toLong(),
                    BigDecimal.ZERO,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE.toLong(),
                    BigDecimal.ZERO))

                viewModel.rechargeActivities.j(items)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
