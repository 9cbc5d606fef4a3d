/*
 * Sets up the item-property bottom sheet each time it is shown: title, a grid of selectable items,
 * a weight slider with its readout, and the confirm button. Fresh Ref holders are made from the
 * constructor's weight and flag on every show. They are shared by WeightSliderListener, which
 * writes them, and ItemPropConfirmClickListener, which reads them on confirm. Reopening the sheet
 * therefore starts again from the given weight, not the last slider position.
 */
package app.pricing.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.melvonex.runuser.ui.dialog.ItemPropGridLayoutManager;

import app.activity.tasks.WeightSelectionAction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvonex.runuser.R;
import util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ItemPropDialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    /**
     * Initial state of the not-yet-chosen-weight flag; copied into a new holder on each show.
     */
    public final boolean hasNotSelectedWeight;
    public final int weight;
    public final String title;
    /**
     * Items for the grid; the confirm listener casts each to SelectableItem and sends the first
     * selected id.
     */
    public final List list;
    public final Context context;
    public final int maxWeight;
    public final int minWeight;
    public final Function2 confirmCallback;

    public ItemPropDialogShowListener(BottomSheetDialog contentDialog,
                                      boolean hasNotSelectedWeight,
                                      int weight,
                                      String title,
                                      List list,
                                      Context context,
                                      int maxWeight,
                                      int minWeight,
                                      WeightSelectionAction confirmCallback) {
        this.dialog = contentDialog;
        this.hasNotSelectedWeight = hasNotSelectedWeight;
        this.weight = weight;
        this.title = title;
        this.list = list;
        this.context = context;
        this.maxWeight = maxWeight;
        this.minWeight = minWeight;
        this.confirmCallback = confirmCallback;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        String title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        List list = this.list;
        Intrinsics.checkNotNullParameter(list, "$list");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Function2 confirmCallback = this.confirmCallback;
        Intrinsics.checkNotNullParameter(confirmCallback, "$confirmCallback");
        DialogUtils.setupDialog(dialog);
        boolean hasNotSelectedWeight = this.hasNotSelectedWeight;
        // The holders let the two listeners share mutable values; without them the slider's
        // changes would never reach the confirm check.
        Ref.BooleanRef selectionFlag = new Ref.BooleanRef();
        selectionFlag.element = hasNotSelectedWeight;
        int weight = this.weight;
        Ref.IntRef weightHolder = new Ref.IntRef();
        weightHolder.element = weight;
        // A layout lacking any of these six ids stops onShow at the matching checkNotNull.
        View titleView = dialog.findViewById(R.id.title);
        Intrinsics.checkNotNull(titleView);
        TextView titleText = (TextView) titleView;
        View listView = dialog.findViewById(R.id.list);
        Intrinsics.checkNotNull(listView);
        RecyclerView recyclerView = (RecyclerView) listView;
        View confirmButtonView = dialog.findViewById(R.id.confirm);
        Intrinsics.checkNotNull(confirmButtonView);
        Button confirmButton = (Button) confirmButtonView;
        View sliderView = dialog.findViewById(R.id.slider_weight);
        Intrinsics.checkNotNull(sliderView);
        Slider slider = (Slider) sliderView;
        View weightTextView = dialog.findViewById(R.id.text_weight);
        Intrinsics.checkNotNull(weightTextView);
        TextView weightText = (TextView) weightTextView;
        View maxWeightTextView = dialog.findViewById(R.id.text_max_weight);
        Intrinsics.checkNotNull(maxWeightTextView);
        TextView maxWeightText = (TextView) maxWeightTextView;
        titleText.setText(title);
        recyclerView.setLayoutManager(new ItemPropGridLayoutManager(context));
        recyclerView.setAdapter(new ItemAdapter(list, 1));
        int maxWeight = this.maxWeight;
        // maxWeight is the format argument of R.string.max_weight and also the slider's top value.
        maxWeightText.setText(context.getString(R.string.max_weight, maxWeight));
        int minWeight = this.minWeight;
        // The range is set before the value so the weight is checked against minWeight to
        // maxWeight rather than earlier bounds; the weight should lie in that range.
        slider.setValueFrom(minWeight);
        slider.setValueTo(maxWeight);
        // The readout listener gets minWeight, so values at or below it show the minimum text,
        // matching the ≤min label from SliderLabelFormatter; with minWeight 5, both 3 and 5 read
        // as the minimum.
        WeightSliderListener weightSliderListener = new WeightSliderListener(selectionFlag, weightHolder, weightText, minWeight, context);
        slider.addOnChangeListener(weightSliderListener);
        slider.setLabelFormatter(new SliderLabelFormatter(minWeight));
        slider.setValue(weight);
        // The confirm listener gets the same holders and list, so it sees the slider's latest
        // state at click time.
        confirmButton.setOnClickListener(new ItemPropConfirmClickListener(list, selectionFlag, confirmCallback, weightHolder, dialog));
    }
}
