/*
 * A no-argument Kotlin function bound to a PricingRulesActivity and a step code: invoking it opens
 * the city picker through the activity's result launcher when step is 0, and finishes the activity
 * for any other step. The outer and inner switches test the same value, so the outcome depends
 * only on whether step is 0.
 */
package app.activity.tasks;

import android.content.Intent;

import com.melvonex.runuser.ui.activity.PricingRulesActivity;
import com.melvonex.runuser.ui.activity.SelectCityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PricingRulesSelectCityAction extends Lambda implements Function0 {
    public final int step;
    public final PricingRulesActivity activity;

    public PricingRulesSelectCityAction(PricingRulesActivity pricingRulesActivity, int step) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.step = step;
        this.activity = pricingRulesActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PricingRulesActivity pricingRulesActivity = this.activity;
        int step = this.step;
        switch (this.step) {
            case 0:
                switch (step) {
                    case 0:
                        Intent intent = new Intent(pricingRulesActivity, SelectCityActivity.class);
                        // Launching through selectCityLauncher instead of startActivity routes the
                        // picker's result to the callback that launcher was registered with.
                        pricingRulesActivity.selectCityLauncher.launch(intent);
                        break;
                    default:
                        // Any non-zero step, negatives included, closes the pricing screen.
                        pricingRulesActivity.finish();
                        break;
                }
                break;
            default:
                switch (step) {
                    case 0:
                        Intent intent = new Intent(pricingRulesActivity, SelectCityActivity.class);
                        pricingRulesActivity.selectCityLauncher.launch(intent);
                        break;
                    default:
                        pricingRulesActivity.finish();
                        break;
                }
        }
        // Returns Unit because Function0's invoke must return an object.
        return unit;
    }
}
