/*
 * Fills a bottom-sheet date and time picker each time it is shown and wires its controls together.
 * The date picker lists the given dates, and its TimePickerChangeListener swaps the hour and
 * minute lists when the date changes. The hour picker's DatePickerChangeListener swaps the minute
 * list when the hour changes. Hour and minute start with the single no-options entry. Confirm goes
 * to DateTimeConfirmListener and clear goes to DateDialogClickListener, both with the same
 * callback and dialog.
 */
package app.pricing.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.time.LocalDateTime;

import app.activity.tasks.NewOrderObserver;
import kotlin.jvm.functions.Function1;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvonex.runuser.R;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    /**
     * Labels for the date picker; its index decides which hour and minute lists
     * TimePickerChangeListener installs.
     */
    public final String[] dateArray;
    public final String[] hourArrayTomorrow;
    public final String[] minuteArrayNextHour;
    public final String[] hourArrayToday;
    public final String[] minuteArrayThisHour;
    /**
     * Placeholder label shown by the hour and minute pickers before a date is chosen; it needs at
     * least one entry to cover their 0-to-0 range.
     */
    public final String[] noOptionsArray;
    public final Function1 dateCallback;
    /**
     * Stored only to be passed to the confirm listener.
     */
    public final LocalDateTime dateTime;
    /**
     * Passed to DateDialogClickListener to decide whether the clear button sends null to the
     * callback.
     */
    public final boolean clearOnConfirm;

    public DateTimePickerShowListener(BottomSheetDialog contentDialog,
                                      String[] dateArray,
                                      String[] hourArrayTomorrow,
                                      String[] minuteArrayNextHour,
                                      String[] hourArrayToday,
                                      String[] minuteArrayThisHour,
                                      String[] noOptionsArray,
                                      NewOrderObserver dateCallback,
                                      LocalDateTime localDateTime,
                                      boolean clearOnConfirm) {
        this.dialog = contentDialog;
        this.dateArray = dateArray;
        this.hourArrayTomorrow = hourArrayTomorrow;
        this.minuteArrayNextHour = minuteArrayNextHour;
        this.hourArrayToday = hourArrayToday;
        this.minuteArrayThisHour = minuteArrayThisHour;
        this.noOptionsArray = noOptionsArray;
        this.dateCallback = dateCallback;
        this.dateTime = localDateTime;
        this.clearOnConfirm = clearOnConfirm;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        String[] dateArray = this.dateArray;
        Intrinsics.checkNotNullParameter(dateArray, "$dateArray");
        String[] hourArrayTomorrow = this.hourArrayTomorrow;
        Intrinsics.checkNotNullParameter(hourArrayTomorrow, "$hourArrayTomorrow");
        String[] minuteArrayNextHour = this.minuteArrayNextHour;
        Intrinsics.checkNotNullParameter(minuteArrayNextHour, "$minuteArrayNextHour");
        String[] hourArrayToday = this.hourArrayToday;
        Intrinsics.checkNotNullParameter(hourArrayToday, "$hourArrayToday");
        String[] minuteArrayThisHour = this.minuteArrayThisHour;
        Intrinsics.checkNotNullParameter(minuteArrayThisHour, "$minuteArrayThisHour");
        String[] noOptionsArray = this.noOptionsArray;
        Intrinsics.checkNotNullParameter(noOptionsArray, "$noOptionsArray");
        Function1 valueCallback = this.dateCallback;
        Intrinsics.checkNotNullParameter(valueCallback, "$dateCallback");
        // Each lookup goes through Intrinsics.checkNotNull, so a layout missing any of these six
        // ids stops onShow with an exception before any listener is set.
        View pickerDateView = dialog.findViewById(R.id.picker_date);
        Intrinsics.checkNotNull(pickerDateView);
        NumberPicker pickerDate = (NumberPicker) pickerDateView;
        View pickerHourView = dialog.findViewById(R.id.picker_hour);
        Intrinsics.checkNotNull(pickerHourView);
        NumberPicker pickerHour = (NumberPicker) pickerHourView;
        View timeColonView = dialog.findViewById(R.id.time_colon);
        Intrinsics.checkNotNull(timeColonView);
        TextView timeColon = (TextView) timeColonView;
        View pickerMinuteView = dialog.findViewById(R.id.picker_minute);
        Intrinsics.checkNotNull(pickerMinuteView);
        NumberPicker pickerMinute = (NumberPicker) pickerMinuteView;
        View clearButtonView = dialog.findViewById(R.id.clear);
        Intrinsics.checkNotNull(clearButtonView);
        Button clearButton = (Button) clearButtonView;
        View confirmButtonView = dialog.findViewById(R.id.confirm);
        Intrinsics.checkNotNull(confirmButtonView);
        Button confirmButton = (Button) confirmButtonView;
        // Labels are set before the range, and dateArray must hold at least one entry since the
        // maximum is its length minus one; three dates give indices 0 to 2.
        pickerDate.setDisplayedValues(dateArray);
        pickerDate.setMinValue(0);
        pickerDate.setMaxValue(pickerDate.getDisplayedValues().length - 1);
        // Nothing here fires the change listeners, so hour and minute keep the placeholder until
        // the user moves the date picker.
        pickerDate.setOnValueChangedListener(new TimePickerChangeListener(pickerHour, timeColon, pickerMinute, hourArrayTomorrow, minuteArrayNextHour, hourArrayToday, minuteArrayThisHour));
        pickerHour.setDisplayedValues(noOptionsArray);
        pickerHour.setMaxValue(0);
        pickerHour.setMinValue(0);
        // The hour listener reads the date picker's current index and both minute lists, sharing
        // the same arrays given to the date listener.
        pickerHour.setOnValueChangedListener(new DatePickerChangeListener(dateArray, pickerDate, pickerMinute, minuteArrayThisHour, minuteArrayNextHour));
        pickerMinute.setDisplayedValues(noOptionsArray);
        pickerMinute.setMaxValue(0);
        pickerMinute.setMinValue(0);
        // The confirm listener receives the picker objects, not their values, so it can read
        // whatever the user has selected at click time.
        confirmButton.setOnClickListener(new DateTimeConfirmListener(pickerDate, valueCallback, pickerHour, pickerMinute, this.dateTime, this.dialog, 2));
        clearButton.setOnClickListener(new DateDialogClickListener(this.clearOnConfirm, valueCallback, this.dialog));
    }
}
