/*
 * Builds, on demand, whichever value the selector chosen at construction names, working on the
 * single stored argument. Selectors 0 to 19 fetch a view model of a fixed class through an
 * ActivityBinding made from the argument, cast to a specific activity, fragment or store owner.
 * Selectors 20 and 21 yield an iterator, 22 to 26 wrap reflection data, 27 hashes a map, and 28
 * reads annotations. Any other selector runs the initializer held in a JvmBuiltInsHolder and then
 * clears it. SavedStateHandlesProvider builds one with selector 0 and reads it lazily.
 */
package androidx.lifecycle;

import reflect.KClassData;
import reflect.KClassSource;
import reflect.KFunctionData;
import reflect.KFunctionSource;
import reflect.KPropertyData;
import reflect.KPropertySource;
import reflect.ReflectResults;
import reflect.ReflectSource;
import reflect.ReflectType;
import reflect.TypeParameterHolder;

import app.action.ActionCallback;
import app.fragment.AddressHistoryFragment;
import app.fragment.BalanceDetailFragment;
import app.fragment.FilterFragment;
import app.fragment.OrderListFragment;
import app.tasks.ActivityBinding;
import app.util.Checks;
import app.util.CoroutineHelper;
import app.viewmodel.AddressHistoryViewModel;
import app.viewmodel.BalanceDetailViewModel;
import app.viewmodel.OrderListViewModel;
import app.viewmodel.SearchViewModel;
import builtins.BuiltInsInstance;
import builtins.JvmBuiltInsHolder;
import collections.CollectionUtils;
import com.melvonex.runuser.ui.activity.AgreementActivity;
import com.melvonex.runuser.ui.activity.BindPhoneActivity;
import com.melvonex.runuser.ui.activity.CancelAccountActivity;
import com.melvonex.runuser.ui.activity.ChangePasswordActivity;
import com.melvonex.runuser.ui.activity.CouponActivity;
import com.melvonex.runuser.ui.activity.InvitationHistoryActivity;
import com.melvonex.runuser.ui.activity.LoginActivity;
import com.melvonex.runuser.ui.activity.Main2Activity;
import com.melvonex.runuser.ui.activity.NewOrderAddressActivity;
import com.melvonex.runuser.ui.activity.NotificationActivity;
import com.melvonex.runuser.ui.activity.PaymentActivity;
import com.melvonex.runuser.ui.activity.ProfileActivity;
import com.melvonex.runuser.ui.activity.UserSubLoginActivity;
import com.melvonex.runuser.ui.activity.UserSubManageActivity;
import com.melvonex.runuser.ui.fragment.RechargeFragment;
import descriptors.DescriptorHolder;
import factory.ViewModelInitializer;
import functions.AbstractLambda;
import keys.DescriptorKeys;
import typeinfo.TypeDescriptor;
import types.ResolvedType;
import viewmodel.ChangePasswordViewModel;
import viewmodel.InvitationHistoryViewModel;
import viewmodel.AgreementViewModel;
import viewmodel.CancelAccountViewModel;
import viewmodel.BindPhoneViewModel;
import viewmodel.LoginViewModel;
import viewmodel.ProfileSettingsViewModel;
import viewmodel.UserSubLoginViewModel;
import viewmodel.CouponViewModel;
import viewmodel.NewOrderAddressViewModel;
import viewmodel.PageViewModel;
import viewmodel.PaymentViewModel;
import viewmodel.NotificationViewModel;
import viewmodel.UserSubManageViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class LazyViewModelProvider extends AbstractLambda implements ActionCallback {
    /**
     * Chooses the branch taken by invoke; values 0 to 28 have their own case, and anything else
     * reaches the default branch.
     */
    public final int selector;
    /**
     * Cast to a different type in each branch, so it must match what the selector expects or
     * invoke throws ClassCastException.
     */
    public final Object argument;

    public LazyViewModelProvider(int selector, Object argument) {
        super(0);
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Only case 27 uses this, as the running sum of entry hashes.
        int i = 0;
        // Only cases 20 and 21 use this.
        Iterator it;
        int selector = this.selector;
        Object obj = this.argument;
        switch (selector) {
            case 0:
                // The owner is null-checked before use, so a null argument fails here and not
                // inside ActivityBinding.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) obj;
                Checks.checkNotNullParameter(viewModelStoreOwner, "<this>");
                // Unlike the other view model cases, this one passes an explicit initializer and
                // asks for the instance under a fixed string key rather than by class alone.
                return (SavedStateHandlesVM) new ActivityBinding(viewModelStoreOwner, new ViewModelInitializer(0)).get(SavedStateHandlesVM.class, "androidx.lifecycle.internal.SavedStateHandlesVM");
            case 1:
                // Cases 1 to 19 share one pattern: wrap the owner in an ActivityBinding and
                // request the view model class; the owner cast and the result cast must both match
                // the case.
                return (AgreementViewModel) new ActivityBinding((AgreementActivity) obj).get(AgreementViewModel.class);
            case 2:
                return (BindPhoneViewModel) new ActivityBinding((BindPhoneActivity) obj).get(BindPhoneViewModel.class);
            case 3:
                return (CancelAccountViewModel) new ActivityBinding((CancelAccountActivity) obj).get(CancelAccountViewModel.class);
            case 4:
                return (ChangePasswordViewModel) new ActivityBinding((ChangePasswordActivity) obj).get(ChangePasswordViewModel.class);
            case 5:
                return (CouponViewModel) new ActivityBinding((CouponActivity) obj).get(CouponViewModel.class);
            case 6:
                return (InvitationHistoryViewModel) new ActivityBinding((InvitationHistoryActivity) obj).get(InvitationHistoryViewModel.class);
            case 7:
                return (LoginViewModel) new ActivityBinding((LoginActivity) obj).get(LoginViewModel.class);
            case 8:
                return (PageViewModel) new ActivityBinding((Main2Activity) obj).get(PageViewModel.class);
            case 9:
                return (NewOrderAddressViewModel) new ActivityBinding((NewOrderAddressActivity) obj).get(NewOrderAddressViewModel.class);
            case 10:
                return (NotificationViewModel) new ActivityBinding((NotificationActivity) obj).get(NotificationViewModel.class);
            case 11:
                return (PaymentViewModel) new ActivityBinding((PaymentActivity) obj).get(PaymentViewModel.class);
            case 12:
                return (ProfileSettingsViewModel) new ActivityBinding((ProfileActivity) obj).get(ProfileSettingsViewModel.class);
            case 13:
                return (UserSubLoginViewModel) new ActivityBinding((UserSubLoginActivity) obj).get(UserSubLoginViewModel.class);
            case 14:
                return (UserSubManageViewModel) new ActivityBinding((UserSubManageActivity) obj).get(UserSubManageViewModel.class);
            case 15:
                return (BalanceDetailViewModel) new ActivityBinding((BalanceDetailFragment) obj).get(BalanceDetailViewModel.class);
            case 16:
                return (AddressHistoryViewModel) new ActivityBinding((AddressHistoryFragment) obj).get(AddressHistoryViewModel.class);
            case 17:
                return (OrderListViewModel) new ActivityBinding((OrderListFragment) obj).get(OrderListViewModel.class);
            case 18:
                return (SearchViewModel) new ActivityBinding((RechargeFragment) obj).get(SearchViewModel.class);
            case 19:
                return (app.viewmodel.FilterViewModel) new ActivityBinding((FilterFragment) obj).get(app.viewmodel.FilterViewModel.class);
            case 20:
                // The inner switch tests the same selector again, so in case 20 it always takes
                // the array branch.
                switch (selector) {
                    case 20:
                        // Views the array through CoroutineHelper.asList and stores the result as
                        // the iterator.
                        it = CoroutineHelper.asList((Object[]) obj);
                        break;
                    default:
                        it = ((Iterable) obj).iterator();
                        break;
                }
                return it;
            case 21:
                // With selector 21, neither inner label matches, so the default branch runs; for
                // example, a List argument returns list.iterator().
                switch (selector) {
                    case 20:
                        it = CoroutineHelper.asList((Object[]) obj);
                        break;
                    default:
                        it = ((Iterable) obj).iterator();
                        break;
                }
                return it;
            case 22:
                // Resolves the source first and hands whatever it returns to ReflectResults.wrap.
                return ReflectResults.wrap(((ReflectSource) obj).resolve());
            case 23:
                return new KClassData((KClassSource) obj);
            case 24:
                return new KFunctionData((KFunctionSource) obj);
            case 25:
                return new KPropertyData((KPropertySource) obj);
            case 26:
                // Converts each upper bound of the type parameter into a ReflectType with a null
                // second argument, keeping the bounds' order; no bounds give an empty list.
                Iterable upperBounds = ((TypeParameterHolder) obj).descriptor.getUpperBounds();
                Checks.checkNotNullExpressionValue(upperBounds, "descriptor.upperBounds");
                // The list is presized from the iterable's size when CollectionUtils can tell it,
                // which only saves regrowth.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(upperBounds));
                for (ResolvedType type : (Iterable<ResolvedType>) upperBounds) {
                    arrayList.add(new ReflectType(type, null));
                }
                return arrayList;
            case 27:
                // Sums, over all entries, the key's String hash times 127 XORed with the value's
                // hash; addition makes the total independent of iteration order, and overflow
                // wraps silently. An empty map gives 0.
                Iterator<?> entries = ((Map) obj).entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    // Keys must be Strings, or the cast throws.
                    int keyHash = ((String) entry.getKey()).hashCode() * 127;
                    Object value = entry.getValue();
                    // Arrays are hashed by content through the matching Arrays.hashCode overload,
                    // so equal arrays give equal hashes. A null value throws NullPointerException
                    // at value.hashCode(). Example: key "a" (hash 97) with Integer 5 gives 97*127
                    // = 12319, and 12319 ^ 5 = 12314.
                    int hashCode = value instanceof boolean[] ? Arrays.hashCode((boolean[]) value) : value instanceof char[] ? Arrays.hashCode((char[]) value) : value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value instanceof short[] ? Arrays.hashCode((short[]) value) : value instanceof int[] ? Arrays.hashCode((int[]) value) : value instanceof float[] ? Arrays.hashCode((float[]) value) : value instanceof long[] ? Arrays.hashCode((long[]) value) : value instanceof double[] ? Arrays.hashCode((double[]) value) : value instanceof Object[] ? Arrays.hashCode((Object[]) value) : value.hashCode();
                    i += keyHash ^ hashCode;
                }
                return Integer.valueOf(i);
            case 28:
                // Looks up the ANNOTATIONS entry in the holder and returns the value field of the
                // descriptor stored there.
                return ((TypeDescriptor) ((DescriptorHolder) obj).get(DescriptorKeys.ANNOTATIONS)).value;
            default:
                JvmBuiltInsHolder jvmBuiltInsHolder = (JvmBuiltInsHolder) obj;
                // The initializer is single use; a null one means it was already run or never set.
                ActionCallback initializer = jvmBuiltInsHolder.initializer;
                if (initializer == null) {
                    throw new AssertionError("JvmBuiltins instance has not been initialized properly");
                }
                BuiltInsInstance result = (BuiltInsInstance) initializer.invoke();
                // Cleared only after invoke returns, so a call that throws leaves the initializer
                // in place for another try, while a second call after success throws
                // AssertionError.
                jvmBuiltInsHolder.initializer = null;
                return result;
        }
    }
}
