/*
 * Maps an Android layout resource id and an inflated root view to the data-binding object for that
 * layout, for the layouts listed in the static table. The static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP once at class load, turning each R.layout id into a small local
 * constant. getDataBinder then switches on that constant, checks the root view's tag against the
 * expected "layout/<name>_0" string, and builds the matching binding. Layout ids missing from the
 * table yield null, and collectDependencies supplies the data-binding library's base-adapter
 * mapper as the one other mapper to consult. Most layouts go straight to a binding constructor,
 * while common_list_layout is wired up inline from mapped child views.
 */
package com.melvonex.runuser;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.runuser.ui.widget.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AccountFormBinding;
import app.ui.binding.BindPhoneBinding;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.BalanceDetailBindingImpl;
import app.ui.binding.CouponBindingImpl;
import app.ui.binding.ForgetPasswordBinding;
import app.ui.binding.CancelAccountBinding;
import app.ui.binding.InvitationItemBinding;
import app.ui.binding.UserSubLoginBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.MainHomeBinding;
import app.ui.binding.MapHomeBinding;
import app.ui.binding.MapSearchBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.PaymentBinding;
import app.ui.binding.OrderItemBinding;
import app.ui.binding.NewOrderBinding;
import app.ui.binding.PoiItemBinding;
import app.ui.binding.RewardWorkerBinding;
import app.ui.binding.ProfileFragmentBinding;
import app.ui.binding.ProfileSettingsBinding;
import app.ui.binding.RechargeItemBinding;
import app.ui.binding.RefreshableListBinding;
import app.ui.binding.AgreementBinding;
import app.ui.binding.NewOrderAddressBinding;
import app.ui.binding.UserSubDetailBinding;
import app.ui.binding.RechargeBinding;
import app.ui.binding.SystemMessageItemBinding;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.UserSubItemBinding;

