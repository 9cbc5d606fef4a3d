/*
 * Mirrors five ProfileViewModel LiveData values into the profile views. The avatar URL goes to an
 * image loader and the name into birthdayText. An "ID:" label built from the user id goes into
 * addressText, the show-items flag to the phone and gender items, and the negated card-hidden flag
 * to the info card. Slots 0 to 4 own dirty bits 1, 2, 4, 8 and 0x10, which onFieldChange and the
 * onChange helpers set. executeBindings takes and clears the bits under the lock and writes only
 * the views whose mask holds a set bit; bit 0x20 lies in every mask and so refreshes all five
 * outputs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melvonex.runuser.ui.widget.CustomSettingItem;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.ViewDataBinding;
import model.ProfileViewModel;
import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.melvonex.runuser.R;

public final class ProfileFragmentBinding extends AbstractProfileBinding {

    /**
     * Ids for views reached by id, at slots 7 to 22; slots 0 to 6 hold the tagged root ScrollView,
     * avatar, birthdayText, addressText, info card, phone item and gender item.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final MaterialCardView infoCard;

    static {
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.my_header, 8);
        VIEW_IDS.put(R.id.my_guideline, 9);
        VIEW_IDS.put(R.id.all_order_button, 10);
        VIEW_IDS.put(R.id.pending_payment_button, 11);
        VIEW_IDS.put(R.id.pending_use_button, 12);
        VIEW_IDS.put(R.id.in_progress_button, 13);
        VIEW_IDS.put(R.id.completed_button, 14);
        VIEW_IDS.put(R.id.tip_never_button, 15);
        VIEW_IDS.put(R.id.tip_close_button, 16);
        VIEW_IDS.put(R.id.tip_set_button, 17);
        VIEW_IDS.put(R.id.walletButton, 18);
        VIEW_IDS.put(R.id.couponButton, 19);
        VIEW_IDS.put(R.id.helpButton, 20);
        VIEW_IDS.put(R.id.settingsButton, 21);
        VIEW_IDS.put(R.id.logout_button, 22);
    }

    public ProfileFragmentBinding(View view) {
        // 23 slots cover indices 0 to 22.
        this(view, ViewDataBinding.mapBindings(view, 23, VIEW_IDS));
    }

    private ProfileFragmentBinding(View view, Object[] objArr) {
        // Arguments follow AbstractProfileBinding's parameter order but are taken from slot
        // indices, for example editButton from slot 16 and birthdayText from slot 2, so any change
        // to VIEW_IDS must be reflected in these casts.
        super(view, (MaterialButton) objArr[16], (MaterialButton) objArr[17], (MaterialButton) objArr[15], (MaterialButton) objArr[22], (CircleImageView) objArr[1], (ConstraintLayout) objArr[8], (LinearLayout) objArr[10], (CustomSettingItem) objArr[19], (CustomSettingItem) objArr[20], (CustomSettingItem) objArr[5], (CustomSettingItem) objArr[21], (CustomSettingItem) objArr[6], (CustomSettingItem) objArr[18], (TextView) objArr[14], (TextView) objArr[13], (TextView) objArr[12], (TextView) objArr[11], (TextView) objArr[3], (TextView) objArr[2], (MaterialToolbar) objArr[7]);
        Guideline guideline = (Guideline) objArr[9];
        // The seven tagged views have their tags cleared once they are mapped.
        this.avatarView.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        this.infoCard = (MaterialCardView) objArr[4];
        this.infoCard.setTag(null);
        this.phoneItem.setTag(null);
        this.genderItem.setTag(null);
        this.addressText.setTag(null);
        this.birthdayText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 0x40 marks every binding as dirty
            this.dirtyFlags = 64L;
        }
        // Schedules the first executeBindings, so every bound view gets an initial value.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyBit;
        // The swap to zero happens under the lock, so a LiveData change during this pass adds
        // fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyBit = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileViewModel model = this.viewModel;
        boolean showItemsValue;
        String idLabel;
        boolean infoCardVisible;
        String nameValue;
        String avatarUrlValue;
        // 0x7f covers all seven bits; if none is set, every local keeps its null or false default
        // and no view is written below.
        if ((0x7fL & dirtyBit) != 0L) {
            if ((dirtyBit & 0x61L) != 0L) {
                MutableLiveData<String> avatarUrlData;
                if (model != null) {
                    avatarUrlData = model.avatarUrl;
                } else {
                    avatarUrlData = null;
                }
                // Registering slot 0 with the current LiveData, or null when the model is absent,
                // moves observation to whatever object the view model now exposes.
                updateLiveDataRegistration(0, avatarUrlData);
                if (avatarUrlData != null) {
                    avatarUrlValue = avatarUrlData.getValue();
                } else {
                    avatarUrlValue = null;
                }
            } else {
                avatarUrlValue = null;
            }
            // Example: onChangeName sets 2, so only 0x62 matches; the name is re-read and
            // birthdayText rewritten, while the other four outputs keep their state.
            if ((dirtyBit & 0x62L) != 0L) {
                MutableLiveData<String> nameData;
                if (model != null) {
                    nameData = model.name;
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(1, nameData);
                if (nameData != null) {
                    nameValue = nameData.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((dirtyBit & 0x64L) != 0L) {
                MutableLiveData<Boolean> showItems;
                if (model != null) {
                    showItems = model.showItems;
                } else {
                    showItems = null;
                }
                updateLiveDataRegistration(2, showItems);
                // safeUnbox maps a null Boolean to false, so the phone and gender items stay
                // shown until showItems is true.
                showItemsValue = ViewDataBinding.safeUnbox(showItems != null ? showItems.getValue() : null);
            } else {
                showItemsValue = false;
            }
            if ((dirtyBit & 0x68L) != 0L) {
                MutableLiveData<Long> userIdData;
                if (model != null) {
                    userIdData = model.userId;
                } else {
                    userIdData = null;
                }
                updateLiveDataRegistration(3, userIdData);
                // String.valueOf on a null Long yields "null", so an unset id gives "ID:null",
                // while an id of 42 gives "ID:42".
                idLabel = "ID:" + String.valueOf(userIdData != null ? userIdData.getValue() : null);
            } else {
                idLabel = null;
            }
            if ((dirtyBit & 0x70L) != 0L) {
                MutableLiveData<Boolean> cardHiddenData;
                if (model != null) {
                    cardHiddenData = model.cardHidden;
                } else {
                    cardHiddenData = null;
                }
                updateLiveDataRegistration(4, cardHiddenData);
                // A null or unset cardHidden counts as false, so the info card is gone by
                // default.
                infoCardVisible = !ViewDataBinding.safeUnbox(cardHiddenData != null ? cardHiddenData.getValue() : null);
            } else {
                infoCardVisible = false;
            }
        } else {
            nameValue = null;
            infoCardVisible = false;
            avatarUrlValue = null;
            idLabel = null;
            showItemsValue = false;
        }
        if ((dirtyBit & 0x61L) != 0L) {
            CircleImageView avatar = this.avatarView;
            // The URL may be null; the default avatar drawable is resolved from the view's context
            // on each call and passed as the third argument.
            BindingAdapters.loadImage(avatar, avatarUrlValue, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_default_avatar));
        }
        if ((0x70L & dirtyBit) != 0L) {
            BindingAdapters.setGone(this.infoCard, infoCardVisible);
        }
        if ((dirtyBit & 0x64L) != 0L) {
            // Both items receive the same flag, so they always change together.
            BindingAdapters.setGone(this.phoneItem, showItemsValue);
            BindingAdapters.setGone(this.genderItem, showItemsValue);
        }
        if ((0x68L & dirtyBit) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, idLabel);
        }
        if ((dirtyBit & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.birthdayText, nameValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slots 0 to 4 are avatar URL, name, show items, user id and card hidden; each maps to
        // dirty bit 1 shifted left by its slot, and only fieldId 0 counts as a change.
        if (localFieldId != 0) {
            boolean result = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        // Slot 4 is handled inline rather than through a helper, with the same
                        // rule: fieldId 0 sets 0x10 and returns true, and any other id returns
                        // false.
                        MutableLiveData<?> cardHiddenData = (MutableLiveData<?>) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 0x10L;
                            }
                        } else {
                            result = false;
                        }
                        return result;
                    }
                    MutableLiveData<?> userIdData = (MutableLiveData<?>) object;
                    return onChangeUserId(fieldId);
                }
                MutableLiveData<?> showItemsData = (MutableLiveData<?>) object;
                return onChangeShowItems(fieldId);
            }
            MutableLiveData<?> nameData = (MutableLiveData<?>) object;
            return onChangeName(fieldId);
        }
        MutableLiveData<?> avatarUrlData = (MutableLiveData<?>) object;
        return onChangeAvatarUrl(fieldId);
    }

    /**
     * Bit 1 is matched only by the avatar mask 0x61, so just the image is reloaded on the next
     * pass; returns true only for fieldId 0.
     */
    public final boolean onChangeAvatarUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 is matched only by 0x64, so the next pass updates just the phone and gender items.
     */
    public final boolean onChangeShowItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 is matched only by 0x68, so the next pass refreshes the ID label alone.
     */
    public final boolean onChangeUserId(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 is matched only by 0x62, so the next pass refreshes birthdayText alone.
     */
    public final boolean onChangeName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
