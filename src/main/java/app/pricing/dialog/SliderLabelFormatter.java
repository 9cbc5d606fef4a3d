package app.pricing.dialog;

import com.google.android.material.slider.LabelFormatter;

/**
 * Slider labels: the weight in kg, shown as "≤minWeight" at or below the minimum.
 */
public final class SliderLabelFormatter implements LabelFormatter {
    public final int minWeight;

    public SliderLabelFormatter(final int minWeight) {
        this.minWeight = minWeight;
    }

    @Override
    public String getFormattedValue(float value) {
        return (int) value <= this.minWeight ? "≤" + this.minWeight : String.valueOf((int) value);
    }
}
