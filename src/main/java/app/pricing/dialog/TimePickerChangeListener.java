/*
 * Reacts to the date picker of the date-time sheet by showing or hiding the time pickers and
 * loading the matching hour and minute lists. Index 1 loads today's hours and the current-hour
 * minutes, falling back to next-hour minutes when that list is empty. Index 2 loads tomorrow's
 * hours and next-hour minutes. The hour picker's own listener, DatePickerChangeListener, later
 * changes only the minute list.
 */
package app.pricing.dialog;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class TimePickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final NumberPicker pickerHour;
    public final TextView timeColon;
    public final NumberPicker pickerMinute;
    public final String[] hourArrayTomorrow;
    public final String[] minuteArrayNextHour;
    public final String[] hourArrayToday;
    public final String[] minuteArrayThisHour;

    public TimePickerChangeListener(NumberPicker pickerHour,
                                    TextView timeColon,
                                    NumberPicker pickerMinute,
                                    String[] hourArrayTomorrow,
                                    String[] minuteArrayNextHour,
                                    String[] hourArrayToday,
                                    String[] minuteArrayThisHour) {
        this.pickerHour = pickerHour;
        this.timeColon = timeColon;
        this.pickerMinute = pickerMinute;
        this.hourArrayTomorrow = hourArrayTomorrow;
        this.minuteArrayNextHour = minuteArrayNextHour;
        this.hourArrayToday = hourArrayToday;
        this.minuteArrayThisHour = minuteArrayThisHour;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker,
                                    int oldVal,
                                    int newVal) {
        NumberPicker pickerHour = this.pickerHour;
        Intrinsics.checkNotNullParameter(pickerHour, "$pickerHour");
        TextView timeColon = this.timeColon;
        Intrinsics.checkNotNullParameter(timeColon, "$timeColon");
        NumberPicker pickerMinute = this.pickerMinute;
        Intrinsics.checkNotNullParameter(pickerMinute, "$pickerMinute");
        String[] hourArrayTomorrow = this.hourArrayTomorrow;
        Intrinsics.checkNotNullParameter(hourArrayTomorrow, "$hourArrayTomorrow");
        String[] minuteArrayNextHour = this.minuteArrayNextHour;
        Intrinsics.checkNotNullParameter(minuteArrayNextHour, "$minuteArrayNextHour");
        String[] hourArrayToday = this.hourArrayToday;
        Intrinsics.checkNotNullParameter(hourArrayToday, "$hourArrayToday");
        String[] minuteArrayThisHour = this.minuteArrayThisHour;
        Intrinsics.checkNotNullParameter(minuteArrayThisHour, "$minuteArrayThisHour");
        // Set only on the branches that fall through to the final setMaxValue; the hide branch
        // returns first.
        int length = 0;
        // Date index 1 uses today's hours, 2 tomorrow's; any other hides the time pickers
        if (newVal == 1) {
            ViewUtils.show(pickerHour);
            ViewUtils.show(timeColon);
            ViewUtils.show(pickerMinute);
            // Dropping the maximum to 0 first lets a shorter label array be set without
            // NumberPicker rejecting it, and resets the selection to the first entry; a today list
            // of 4 hours then gives a range of 0 to 3.
            pickerHour.setMaxValue(0);
            pickerHour.setDisplayedValues(hourArrayToday);
            pickerHour.setMaxValue(hourArrayToday.length - 1);
            pickerMinute.setMaxValue(0);
            if (!(minuteArrayThisHour.length == 0)) {
                minuteArrayNextHour = minuteArrayThisHour;
            }
            pickerMinute.setDisplayedValues(minuteArrayNextHour);
            // Read from the picker because the local may now point at either minute array.
            length = pickerMinute.getDisplayedValues().length;
        } else if (newVal == 2) {
            ViewUtils.show(pickerHour);
            ViewUtils.show(timeColon);
            ViewUtils.show(pickerMinute);
            pickerHour.setMaxValue(0);
            pickerHour.setDisplayedValues(hourArrayTomorrow);
            pickerHour.setMaxValue(hourArrayTomorrow.length - 1);
            pickerMinute.setMaxValue(0);
            pickerMinute.setDisplayedValues(minuteArrayNextHour);
            length = minuteArrayNextHour.length;
        } else {
            // INVISIBLE hides the pickers yet keeps their space, so the sheet does not change
            // size; their lists and ranges are left as they were.
            pickerHour.setVisibility(View.INVISIBLE);
            timeColon.setVisibility(View.INVISIBLE);
            pickerMinute.setVisibility(View.INVISIBLE);
            // Returning skips the final setMaxValue, which needs a length from one of the branches
            // above.
            return;
        }
        pickerMinute.setMaxValue(length - 1);
    }

}