/**
 * Holds no instance fields; every lookup reads the shared static table, which is only written
 * during class initialisation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 31 and serve as switch labels in getDataBinder. Zero is never used as
   * a local id because SparseIntArray.get returns 0 for a missing key, so any positive result
   * means the layout is known.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN2 = 7;

  private static final int LAYOUT_ACTIVITYMY = 8;

  private static final int LAYOUT_ACTIVITYNEWORDER = 9;

  private static final int LAYOUT_ACTIVITYNEWORDERADDRESS = 10;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPAYMENT = 12;

  private static final int LAYOUT_ACTIVITYPROFILE = 13;

  private static final int LAYOUT_ACTIVITYREGISTER = 14;

  private static final int LAYOUT_ACTIVITYUSERSUBDETAIL = 15;

  private static final int LAYOUT_ACTIVITYUSERSUBLOGIN = 16;

  private static final int LAYOUT_COMMONLISTLAYOUT = 17;

  private static final int LAYOUT_DIALOGREWARDWORKER = 18;

  private static final int LAYOUT_FRAGMENTMAIN = 19;

  private static final int LAYOUT_FRAGMENTMY = 20;

  private static final int LAYOUT_FRAGMENTRECHARGE = 21;

  private static final int LAYOUT_FRAGMENTSEARCHADDRESS = 22;

  private static final int LAYOUT_ITEMADDRESS = 23;

  private static final int LAYOUT_ITEMBALANCEDETAIL = 24;

  private static final int LAYOUT_ITEMCOUPON = 25;

  private static final int LAYOUT_ITEMINVITATIONHISTORY = 26;

  private static final int LAYOUT_ITEMMYORDER = 27;

  private static final int LAYOUT_ITEMPOI = 28;

  private static final int LAYOUT_ITEMRECHARGEACTIVITY = 29;

  private static final int LAYOUT_ITEMSYSTEMMESSAGE = 30;

  private static final int LAYOUT_ITEMUSERSUB = 31;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The array is public
   * and mutable, so a put from elsewhere would change what getDataBinder recognises. The initial
   * capacity is only a sizing hint and does not limit the number of entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once when the class is initialised, so the table is complete before any method can read
    // it. If two layouts shared a resource id, the later put would overwrite the earlier one,
    // since SparseIntArray keeps one value per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_order, LAYOUT_ACTIVITYNEWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_order_address, LAYOUT_ACTIVITYNEWORDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_sub_detail, LAYOUT_ACTIVITYUSERSUBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_sub_login, LAYOUT_ACTIVITYUSERSUBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_layout, LAYOUT_COMMONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_worker, LAYOUT_DIALOGREWARDWORKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_address, LAYOUT_FRAGMENTSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_detail, LAYOUT_ITEMBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invitation_history, LAYOUT_ITEMINVITATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_order, LAYOUT_ITEMMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poi, LAYOUT_ITEMPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_activity, LAYOUT_ITEMRECHARGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_message, LAYOUT_ITEMSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_sub, LAYOUT_ITEMUSERSUB);
  }

  /**
   * Returns a one-element list holding the library's base-adapter mapper, so layouts known to that
   * mapper can be resolved alongside these. A new list and a new mapper are built on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single-root layout. An unknown layout id returns null. A known id
   * with a null tag throws RuntimeException, and a tag that differs from the expected string
   * throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // For example, R.layout.activity_login maps to 6 and so reaches the LAYOUT_ACTIVITYLOGIN case,
    // while an id that was never put in the static block reads as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the marker data binding places on a layout's root, in the form
      // "layout/<name>_0". It is read only after the id is known, so views of unknown layouts are
      // never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Because equals is called on the literal, a tag
      // that is not a String just fails the match and reaches the throw rather than causing a
      // ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if("layout/activity_agreement_0".equals(tag)) {
            return new AgreementBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if("layout/activity_bind_phone_0".equals(tag)) {
            return new BindPhoneBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELACCOUNT: {
          if("layout/activity_cancel_account_0".equals(tag)) {
            return new CancelAccountBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if("layout/activity_forget_password_0".equals(tag)) {
            return new ForgetPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Binding class names need not follow the layout name. Here activity_main2 yields
        // MainHomeBinding, and further down activity_register yields AccountFormBinding.
        case  LAYOUT_ACTIVITYMAIN2: {
          if("layout/activity_main2_0".equals(tag)) {
            return new MainHomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWORDER: {
          if("layout/activity_new_order_0".equals(tag)) {
            return new NewOrderBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_new_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWORDERADDRESS: {
          if("layout/activity_new_order_address_0".equals(tag)) {
            return new NewOrderAddressBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_new_order_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if("layout/activity_order_detail_0".equals(tag)) {
            return new OrderDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if("layout/activity_payment_0".equals(tag)) {
            return new PaymentBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ProfileSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new AccountFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSUBDETAIL: {
          if("layout/activity_user_sub_detail_0".equals(tag)) {
            return new UserSubDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_user_sub_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSUBLOGIN: {
          if("layout/activity_user_sub_login_0".equals(tag)) {
            return new UserSubLoginBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_user_sub_login is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLISTLAYOUT: {
          if("layout/common_list_layout_0".equals(tag)) {
            // mapBindings walks the view tree and fills a five-slot array, placing each view whose
            // id appears in RefreshableListBinding.viewIdToIndex at that index. The slot numbers
            // in the casts below depend on that table.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, RefreshableListBinding.viewIdToIndex);
            // The image and text views are only type-checked here.
            ImageView imageView = (ImageView) bindings[3];
            // Each cast throws ClassCastException if the view found for that slot has a different
            // type, so changing a view's type in the layout also requires changing its cast here.
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
            XRecyclerView recyclerView = (XRecyclerView) bindings[1];
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[0];
            TextView textView = (TextView) bindings[4];
            // Only the root, the constraint layout, the recycler view and the refresh layout are
            // passed to the constructor. The image and text views go no further than their casts.
            RefreshableListBinding binding = new RefreshableListBinding(view, constraintLayout, recyclerView, refreshLayout);
            // The value -1L sets all 64 dirty bits while the child tags are cleared below.
            binding.dirtyFlags = -1L;
            // Clears any tag on the three child views the binding holds, leaving the root's tag to
            // be replaced by setRootTag next.
            binding.rootLayout.setTag(null);
            binding.recyclerView.setTag(null);
            binding.refreshLayout.setTag(null);
            // Tags the root view with its binding.
            binding.setRootTag(view);
            // The dirty flags are then narrowed to the single value 8L (binary 1000, bit 3). The
            // write happens under the binding's own monitor, so threads that lock the binding
            // before touching dirtyFlags see this value.
            synchronized (binding) {
              binding.dirtyFlags = 8L;
            }
            // requestRebind asks for the binding pass that reads the dirty bits. It comes after
            // the flags are set so that the pass sees 8L and not the earlier -1L.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for common_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDWORKER: {
          if("layout/dialog_reward_worker_0".equals(tag)) {
            return new RewardWorkerBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_worker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new MapHomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if("layout/fragment_my_0".equals(tag)) {
            return new ProfileFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if("layout/fragment_recharge_0".equals(tag)) {
            return new RechargeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHADDRESS: {
          if("layout/fragment_search_address_0".equals(tag)) {
            return new MapSearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if("layout/item_address_0".equals(tag)) {
            return new AddressItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALANCEDETAIL: {
          if("layout/item_balance_detail_0".equals(tag)) {
            return new BalanceDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_balance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if("layout/item_coupon_0".equals(tag)) {
            return new CouponBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITATIONHISTORY: {
          if("layout/item_invitation_history_0".equals(tag)) {
            return new InvitationItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_invitation_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYORDER: {
          if("layout/item_my_order_0".equals(tag)) {
            return new OrderItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOI: {
          if("layout/item_poi_0".equals(tag)) {
            return new PoiItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEACTIVITY: {
          if("layout/item_recharge_activity_0".equals(tag)) {
            return new RechargeItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMESSAGE: {
          if("layout/item_system_message_0".equals(tag)) {
            return new SystemMessageItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSUB: {
          if("layout/item_user_sub_0".equals(tag)) {
            return new UserSubItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_user_sub is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every known case either returns or throws. A
    // null result tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Meant for layouts whose binding spans several root views. No entry here has such a binding, so
   * for every input this method either returns null or throws for a known layout whose first view
   * has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinderForViews(View[] views, int layoutId) {
    // An empty array returns null before the lookup, which also keeps views[0] below from indexing
    // out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
          throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts alike end here with null once the tag check has passed.
    return null;
  }
}
