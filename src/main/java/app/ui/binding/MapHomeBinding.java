/*
 * Pushes two HomeViewModel LiveData values into the map home layout: the title string into a text
 * view, and the negated detail-hidden flag into the detail card's visibility adapter. The
 * constructor maps views into slots and marks everything dirty. Each LiveData change sets one
 * dirty bit through onFieldChange, and executeBindings clears the bits under the lock and rewrites
 * only the views whose mask matches. Bit 1 belongs to the title, bit 2 to detail-hidden and bit 8
 * to the initial pass, while bit 4 refreshes both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;
import model.HomeViewModel;
import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melvonex.runuser.R;

public final class MapHomeBinding extends AbstractMapHomeBinding {

    /**
     * Maps layout ids to slot indices 3 to 15; slots 0 to 2 are not listed and hold the tagged
     * root, title text and detail card.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final TextView titleText;

    public final MaterialCardView detailCard;

    static {
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(2131296305, 4);
        VIEW_IDS.put(2131296392, 5);
        VIEW_IDS.put(R.id.map_view, 6);
        VIEW_IDS.put(R.id.business_buy, 7);
        VIEW_IDS.put(R.id.business_send, 8);
        VIEW_IDS.put(R.id.business_pick, 9);
        VIEW_IDS.put(R.id.business_other, 10);
        VIEW_IDS.put(R.id.btn_location_permission, 11);
        VIEW_IDS.put(R.id.fab, 12);
        VIEW_IDS.put(2131296613, 13);
        VIEW_IDS.put(R.id.home_orders, 14);
        VIEW_IDS.put(R.id.home_messages, 15);
    }

    public MapHomeBinding(View view) {
        // 16 slots cover indices 0 to 15.
        this(view, ViewDataBinding.mapBindings(view, 16, VIEW_IDS));
    }

    private MapHomeBinding(View view, Object[] objArr) {
        // Each super argument is taken by slot index, so a change to VIEW_IDS must be matched by
        // these casts.
        super(view, (LinearLayout) objArr[4], (MaterialButton) objArr[11], (TextView) objArr[7], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[8], (FloatingActionButton) objArr[12], (MaterialCardView) objArr[13], (TextView) objArr[15], (TextView) objArr[14], (MapView) objArr[6], (MaterialToolbar) objArr[3]);
        ImageView iconView = (ImageView) objArr[5];
        ((LinearLayout) objArr[0]).setTag(null);
        this.titleText = (TextView) objArr[1];
        this.titleText.setTag(null);
        this.detailCard = (MaterialCardView) objArr[2];
        this.detailCard.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 8 lies inside both masks 0xd and 0xe, so the first pass writes both the title
            // and the detail card.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing under the lock means a change notified during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel model = this.viewModel;
        boolean detailVisible = false;
        Boolean noValue = null;
        String titleValue = null;
        // Example: after onChangeTitle only bit 1 is set, so 0xd matches and the title is re-read
        // and written, while 0xe does not and the detail card is left as it is.
        if ((0xfL & flags) != 0L) {
            if ((flags & 0xdL) != 0L) {
                MutableLiveData<String> titleData;
                if (model != null) {
                    titleData = model.title;
                } else {
                    titleData = null;
                }
                // Registering slot 0 with the current LiveData, or null when the model is absent,
                // moves observation to whatever title object the view model now holds.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    titleValue = titleData.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((flags & 0xeL) != 0L) {
                MutableLiveData<Boolean> detailHiddenData;
                if (model != null) {
                    detailHiddenData = model.detailHidden;
                } else {
                    detailHiddenData = null;
                }
                updateLiveDataRegistration(1, detailHiddenData);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // gives detailVisible true.
                detailVisible = !ViewDataBinding.safeUnbox(detailHiddenData != null ? detailHiddenData.getValue() : noValue);
            }
        }
        if ((flags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((flags & 0xeL) != 0L) {
            BindingAdapters.setVisible(this.detailCard, detailVisible);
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
        // Slot 0 is the title and slot 1 the detail-hidden flag; only fieldId 0 counts as a
        // change, and any other id or slot returns false and sets no bit.
        if (localFieldId != 0) {
            boolean result = false;
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData<?> detailHiddenData = (MutableLiveData<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    result = true;
                }
            }
            return result;
        }
        MutableLiveData<?> titleData = (MutableLiveData<?>) object;
        return onChangeTitle(fieldId);
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
