package app.pricing.dialog;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.model.SelectionFlag;
import app.model.WeightHolder;
import app.util.Checks;

/**
 * Records slider moves into the shared weight holder and refreshes the weight text.
 */
public final class WeightSliderListener implements Slider.OnChangeListener {

    public final SelectionFlag hasNotSelectedWeight;
    public final WeightHolder weight;
    public final TextView textWeight;
    public final int minWeight;
    public final Context context;

    public WeightSliderListener(SelectionFlag hasNotSelectedWeight,
                                WeightHolder weight,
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
        SelectionFlag hasNotSelectedWeight = this.hasNotSelectedWeight;
        Checks.checkNotNullParameter(hasNotSelectedWeight,
                "$hasNotSelectedWeight");
        WeightHolder weight = this.weight;
        Checks.checkNotNullParameter(weight,
                "$weight");
        TextView textWeight = this.textWeight;
        Checks.checkNotNullParameter(textWeight, "$textWeight");
        Context context = this.context;
        Checks.checkNotNullParameter(context, "$context");
        Checks.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // Any change, including a programmatic one, counts as a weight being chosen.
        hasNotSelectedWeight.value = false;
        // The float is truncated toward zero, for example 3.9 becomes weight 3.
        int weightValue = (int) value;
        weight.value = weightValue;
        int minWeight = this.minWeight;
        // At or below minWeight a different text is shown with minWeight itself, for example value
        // 1 with minimum 2 shows the minimum text with 2.
        textWeight.setText(weightValue <= minWeight ? context.getString(2131886727, Integer.valueOf(minWeight)) : context.getString(2131886726, Integer.valueOf(weightValue)));
    }
}
