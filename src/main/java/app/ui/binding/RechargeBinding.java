/*
 * Binds the recharge list screen to RechargeViewModel through six observed LiveData slots: 0
 * inputText, 1 hasItems, 2 items, 3 count, 4 loading and 5 selectAll. onFieldChange turns these
 * into bits 1, 2, 4, 8, 0x10 and 0x20. executeBindings drains pendingFlags under the lock, reads
 * each LiveData whose mask is dirty, then applies only the matching view updates. Two
 * RechargeInputListener instances, attached on the first pass, handle the select-all checkbox and
 * the input field. The button's enabled state depends on both selectAll and loading, so its mask
 * spans both bits.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBinding;
import model.RechargeViewModel;

public final class RechargeBinding extends RechargeBindingBase {
    /**
     * Index 0 is installed as the checkbox's checked-change listener and index 1 as inputEdit's
     * text watcher, both only on the initial pass.
     */
    public final RechargeInputListener refreshListener = new RechargeInputListener(this, 0);
    public final RechargeInputListener textListener = new RechargeInputListener(this, 1);
    public final TextView statusView;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputEdit;

    public long pendingFlags = -1;

    public RechargeBinding(View root) {
        // There is no id index: all 7 views carry binding tags, so every one of them is
        // tag-cleared below.
        this(root, ViewDataBinding.mapBindings(root, 7, null));
    }

    private RechargeBinding(View root, Object[] fieldViews) {
        // The fieldViews indexes must match the order in which the layout tags its views.
        super(root, (MaterialButton) fieldViews[6], (MaterialCheckBox) fieldViews[5], (RecyclerView) fieldViews[2],
                (SwipeRefreshLayout) fieldViews[0]);
        checkAllButton.setTag(null);
        selectAllBox.setTag(null);
        statusView = (TextView) fieldViews[1];
        statusView.setTag(null);
        inputLayout = (TextInputLayout) fieldViews[3];
        inputLayout.setTag(null);
        inputEdit = (TextInputEditText) fieldViews[4];
        inputEdit.setTag(null);
        listView.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 128L (0x80) is the initial-pass bit. Every section mask below contains it, and on
            // its own it gates attaching the two listeners.
            pendingFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }

        RechargeViewModel model = viewModel;
        String titleText = null;

        boolean selected = false;
        long lenValue = 0L;
        Boolean loadingEv = null;
        List itemList = null;
        Boolean flagBool = null;
        boolean loading = false;
        boolean hasItems = false;
        boolean showStatus = false;
        boolean hasCount = false;
        MutableLiveData loadingLiveData = null;

        // 0xff covers the six LiveData bits, bit 0x40 and the initial bit 0x80. Each block below
        // pairs its own LiveData bit or bits with 0xc0.
        if (((0xffL & dirtyFlags) != 0L)) {
            if (((dirtyFlags & 0xc1L) != 0L)) {
                MutableLiveData textLiveData = null;
                if (model != null) {
                    textLiveData = model.inputText;
                }
                updateLiveDataRegistration(0, textLiveData);
                if (textLiveData != null) {
                    titleText = (String) textLiveData.getValue();
                }
            }
            if (((dirtyFlags & 0xc2L) != 0L)) {
                MutableLiveData hasItemsLiveData = null;
                if (model != null) {
                    hasItemsLiveData = model.hasItems;
                }
                updateLiveDataRegistration(1, hasItemsLiveData);
                if (hasItemsLiveData != null) {
                    flagBool = (Boolean) hasItemsLiveData.getValue();
                }
                // A null hasItems counts as false, which shows statusView and hides the button,
                // checkbox and list.
                hasItems = ViewDataBinding.safeUnbox(flagBool);
                showStatus = !hasItems;
            }
            if (((dirtyFlags & 0xc4L) != 0L)) {
                MutableLiveData itemsLiveData = null;
                if (model != null) {
                    itemsLiveData = model.items;
                }
                updateLiveDataRegistration(2, itemsLiveData);
                if (itemsLiveData != null) {
                    itemList = (List) itemsLiveData.getValue();
                }
            }
            if (((dirtyFlags & 0xc8L) != 0L)) {
                MutableLiveData countLiveData = null;
                if (model != null) {
                    countLiveData = model.count;
                }
                updateLiveDataRegistration(3, countLiveData);
                Long countValue = null;
                if (countLiveData != null) {
                    countValue = (Long) countLiveData.getValue();
                }
                // A missing count is 0. Example: a count of 3 makes inputLayout visible; 0 or null
                // hides it.
                lenValue = countValue == null ? 0L : countValue;
                hasCount = lenValue != 0L;
            }
            if (((dirtyFlags & 0xd0L) != 0L)) {
                if (model != null) {
                    loadingLiveData = model.loading;
                }
                updateLiveDataRegistration(4, loadingLiveData);
                if (loadingLiveData != null) {
                    loadingEv = (Boolean) loadingLiveData.getValue();
                }
                loading = ViewDataBinding.safeUnbox(loadingEv);
            }
            // This mask includes the loading bit 0x10 as well as 0x20, because the button's
            // enabled state is rebuilt whenever either value changes.
            if (((dirtyFlags & 0xf0L) != 0L)) {
                MutableLiveData selectedLiveData = null;
                if (model != null) {
                    selectedLiveData = model.selectAll;
                }
                updateLiveDataRegistration(5, selectedLiveData);
                Boolean selectedEv = null;
                if (selectedLiveData != null) {
                    selectedEv = (Boolean) selectedLiveData.getValue();
                }
                selected = ViewDataBinding.safeUnbox(selectedEv);
                if (((dirtyFlags & 0xf0L) != 0L)) {
                    if (selected) {
                        // 0x200 and 0x100 live only in this local copy and decide whether loading
                        // is consulted below; they are never stored in pendingFlags.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // Only when select-all is on does the refreshing state decide whether the button is usable.
        boolean interactive = false;
        // When only selectAll changed, the 0xd0 block was skipped and loadingLiveData is still
        // null, so the loading value is fetched and slot 4 registered here.
        if (((dirtyFlags & 0x200L) != 0L)) {
            if (model != null) {
                loadingLiveData = model.loading;
            }
            updateLiveDataRegistration(4, loadingLiveData);
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : loadingEv);
            interactive = !loading;
        }

        // Example: selectAll true with loading false enables checkAllButton. selectAll true with
        // loading true disables it, and so does selectAll false at any loading value.
        boolean showAll = ((dirtyFlags & 0xf0L) != 0L) && selected & interactive;

        if (((dirtyFlags & 0xf0L) != 0L)) {
            checkAllButton.setEnabled(showAll);
        }
        if (((dirtyFlags & 0xc2L) != 0L)) {
            BindingAdapters.setVisible(checkAllButton, hasItems);
            BindingAdapters.setVisible(selectAllBox, hasItems);
            BindingAdapters.setVisible(statusView, showStatus);
            BindingAdapters.setVisible(listView, hasItems);
        }
        if (((dirtyFlags & 0xe0L) != 0L)) {
            // Uses 0xe0, which excludes the loading bit, so a loading change does not reapply the
            // checkbox state.
            CompoundButtonBindingAdapter.setChecked(selectAllBox, selected);
        }
        if (((dirtyFlags & 0x80L) != 0L)) {
            CompoundButtonBindingAdapter.setListeners(selectAllBox, null, refreshListener);
            TextViewBindingAdapter.setTextWatcher(inputEdit, null, null, null, textListener);
        }
        if (((dirtyFlags & 0xc8L) != 0L)) {
            BindingAdapters.setVisible(inputLayout, hasCount);
        }
        if (((dirtyFlags & 0xc1L) != 0L)) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing
            // back a value equal to what the field shows leaves it untouched.
            TextViewBindingAdapter.setText(inputEdit, titleText);
        }
        if (((dirtyFlags & 0xc4L) != 0L)) {
            BindingAdapters.setItems(listView, itemList);
        }
        if (((dirtyFlags & 0xd0L) != 0L)) {
            refreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that executeBindings uses to clear the flags, so it never sees
        // a half-drained value.
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Maps each registered LiveData slot to its dirty bit. A change is reported with fieldId
        // 0; any other fieldId or slot returns false and leaves pendingFlags untouched.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                return onChangeViewModelRefreshFlag(fieldId);
            }
            case 3: {
                return onChangeViewModelCount(fieldId);
            }
            case 2: {
                return onChangeViewModelItemSet(fieldId);
            }
            case 1: {
                return onChangeViewModelInitFlag(fieldId);
            }
            // Slot 0 leaves the switch and is handled by onChangeViewModelSectionValue below.
            case 0:
        }
        return onChangeViewModelSectionValue(fieldId);
    }

    /**
     * Slot 0 (inputText): sets bit 1 so inputEdit's text is rewritten.
     */
    public boolean onChangeViewModelSectionValue(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.pendingFlags |= 1L;
                }
                return true;
            }
        }
    }

    /**
     * Slot 2 (items): sets bit 4 so the list receives the new items.
     */
    public boolean onChangeViewModelItemSet(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.pendingFlags |= 4L;
                }
                return true;
            }
        }
    }

    /**
     * Slot 1 (hasItems): sets bit 2, which re-evaluates the visibility of the button, checkbox,
     * status view and list.
     */
    public boolean onChangeViewModelInitFlag(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.pendingFlags |= 2L;
                }
                return true;
            }
        }
    }

    /**
     * Slot 4 (loading): sets bit 0x10, which refreshes the spinner and, through the 0xf0 mask, the
     * button's enabled state.
     */
    public boolean onChangeViewModelRefreshFlag(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.pendingFlags |= 0x10L;
                }
                return true;
            }
        }
    }

    /**
     * Slot 3 (count): sets bit 8 so inputLayout visibility follows the new count.
     */
    public boolean onChangeViewModelCount(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.pendingFlags |= 8L;
                }
                return true;
            }
        }
    }
}
