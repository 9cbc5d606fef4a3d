/*
 * Base binding for a system-message row: it stores the divider, the message, time and title text
 * views and the read indicator from a subclass, and the SystemMessageUser that the subclass
 * renders.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.melvonex.runuser.entity.run.SystemMessageUser;

import androidx.databinding.ViewDataBinding;

public abstract class SystemMessageBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public SystemMessageUser message;
    public final View topDivider;
    public final TextView messageView;
    public final TextView timeView;
    public final TextView titleView;
    public final View readIndicator;

    public SystemMessageBinding(View root, View topDivider, TextView messageView, TextView timeView, TextView titleView, View readIndicator) {
        // No observable slots; the row is bound only from the message field.
        super(0, root, null);
        this.topDivider = topDivider;
        this.messageView = messageView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.readIndicator = readIndicator;
    }
}
