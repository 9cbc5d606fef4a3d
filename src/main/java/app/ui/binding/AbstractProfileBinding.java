/*
 * Holds the view model and view references for the profile screen. It keeps a public
 * ProfileViewModel and final references to twenty views: four buttons, an avatar image, two
 * layouts, six setting items, six text views and a toolbar. ProfileFragmentBinding casts each view
 * from its mapped slot array and passes them here in parameter order. Only some of them are later
 * written by binding expressions, such as the avatar, the phone and gender items and two text
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melvonex.runuser.ui.widget.CustomSettingItem;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.ViewDataBinding;
import model.ProfileViewModel;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    /**
     * Read once per executeBindings pass in ProfileFragmentBinding; when it is null, every
     * observed value there becomes null or false.
     */
    public ProfileViewModel viewModel;

    public final MaterialButton editButton;

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public final MaterialButton logoutButton;

    public final CircleImageView avatarView;

    public final ConstraintLayout contentLayout;

    public final LinearLayout footerLayout;

    public final CustomSettingItem nameItem;

    public final CustomSettingItem emailItem;

    public final CustomSettingItem phoneItem;

    public final CustomSettingItem addressItem;

    public final CustomSettingItem genderItem;

    public final CustomSettingItem birthdayItem;

    public final TextView idText;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final TextView addressText;

    public final TextView birthdayText;

    public final MaterialToolbar toolbar;

    public AbstractProfileBinding(View root, MaterialButton editButton, MaterialButton saveButton, MaterialButton cancelButton, MaterialButton logoutButton, CircleImageView avatarView, ConstraintLayout contentLayout, LinearLayout footerLayout, CustomSettingItem nameItem, CustomSettingItem emailItem, CustomSettingItem phoneItem, CustomSettingItem addressItem, CustomSettingItem genderItem, CustomSettingItem birthdayItem, TextView idText, TextView nameText, TextView emailText, TextView phoneText, TextView addressText, TextView birthdayText, MaterialToolbar toolbar) {
        // The 5 equals the number of LiveData slots, 0 to 4, that ProfileFragmentBinding
        // registers: avatar URL, name, show-items flag, user id and card-hidden flag. Each view
        // field is assigned once here and, being final, is never replaced.
        super(5, root, null);
        this.editButton = editButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.logoutButton = logoutButton;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.nameItem = nameItem;
        this.emailItem = emailItem;
        this.phoneItem = phoneItem;
        this.addressItem = addressItem;
        this.genderItem = genderItem;
        this.birthdayItem = birthdayItem;
        this.idText = idText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.birthdayText = birthdayText;
        this.toolbar = toolbar;
    }
}
