/*
 * Abstract data-binding class for the profile settings screen. It holds the avatar image, three
 * setting rows and the ProfileSettingsViewModel, and ProfileSettingsBinding extends it to locate
 * those views and fill them from the view model's LiveData.
 */
package app.ui.binding;

import android.view.View;

import com.melvonex.runuser.ui.widget.CustomSettingItem;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.ViewDataBinding;
import viewmodel.ProfileSettingsViewModel;

public abstract class AbstractProfileSettingsBinding extends ViewDataBinding {
    /**
     * Read afresh on every executeBindings pass of the subclass. While it is null, the subclass
     * passes null strings, gender 0 and a null image URL to the views.
     */
    public ProfileSettingsViewModel mViewModel;
    public final CircleImageView avatarImage;
    public final CustomSettingItem firstSettingItem;
    public final CustomSettingItem secondSettingItem;
    public final CustomSettingItem thirdSettingItem;

    public AbstractProfileSettingsBinding(View root, CircleImageView avatarImage, CustomSettingItem firstSettingItem,
            CustomSettingItem secondSettingItem, CustomSettingItem thirdSettingItem) {
        super(4, root, null);
        this.avatarImage = avatarImage;
        this.firstSettingItem = firstSettingItem;
        this.secondSettingItem = secondSettingItem;
        this.thirdSettingItem = thirdSettingItem;
    }
}
