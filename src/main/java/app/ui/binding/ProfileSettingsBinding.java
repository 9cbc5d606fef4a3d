/*
 * Fills the profile settings screen from a ProfileSettingsViewModel: an avatar image loaded from a
 * URL, and three setting rows showing nickname, gender and phone. The constructor maps seven view
 * slots, sets the full-rebind bit 0x20 and requests a pass. onFieldChange turns a LiveData change
 * into a dirty bit. executeBindings takes and clears the bits under the lock, reads only the
 * LiveData whose masks match, and updates only the views that depend on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.melvonex.runuser.ui.widget.CustomSettingItem;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import com.melvonex.runuser.R;
import viewmodel.ProfileSettingsViewModel;

public final class ProfileSettingsBinding extends AbstractProfileSettingsBinding {
    /**
     * avatar_item and password_item are given fixed slots 5 and 6 in the array that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.avatar_item, 5);
        sViewsWithIds.put(R.id.password_item, 6);
    }

    public ProfileSettingsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
    }

    private ProfileSettingsBinding(View root, Object[] views) {
        // Slot 4 becomes firstSettingItem and slot 2 becomes thirdSettingItem, so the three rows
        // appear in reverse slot order.
        super(root, (CircleImageView) views[1], (CustomSettingItem) views[4], (CustomSettingItem) views[3],
                (CustomSettingItem) views[2]);
        this.avatarImage.setTag(null);
        ((ScrollView) views[0]).setTag(null);
        this.firstSettingItem.setTag(null);
        this.secondSettingItem.setTag(null);
        this.thirdSettingItem.setTag(null);
        setRootTag(root);
        // 0x20 is part of every mask in executeBindings, so the first pass reads all four LiveData
        // and writes every view.
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 stand for the nickname, avatar URL, phone and gender LiveData in
     * slots 0 to 3. 0x10 and 0x20 appear in every mask and force all four reads. For example, a
     * phone change alone sets 0x4, so only the 0x34 block reads phone and only thirdSettingItem is
     * updated.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileSettingsViewModel viewModel = this.mViewModel;
        String nickname;
        String avatarUrl;
        String phone;
        int gender;
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.MutableLiveData nicknameData = viewModel != null ? viewModel.nickname : null;
                // Slot 0 holds nickname, so its changes return through onFieldChange case 0, which
                // sets 0x1, the bit this block tests.
                updateLiveDataRegistration(0, nicknameData);
                nickname = nicknameData != null ? (String) nicknameData.getValue() : null;
            } else {
                nickname = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.MutableLiveData avatarUrlData = viewModel != null ? viewModel.avatarUrl : null;
                updateLiveDataRegistration(1, avatarUrlData);
                avatarUrl = avatarUrlData != null ? (String) avatarUrlData.getValue() : null;
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.MutableLiveData phoneData = viewModel != null ? viewModel.phone : null;
                updateLiveDataRegistration(2, phoneData);
                phone = phoneData != null ? (String) phoneData.getValue() : null;
            } else {
                phone = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.lifecycle.LiveData genderData = viewModel != null ? viewModel.gender : null;
                updateLiveDataRegistration(3, genderData);
                // safeUnbox gives 0 for a missing gender, and that 0 is what secondSettingItem
                // receives when there is no view model.
                gender = ViewDataBinding.safeUnbox(genderData != null ? (Integer) genderData.getValue() : null);
            } else {
                gender = 0;
            }
        } else {
            nickname = null;
            avatarUrl = null;
            phone = null;
            gender = 0;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            CircleImageView avatarImage = this.avatarImage;
            // The default avatar drawable is resolved on every avatar update and passed to
            // loadImage together with the URL. The URL is null when there is no view model or
            // value.
            BindingAdapters.loadImage(avatarImage, avatarUrl,
                    AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_default_avatar));
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.firstSettingItem.setValue(nickname);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.secondSettingItem.setValue(gender);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.thirdSettingItem.setValue(phone);
        }
    }

    /**
     * True while any dirty bit remains, checked under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Slot n sets bit 1 shifted left by n: slot 0 gives 0x1 for nickname, 1 gives 0x2 for the
     * avatar URL, 2 gives 0x4 for phone and 3 gives 0x8 for gender. Only fieldId 0 counts.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvatar(fieldId);
            case 1:
                return onChangeViewModelNickname(fieldId);
            case 2:
                return onChangeViewModelPhone(fieldId);
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Sets 0x2, which the avatar block tests. It is reached from slot 1, where the avatar URL
     * LiveData is registered.
     */
    public final boolean onChangeViewModelNickname(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x1, which the nickname block tests. It is reached from slot 0, where nickname is
     * registered.
     */
    public final boolean onChangeViewModelAvatar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4 for the phone LiveData in slot 2, which updates only thirdSettingItem.
     */
    public final boolean onChangeViewModelPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
}
