/*
 * Shows the user's profile page under an order-center title, bound to a ProfileViewModel.
 * onCreateView inflates the layout and uses the stored user type to decide whether extra items
 * show. It attaches two NavClickHandler instances, keyed 0 and 1, to separate groups of views,
 * then tints the toolbar title. onResume refills the name, id and avatar from the stored user each
 * time the fragment returns to the foreground, and showOrders opens MyOrderActivity at a given
 * page.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.binding.AbstractProfileBinding
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.MyOrderActivity
import core.ContextHolder
import model.ProfileViewModel

class OrderCenterFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this)[ProfileViewModel::class.java] }
    private lateinit var binding: AbstractProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // True only for the exact type "userSub"; every other value hides the items.
        viewModel.showItems.value = ContextHolder.getStorage().userType() == "userSub"

        NavClickHandler(this, 0).also { handler ->
            binding.contentLayout.setOnClickListener(handler)
            binding.logoutButton.setOnClickListener(handler)
            binding.footerLayout.setOnClickListener(handler)
            binding.phoneText.setOnClickListener(handler)
            binding.emailText.setOnClickListener(handler)
            binding.nameText.setOnClickListener(handler)
            binding.idText.setOnClickListener(handler)
            binding.editButton.setOnClickListener(handler)
            binding.cancelButton.setOnClickListener(handler)
            binding.saveButton.setOnClickListener(handler)
        }
        NavClickHandler(this, 1).also { profileItemHandler ->
            binding.birthdayItem.setOnClickListener(profileItemHandler)
            binding.nameItem.setOnClickListener(profileItemHandler)
            binding.addressItem.setOnClickListener(profileItemHandler)
            binding.genderItem.setOnClickListener(profileItemHandler)
            binding.emailItem.setOnClickListener(profileItemHandler)
            binding.phoneItem.setOnClickListener(profileItemHandler)
        }

        binding.toolbar.elevation = 0f
        val title = SpannableString(getString(R.string.my_order_center_title))
        // Spans the whole title, from 0 to its length; the inclusive flags also cover text
        // inserted at either end.
        title.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.im_orange)),
            0, title.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.toolbar.title = title

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ContextHolder.getStorage().getUser()?.let { user ->
            viewModel.name.value = user.username
            viewModel.userId.value = user.id
            // Without an avatar, the previous URL stays in the model.
            if (user.avatar != null) {
                viewModel.avatarUrl.value = user.avatarUrl
            }
            // cardHidden is written only for plain "user" accounts that have not set
            // never_show_nickname_tip; otherwise it keeps its previous value. The mask replaces
            // characters 2 through 5 of mobile, so "0123456789" becomes "01****6789"; replaceRange
            // throws if mobile has fewer than six characters.
            if (ContextHolder.getStorage().userType() == "user" &&
                !ContextHolder.getStorage().preferences.getBoolean("never_show_nickname_tip", false)) {
                // The tip applies while the nickname is still the masked mobile number
                viewModel.cardHidden.value = user.username == user.mobile.replaceRange(2..5, "****")
            }
        }
    }

    fun showOrders(page: Int) {
        val intent = Intent(requireActivity(), MyOrderActivity::class.java)
        intent.putExtra("page", page)
        startActivity(intent)
    }
}
