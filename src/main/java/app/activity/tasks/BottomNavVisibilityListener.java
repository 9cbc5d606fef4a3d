package app.activity.tasks;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.ui.binding.MainPagerBinding;
import com.melvonex.runuser.ui.activity.Main2Activity;
import common.ViewUtils;

/**
 * Shows or hides the bottom navigation on each layout pass by comparing the visible frame with the
 * screen height.
 */
public final class BottomNavVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Main2Activity activity;

    @Override
    public final void onGlobalLayout() {
        int zero = Main2Activity.ZERO;
        Main2Activity main2Activity = this.activity;
        C0.c_2.j(main2Activity, "this$0");
        Rect rect = new Rect();
        W.k_2 bindingBase = main2Activity.binding;
        if (bindingBase != null) {
            bindingBase.f.getWindowVisibleDisplayFrame(rect);
            DisplayMetrics status = main2Activity.getResources().getDisplayMetrics();
            // The soft keyboard counts as open once it covers more than 15% of the screen height
            if (((double) (status.heightPixels - rect.bottom)) > ((double) status.heightPixels) * 0.15d) {
                MainPagerBinding mainPagerBinding = main2Activity.binding;
                if (mainPagerBinding != null) {
                    LinearLayout linearLayout = mainPagerBinding.bottomNav;
                    C0.c_2.i(linearLayout, "bottomNav");
                    ViewUtils.show(linearLayout);
                    return;
                }
                // Each path that reaches a null binding reports it and then throws, so the
                // listener must not run before binding is set.
                C0.c_2.S("binding");
                throw null;
            }
            MainPagerBinding mainPagerBinding2 = main2Activity.binding;
            if (mainPagerBinding2 != null) {
                LinearLayout linearLayout2 = mainPagerBinding2.bottomNav;
                C0.c_2.i(linearLayout2, "bottomNav");
                ViewUtils.hide(linearLayout2);
                return;
            }
            C0.c_2.S("binding");
            throw null;
        }
        C0.c_2.S("binding");
        throw null;
    }

    public BottomNavVisibilityListener(Main2Activity main2Activity) {
        this.activity = main2Activity;
    }
}
