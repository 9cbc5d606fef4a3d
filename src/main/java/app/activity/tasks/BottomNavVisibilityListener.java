/*
 * Shows or hides the main activity's bottom navigation bar on each global layout pass of its view
 * tree, based on how far the visible window frame falls short of the full display height. Each
 * pass reads the activity's binding twice: once for the root view to measure, and once for the bar
 * to change. If binding is still null, the pass throws instead of skipping. So the listener must
 * be registered only after the activity has assigned its binding.
 */
package app.activity.tasks;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.ui.binding.MainPagerBinding;
import com.melvonex.runuser.ui.activity.Main2Activity;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class BottomNavVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Supplies the binding, resources and bar; nothing is cached between passes, so every layout
     * reads the current binding.
     */
    public final Main2Activity activity;

    @Override
    public final void onGlobalLayout() {
        Main2Activity main2Activity = this.activity;
        Intrinsics.checkNotNullParameter(main2Activity, "this$0");
        Rect rect = new Rect();
        MainPagerBinding bindingBase = main2Activity.binding;
        if (bindingBase != null) {
            // Fills rect with the part of the window not covered by system UI, so rect.bottom
            // moves up when the soft keyboard takes space.
            bindingBase.getRoot().getWindowVisibleDisplayFrame(rect);
            // Example: heightPixels 2000 gives a 300 px threshold; rect.bottom 1600 leaves a 400
            // px gap and hides the bar, while rect.bottom 1800 leaves 200 px and shows it.
            DisplayMetrics status = main2Activity.getResources().getDisplayMetrics();
            // The soft keyboard counts as open once it covers more than 15% of the screen height;
            // the bottom navigation hides while it is open.
            if (((double) (status.heightPixels - rect.bottom)) > ((double) status.heightPixels) * 0.15d) {
                MainPagerBinding mainPagerBinding = main2Activity.binding;
                if (mainPagerBinding != null) {
                    LinearLayout bottomNav = mainPagerBinding.bottomNav;
                    Intrinsics.checkNotNullExpressionValue(bottomNav, "bottomNav");
                    ViewUtils.hide(bottomNav);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MainPagerBinding mainPagerBinding = main2Activity.binding;
            if (mainPagerBinding != null) {
                LinearLayout bottomNav = mainPagerBinding.bottomNav;
                Intrinsics.checkNotNullExpressionValue(bottomNav, "bottomNav");
                ViewUtils.show(bottomNav);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null binding here raises UninitializedPropertyAccessException from inside the layout
        // callback.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public BottomNavVisibilityListener(Main2Activity main2Activity) {
        this.activity = main2Activity;
    }
}
