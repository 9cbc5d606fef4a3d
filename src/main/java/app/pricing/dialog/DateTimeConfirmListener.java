/*
 * Turns the three number pickers of the reservation sheet into one LocalDateTime, passes it to the
 * callback and then closes the sheet. Each picker's current index selects its displayed label, so
 * the hour and minute labels must be plain integers for parsing. The date is built from now, the
 * time captured when the listener was made, not the moment of the tap.
 */
package app.pricing.dialog;

import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

/**
 * Confirms the reservation picker: "即时" gives null (no reservation), "今天"/"明天" give that day
 * at the picked hour and minute.
 */
public final class DateTimeConfirmListener implements View.OnClickListener {
    public final NumberPicker pickerDate;
    public final Function1 dateCallback;
    public final NumberPicker pickerHour;
    public final NumberPicker pickerMinute;
    public final LocalDateTime now;
    public final BottomSheetDialog dialog;
    public final int kind;

    public DateTimeConfirmListener(NumberPicker pickerDate, Function1 dateCallback, NumberPicker pickerHour,
                                   NumberPicker pickerMinute, LocalDateTime now, BottomSheetDialog dialog, int kind) {
        this.pickerDate = pickerDate;
        this.dateCallback = dateCallback;
        this.pickerHour = pickerHour;
        this.pickerMinute = pickerMinute;
        this.now = now;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String day = this.pickerDate.getDisplayedValues()[this.pickerDate.getValue()];
        LocalDateTime time = null;
        if (!"即时".equals(day)) {
            int hour = Integer.parseInt(this.pickerHour.getDisplayedValues()[this.pickerHour.getValue()]);
            int minute = Integer.parseInt(this.pickerMinute.getDisplayedValues()[this.pickerMinute.getValue()]);
            // Only the label 明天 adds a day; any other non-即时 label adds none. For example, 明天 with
            // hour label "9" and minute label "30" gives the day after now's date at 09:30.
            time = this.now.toLocalDate().plusDays("明天".equals(day) ? 1 : 0).atTime(hour, minute);
        }
        this.dateCallback.invoke(time);
        this.dialog.dismiss();
    }
}
