/*
 * Shows one LiveData string from UserSubDetailViewModel in titleView, formatted through
 * R.string.instructionFormatString. The constructor maps the layout's views, sets bit 4 so that
 * the first pass binds, and requests a rebind. onFieldChange sets bit 1 when the text changes.
 * executeBindings re-reads and re-formats the text whenever any bit in 7 is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.melvonex.runuser.R;
import com.melvonex.runuser.ui.widget.CustomSettingItem;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.UserSubDetailViewModel;

public final class UserSubDetailBinding extends UserSubDetailBindingBase {
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.commonCfIcon, 2);
        viewIdToIndex.put(R.id.common_cf_description, 3);
        viewIdToIndex.put(R.id.layout_content, 4);
    }

    public long dirtyFlags;
    public final TextView titleView;

    public UserSubDetailBinding(View root) {
        super(1, root, null);
        this.dirtyFlags = -1L;
        // mapBindings fills five slots: 0 is the LinearLayout root, 1 the title, and 2 to 4 come
        // from the ids in viewIdToIndex.
        Object[] bindings = ViewDataBinding.mapBindings(root, 5, viewIdToIndex);
        CustomSettingItem customCfButton = (CustomSettingItem) bindings[4];
        CustomSettingItem commonCfActionIcon = (CustomSettingItem) bindings[3];
        CustomSettingItem commonCfIcon = (CustomSettingItem) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        super.setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public final void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null model or null text, str stays null and is still passed to getString as the
        // format argument, so the title is rewritten anyway.
        UserSubDetailViewModel viewModel = this.viewModel;
        String title = null;
        if ((flags & 7L) != 0L) {
            String str = null;
            MutableLiveData textData = viewModel != null ? viewModel.text : null;
            updateLiveDataRegistration(0, textData);
            if (textData != null) {
                str = (String) textData.getValue();
            }
            title = titleView.getResources().getString(R.string.instructionFormatString, str);
        }
        if ((flags & 7L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }

    }

    /**
     * Local id 0 is the text LiveData registered in executeBindings. Only fieldId 0 sets bit 1 and
     * returns true, which schedules a rebind.
     */
    @Override
    public final boolean onFieldChange(int index, int fieldId, Object data) {
        if (index == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        }else{
            return false;
        }

    }

}
