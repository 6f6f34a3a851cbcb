// Stand-in for com.tsongkha.spinnerdatepicker.DatePicker (not served): the platform's
// android.widget.DatePicker, which shows spinners when made with a Holo-themed context (as
// DatePickerDialog does).
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {
    public DatePicker(Context context) {
        super(context);
        setCalendarViewShown(false);
    }
}
