/*
 * Lists recharge offers in one column, lets the user pick one, and creates a recharge order for
 * the pick. onCreateView binds the layout to RechargeViewModel and sets isSubUser from the stored
 * user type. onResume reads that flag and loads the offers once, for non-sub users only. The
 * fragment's items list is shared by the load, which fills it and publishes it as viewModel.items,
 * and by the row click handler, which marks a selection in it and copies it to
 * viewModel.selectedActivity. The pay button reads that selection.
 */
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
import core.ContextHolder
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.ui.binding.RechargeBindingBase
import app.activity.tasks.LinkClickableSpan
import app.fragment.createRechargeOrder
import app.ui.adapter.RunAdapter
import base.BaseFragment
import model.RechargeViewModel

class RechargeFragment : BaseFragment() {
    private lateinit var binding: RechargeBindingBase

    val viewModel: RechargeViewModel by lazy { ViewModelProvider(this).get(RechargeViewModel::class.java) }

    /**
     * The click handler indexes this list by adapter position, so rows must keep this list's
     * order.
     */
    private val items: ArrayList<RechargeActivity> = ArrayList()

    /**
     * Set before the fetch starts, so a fetch that returns null is not retried while this fragment
     * instance lives.
     */
    private var loaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_recharge,
            container,
            false)
        binding.lifecycleOwner = this

        binding.viewModel = viewModel

        // Any other user type, including null, counts as not a sub user.
        viewModel.isSubUser.value = ContextHolder.getStorage().userType() == "userSub"

        binding.refreshLayout.setEnabled(false)
        binding.listView.setLayoutManager(GridLayoutManager(requireContext(), 1))
        binding.listView.setAdapter(RunAdapter(3).apply {
            setOnItemClickListener { _, position ->
                // The chosen offer is marked in its row as well as in the view model.
                this@RechargeFragment.items.forEachIndexed { i, item -> item.selected = i == position }
                notifyDataSetChanged()
                // For example, clicking position 2 leaves only item 2 selected, and
                // notifyDataSetChanged redraws the row that was selected before.
                viewModel.selectedActivity.value = this@RechargeFragment.items[position]
            }
        })

        val spannable = SpannableString(getString(R.string.recharge_agreement_check))
        // setSpan throws if the string is shorter than 13 characters, so every translation must
        // keep the link text at characters 7 to 12.
        spannable.setSpan(LinkClickableSpan(requireContext(), 2), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.selectAllBox.setText(spannable)
        // Without LinkMovementMethod the clickable span receives no taps.
        binding.selectAllBox.setMovementMethod(LinkMovementMethod.getInstance())

        binding.checkAllButton.setOnClickListener {
            // Pays for the chosen offer: its amount, or the amount typed for the self-input offer (id 0).
            val item = viewModel.selectedActivity.value ?: return@setOnClickListener
            viewModel.loading.value = true
            // For id 0, an input of "12.5" pays 12.5, while empty or unparsable input pays
            // BigDecimal.ZERO. Any other id pays item.amount.
            createRechargeOrder(App.regionId, item.id,
                if (item.id == 0L) viewModel.inputText.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO else item.amount)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Comparing with false also skips loading while isSubUser is still null.
        if (!loaded && viewModel.isSubUser.value == false) {
            loaded = true

            // If regionId is not positive, no fetch happens and a single placeholder activity
            // with zero fields is shown instead.
            if (App.regionId > 0) {
                viewModel.loading.value = true

                // The coroutine is cancelled if the fragment's lifecycle is destroyed before the
                // fetch returns.
                lifecycleScope.launch {
                    val activities = viewModel.fetchRechargeActivities()

                    // Loading is cleared whether or not the fetch returned data.
                    viewModel.loading.value = false

                    if (activities != null) {
                        items.addAll(activities)
                    }

                    // A null result still publishes the list, which is then empty.
                    viewModel.items.value = items
                }
            } else {
                // The placeholder's id of 0 matches the self-input check in the pay button, so
                // paying with it uses the typed amount.
                items.add(RechargeActivity(DEFAULT_VALUE.toLong(),
                    DEFAULT_VALUE.toLong(),
                    BigDecimal.ZERO,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE.toLong(),
                    BigDecimal.ZERO))

                viewModel.items.value = items
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
