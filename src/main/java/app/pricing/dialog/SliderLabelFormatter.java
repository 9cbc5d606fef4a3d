package app.pricing.dialog;

import app.timer.CountdownTimer;

/**
 * Keeps minWeight for formatting slider labels.
 */
public final class SliderLabelFormatter implements CountdownTimer {
    public final int minWeight;

    public SliderLabelFormatter(final int minWeight) {
        this.minWeight = minWeight;
    }
}
