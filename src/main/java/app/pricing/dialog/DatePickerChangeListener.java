/*
 * Reacts to the hour picker of the date-time sheet by swapping the minute picker's list. It picks
 * either the minutes for the current hour or the minutes for a later hour, based on the new hour
 * index and the date picker's current index.
 */
package app.pricing.dialog;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final String[] dateArray;
    public final NumberPicker pickerDate;
    public final NumberPicker pickerMinute;
    public final String[] minuteArrayThisHour;
    public final String[] minuteArrayNextHour;

    public DatePickerChangeListener(String[] dateArray,
                                    NumberPicker pickerDate,
                                    NumberPicker pickerMinute,
                                    String[] minuteArrayThisHour,
                                    String[] minuteArrayNextHour) {
        this.dateArray = dateArray;
        this.pickerDate = pickerDate;
        this.pickerMinute = pickerMinute;
        this.minuteArrayThisHour = minuteArrayThisHour;
        this.minuteArrayNextHour = minuteArrayNextHour;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker,
                                    int oldVal,
                                    int newVal) {

        String[] dateArray = this.dateArray;
        Intrinsics.checkNotNullParameter(dateArray, "$dateArray");
        NumberPicker pickerDate = this.pickerDate;
        Intrinsics.checkNotNullParameter(pickerDate, "$pickerDate");
        NumberPicker pickerMinute = this.pickerMinute;
        Intrinsics.checkNotNullParameter(pickerMinute, "$pickerMinute");
        String[] minuteArrayThisHour = this.minuteArrayThisHour;
        Intrinsics.checkNotNullParameter(minuteArrayThisHour, "$minuteArrayThisHour");
        String[] minuteArrayNextHour = this.minuteArrayNextHour;
        Intrinsics.checkNotNullParameter(minuteArrayNextHour, "$minuteArrayNextHour");
        int length;
        // Later-hour minutes are used unless the first hour is picked and either only one date
        // exists or the date picker sits at index 0. Example: with three dates, date index 2 and
        // hour index 0 give the next-hour list, while date index 0 and hour index 0 give the
        // this-hour list.
        if (newVal != 0 || (dateArray.length != 1 && pickerDate.getValue() != 0)) {
            // The maximum drops to 0 before new labels are set because NumberPicker rejects a
            // label array shorter than its current range; this also moves the selection back to
            // the first minute.
            pickerMinute.setMaxValue(0);
            pickerMinute.setDisplayedValues(minuteArrayNextHour);
            length = minuteArrayNextHour.length;
        } else {
            pickerMinute.setMaxValue(0);
            // An empty this-hour list falls back to the next-hour list.
            if (!(minuteArrayThisHour.length == 0)) {
                minuteArrayNextHour = minuteArrayThisHour;
            }
            pickerMinute.setDisplayedValues(minuteArrayNextHour);
            // Read back from the picker because the local may now point at either minute array.
            length = pickerMinute.getDisplayedValues().length;
        }
        // Widens the range to exactly the installed list, e.g. 12 labels give indices 0 to 11.
        pickerMinute.setMaxValue(length - 1);
    }
}
