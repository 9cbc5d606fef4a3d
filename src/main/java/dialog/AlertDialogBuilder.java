/*
 * Builds an alert dialog whose window background is a shape drawable, inset from the window edges,
 * with a touch listener that is given the same insets. The constructor resolves the insets and the
 * fill color from styled attributes once. It mirrors the left and right insets for right-to-left
 * layouts. On API 28 and above it may apply a dimension from the theme to the drawable's shape
 * model. The setters only write fields of the parameter object held in b, so they can be called in
 * any order before b() builds the dialog, which then installs the prepared background.
 */
package dialog;

import N.U_2;
import N.g0_2;

import P2.c_2;

import U1.a_2;

import Z1.j_2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.d_2;

import f2.h_2;
import f2.l_2;

import app.tasks.i_2;
import app.tasks.m_2;
import app.tasks.n_2;

import i0.e_2;
import i0.g_2;

import java.util.WeakHashMap;

import k.f_2;

public final class AlertDialogBuilder extends m_2 {
    public final Rect insetRect;
    public final h_2 background;

    public AlertDialogBuilder(Context context) {
        super(wrapContext(context), themeOverlay(context));
        // Attributes below are read from the context held by the parameter object, not from the
        // constructor argument.
        Context dialogContext = ((i_2) b).a;
        Resources.Theme theme = dialogContext.getTheme();
        int[] attrs = J1.a_2.n;
        j_2.a(dialogContext, null, 2130968623, 2131951927);
        j_2.b(dialogContext, null, attrs, 2130968623, 2131951927, new int[0]);
        // Index 2 gives the left inset, 3 the top, 1 the right and 0 the bottom; each falls back
        // to a resource dimension when its attribute is absent.
        TypedArray insets = dialogContext.obtainStyledAttributes(null, attrs, 2130968623, 2131951927);
        int insetLeft = insets.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(2131165767));
        int insetTop = insets.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(2131165768));
        int insetRight = insets.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(2131165766));
        int insetBottom = insets.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(2131165765));
        // Recycled here, so the color read below obtains a fresh TypedArray with the same
        // attributes.
        insets.recycle();
        // Layout direction 1 is right-to-left, and swapping mirrors the insets: left 24 and right
        // 16 become left 16 and right 24.
        if (dialogContext.getResources().getConfiguration().getLayoutDirection() == 1) {
            int swapped = insetRight;
            insetRight = insetLeft;
            insetLeft = swapped;
        }
        this.insetRect = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        // Fallback for attribute index 4 when the style does not set a color; the class name is
        // passed to c_2.w along with the attribute.
        int defaultColor = c_2.w(dialogContext, 2130968878, AlertDialogBuilder.class.getCanonicalName());
        TypedArray colors = dialogContext.obtainStyledAttributes(null, attrs, 2130968623, 2131951927);
        int color = colors.getColor(4, defaultColor);
        colors.recycle();
        h_2 drawable = new h_2(dialogContext, null, 2130968623, 2131951927);
        drawable.k(dialogContext);
        drawable.n(ColorStateList.valueOf(color));
        // Older API levels skip this step and keep the drawable as configured above.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(16844145, typedValue, true);
            float dimension = typedValue.getDimension(((i_2) b).a.getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION. Any other type, or a negative size, leaves the
            // shape model unchanged; otherwise a builder from the current model gets the dimension
            // through c and the rebuilt model is set back.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                l_2 builder = drawable.a.a.e();
                builder.c(dimension);
                drawable.setShapeAppearanceModel(builder.a());
            }
        }
        this.background = drawable;
    }

    // Theme overlay resolved from the caller's context; 0 when the attribute is not set.
    private static int themeOverlay(Context context) {
        TypedValue value = d_2.s(context, 2130969341);
        return value == null ? 0 : value.data;
    }

    // Context passed to the superclass, wrapped with the theme overlay when one is set.
    private static Context wrapContext(Context context) {
        int overlay = themeOverlay(context);
        // themeOverlay runs once here and again for the super call, both times on the caller's
        // context, so both see the same overlay value.
        Context themed = m2.a_2.a(context, null, 2130968623, 2131951927);
        return overlay != 0 ? new f_2(themed, overlay) : themed;
    }

    @Override
    public final n_2 b() {
        // The superclass creates the dialog from the parameters written by the setters; this
        // override only restyles the window afterwards.
        n_2 dialog = super.b();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        h_2 background = this.background;
        boolean isShapeDrawable = background instanceof h_2;
        if (isShapeDrawable) {
            WeakHashMap weakHashMap = g0_2.a;
            background.m(U_2.i(decorView));
        }
        Rect rect = this.insetRect;
        // The same inset rectangle sizes the InsetDrawable and is handed to the touch listener, so
        // both work from identical insets.
        window.setBackgroundDrawable(new InsetDrawable(background, rect.left, rect.top, rect.right, rect.bottom));
        decorView.setOnTouchListener(new a_2(dialog, rect));
        return dialog;
    }

    /**
     * These three overrides only delegate to the superclass unchanged.
     */
    @Override
    public final void c(CharSequence[] items, boolean[] checkedItems, g_2 listener) {
        super.c(items, checkedItems, listener);
    }

    @Override
    public final void d(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        super.d(charSequence, onClickListener);
    }

    @Override
    public final void e(CharSequence[] items, int checkedItem, e_2 listener) {
        super.e(items, checkedItem, listener);
    }

    public final void setMessage(CharSequence charSequence) {
        ((i_2) b).f = charSequence;
    }

    public final void setNegativeButton(DialogInterface.OnClickListener onClickListener) {
        i_2 params = (i_2) b;
        // The label is always a fixed string resource from the parameter context; only the
        // listener comes from the caller.
        params.i = params.a.getText(2131886194);
        params.j = onClickListener;
    }

    public final void setPositiveButton(DialogInterface.OnClickListener onClickListener) {
        i_2 params = (i_2) b;
        params.g = params.a.getText(2131886495);
        params.h = onClickListener;
    }

    public final void setTitleRes(int i) {
        i_2 params = (i_2) b;
        params.d = params.a.getText(i);
    }

    public final void setTitle(CharSequence charSequence) {
        ((i_2) b).d = charSequence;
    }

    /**
     * Choosing a layout resource clears any view set earlier, and setView does the reverse by
     * zeroing the id, so only the last of the two calls counts.
     */
    public final void setViewLayout(int i) {
        i_2 params = (i_2) b;
        params.u = null;
        params.t = i;
    }

    public final void setView(View view) {
        i_2 params = (i_2) b;
        params.u = view;
        params.t = 0;
    }
}
