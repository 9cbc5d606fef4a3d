/*
 * Tracks the weight slider of the item-property sheet: every change marks the weight as chosen,
 * stores the whole-number weight in a shared holder, and updates the readout text. The holders
 * come from ItemPropDialogShowListener and are read by ItemPropConfirmClickListener on confirm.
 */
package app.pricing.dialog;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.melvonex.runuser.R;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class WeightSliderListener implements Slider.OnChangeListener {

    /**
     * Cleared on the first change of any kind; fromUser is not checked, so programmatic changes
     * count too.
     */
    public final Ref.BooleanRef hasNotSelectedWeight;
    public final Ref.IntRef weight;
    public final TextView textWeight;
    public final int minWeight;
    public final Context context;

    public WeightSliderListener(Ref.BooleanRef hasNotSelectedWeight,
                                Ref.IntRef weight,
                                TextView textWeight,
                                int minWeight,
                                Context context) {
        this.hasNotSelectedWeight = hasNotSelectedWeight;
        this.weight = weight;
        this.textWeight = textWeight;
        this.minWeight = minWeight;
        this.context = context;
    }

    @Override
    public final void onValueChange(Slider slider,
                                    float value,
                                    boolean fromUser) {
        Ref.BooleanRef hasNotSelectedWeight = this.hasNotSelectedWeight;
        Intrinsics.checkNotNullParameter(hasNotSelectedWeight,
                "$hasNotSelectedWeight");
        Ref.IntRef weight = this.weight;
        Intrinsics.checkNotNullParameter(weight,
                "$weight");
        TextView textWeight = this.textWeight;
        Intrinsics.checkNotNullParameter(textWeight, "$textWeight");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        hasNotSelectedWeight.element = false;
        // The float is cut toward zero, so 12.7 stores 12.
        int weightValue = (int) value;
        weight.element = weightValue;
        int minWeight = this.minWeight;
        // At or below minWeight, the minimum text is shown with minWeight; otherwise the normal
        // text shows the value. With minWeight 5, a value of 3 shows the minimum text for 5 and 8
        // shows the text for 8.
        textWeight.setText(weightValue <= minWeight ? context.getString(R.string.weight_min_format, Integer.valueOf(minWeight)) : context.getString(R.string.weight_format, Integer.valueOf(weightValue)));
    }
}
