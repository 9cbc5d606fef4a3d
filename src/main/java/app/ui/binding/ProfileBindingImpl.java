/*
 * Binds a profile layout to a SearchViewModel. Four observable sources (avatar, name, an
 * item-visibility flag and a numeric id) feed the avatar image, the name and id text and the
 * visibility of two setting items. onFieldChange marks one dirtyFlags bit per source.
 * executeBindings takes the mask under the lock, re-registers and reads only the flagged sources,
 * and updates only the views that depend on them. The constructor sets bit 32 and requests a
 * rebind, so every source is read on the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.G_2;

import com.melvonex.runuser.R;
import com.melvonex.runuser.ui.widget.CustomSettingItem;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.BindingAdapters;
import adapters.ViewUtils;
import base.DataBindingBase;
import viewmodel.SearchViewModel;

public final class ProfileBindingImpl extends ProfileBinding {
    /**
     * Twelve view ids go to slots 6 to 17 of an eighteen-slot array; slots 0 to 5 are the root and
     * the five bound views.
     */
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.nav_host_fragment, 6);
        idToIndex.put(R.id.center_guideline, 7);
        idToIndex.put(R.id.nav_top, 8);
        idToIndex.put(R.id.tag_four, 9);
        idToIndex.put(R.id.tag_three, 10);
        idToIndex.put(R.id.tag_two, 11);
        idToIndex.put(R.id.tag_one, 12);
        idToIndex.put(R.id.student_item, 13);
        idToIndex.put(R.id.vehicle_item, 14);
        idToIndex.put(R.id.fee_item, 15);
        idToIndex.put(R.id.version_item, 16);
        idToIndex.put(R.id.edit_button, 17);
    }

    public ProfileBindingImpl(View root) {
        this(root, DataBindingBase.mapBindings(root, 18, idToIndex));
    }

    private ProfileBindingImpl(View root, Object[] bindings) {
        // Slot 1 becomes the avatar, 4 and 5 the setting items, 3 the id text and 2 the name text.
        super(root, (CircleImageView) bindings[1],
                (CustomSettingItem) bindings[4],
                (CustomSettingItem) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.avatarView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.idView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 32 is in every mask tested by executeBindings, so the first pass reads and
            // writes everything.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slots match the updateRegistration calls: 0 avatar sets bit 1, 1 name sets bit 2, 2 item
        // visibility sets bit 4, 3 id sets bit 8. Only fieldId 0 counts; anything else returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeAvatar(fieldId);
            case 1:
                return onChangeName(fieldId);
            case 2:
                return onChangeItemsVisible(fieldId);
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeAvatar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel searchViewModel = this.viewModel;
        String idText = null;
        Long idValue = null;
        String avatar;
        String name;
        boolean itemsVisible;
        // Bits 1, 2, 4 and 8 mark the avatar, name, item visibility and id data; bit 32 is the initial bind.
        if ((63 & flags) != 0) {
            // Each mask is 32|16 plus the source's own bit: 49 for the avatar, 50 the name, 52
            // visibility, 56 the id. Example: flags 2 reads only the name and rewrites only
            // nameView.
            if ((flags & 49) != 0) {
                G_2 avatarData = searchViewModel != null ? searchViewModel.avatar : null;
                updateRegistration(0, avatarData);
                avatar = avatarData != null ? (String) avatarData.d() : null;
            } else {
                avatar = null;
            }
            if ((flags & 50) != 0) {
                G_2 nameData = searchViewModel != null ? searchViewModel.name : null;
                updateRegistration(1, nameData);
                name = nameData != null ? (String) nameData.d() : null;
            } else {
                name = null;
            }
            if ((flags & 52) != 0) {
                G_2 itemsVisibleData = searchViewModel != null ? searchViewModel.itemsVisible : null;
                updateRegistration(2, itemsVisibleData);
                itemsVisible = DataBindingBase.safeUnboxBoolean(itemsVisibleData != null ? (Boolean) itemsVisibleData.d() : null);
            } else {
                itemsVisible = false;
            }
            if ((flags & 56) != 0) {
                G_2 idData = searchViewModel != null ? searchViewModel.id : null;
                updateRegistration(3, idData);
                if (idData != null) {
                    idValue = (Long) idData.d();
                }
                // The Long is concatenated as is: id 42 gives "ID:42", and an absent view model or
                // value gives "ID:null".
                idText = "ID:" + idValue;
            }
        } else {
            // These defaults are never written out, since every write below sits behind the same
            // mask as its read.
            idText = null;
            avatar = null;
            name = null;
            itemsVisible = false;
        }
        if ((49 & flags) != 0) {
            CircleImageView avatarView = this.avatarView;
            // The avatar string goes to loadAvatar together with a drawable resolved from the
            // avatar view's own context.
            BindingAdapters.loadAvatar(avatarView, avatar, ViewUtils.getDrawable(avatarView.getContext(), R.drawable.shape_bg_card_corner_flower));
        }
        if ((flags & 52) != 0) {
            // Both setting items share the one visibility flag.
            BindingAdapters.setVisible(this.firstItem, itemsVisible);
            BindingAdapters.setVisible(this.secondItem, itemsVisible);
        }
        if ((flags & 56) != 0) {
            BindingAdapters.setText(this.idView, idText);
        }
        if ((50 & flags) != 0) {
            BindingAdapters.setText(this.nameView, name);
        }
    }
}
