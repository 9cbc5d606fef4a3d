/*
 * Fills one system-message row from its SystemMessageUser: title and message text, a formatted
 * time and the read indicator's visibility. No LiveData is observed, so onFieldChange returns
 * false. Views change only when executeBindings sees a bit of mask 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.melvonex.runuser.R;
import com.melvonex.runuser.entity.run.SystemMessageUser;

import java.time.LocalDateTime;

import adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class SystemMessageItemBinding extends SystemMessageBinding {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        idToIndex = new SparseIntArray();
        // Only the divider is found by id, into slot 5; slots 0 to 4 are the card root and the
        // four bound views.
        idToIndex.put(R.id.top_divider, 5);
    }

    public SystemMessageItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, idToIndex));
    }

    private SystemMessageItemBinding(View root, Object[] bindings) {
        // Slot 5 becomes topDivider, 2 messageView, 4 timeView, 1 titleView and 3 readIndicator.
        super(root, (View) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (View) bindings[3]);
        this.dirtyFlags = -1;
        ((MaterialCardView) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.readIndicator.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 2 marks the initial bind and falls within mask 3.
            this.dirtyFlags = 2;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        LocalDateTime time;
        String title;
        boolean read;
        String message;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SystemMessageUser systemMessageUser = this.message;
        if ((3 & flags) != 0) {
            if (systemMessageUser != null) {
                title = systemMessageUser.getTitle();
                time = systemMessageUser.getTimestamp();
                message = systemMessageUser.getMessage();
                read = systemMessageUser.getRead();
            } else {
                title = null;
                read = false;
                time = null;
                message = null;
            }
            TextViewBindingAdapter.setText(this.messageView, message);
            // The LocalDateTime is handed to BindingAdapters.setDateText rather than set as text
            // here.
            BindingAdapters.setDateText(this.timeView, time);
            TextViewBindingAdapter.setText(this.titleView, title);
            // The read flag drives the indicator directly: a read message passes true.
            BindingAdapters.setVisible(this.readIndicator, read);
        }
    }
}
