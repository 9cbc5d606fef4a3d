/*
 * Base binding for a profile screen: it keeps the avatar, two setting items and the id and name
 * text views handed in by ProfileBindingImpl, plus the SearchViewModel whose data that subclass
 * binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.melvonex.runuser.ui.widget.CustomSettingItem;

import de.hdodenhof.circleimageview.CircleImageView;

import base.DataBindingBase;
import viewmodel.SearchViewModel;

public abstract class ProfileBinding extends DataBindingBase {
    public SearchViewModel viewModel;
    public final CircleImageView avatarView;
    public final CustomSettingItem firstItem;
    public final CustomSettingItem secondItem;
    public final TextView idView;
    public final TextView nameView;

    public ProfileBinding(View root, CircleImageView avatarView, CustomSettingItem firstItem, CustomSettingItem secondItem, TextView idView, TextView nameView) {
        // Four observable slots, one each for the avatar, name, item-visibility and id sources.
        super(4, root, null);
        this.avatarView = avatarView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.idView = idView;
        this.nameView = nameView;
    }
}
