// Stand-in for the androidx data-binding runtime, which is not served here.
// Shaped like com.melvonex.runuser.DataBinderMapperImpl: no DataBindingComponent parameter.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * Unlike androidx, takes no DataBindingComponent.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinderForViews(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
