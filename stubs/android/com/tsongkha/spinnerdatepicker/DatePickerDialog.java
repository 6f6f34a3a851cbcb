// Stand-in for com.tsongkha.spinnerdatepicker.DatePickerDialog (not served): an AlertDialog holding
// a spinner DatePicker (Holo-themed); OK reports the date to the OnDateSetListener (months zero-based).
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import java.text.DateFormat;
import java.util.Calendar;

/**
 * The picker reports each change to onDateChanged, which refreshes the title only when showTitle
 * is set, and only the OK button passes the picked date on to the callback.
 */
public class DatePickerDialog extends AlertDialog
        implements DialogInterface.OnClickListener, android.widget.DatePicker.OnDateChangedListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;
    private final OnDateSetListener callback;
    private final boolean showTitle;

    DatePickerDialog(Context context, OnDateSetListener callback, boolean showTitle,
            Calendar defaultDate, Calendar minDate, Calendar maxDate) {
        // A Holo dialog theme gives the platform DatePicker its spinner mode on API 21+.
        super(context, android.R.style.Theme_Holo_Light_Dialog);
        this.callback = callback;
        this.showTitle = showTitle;
        datePicker = new DatePicker(getContext());
        if (minDate != null) {
            datePicker.setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            datePicker.setMaxDate(maxDate.getTimeInMillis());
        }
        datePicker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH), this);
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
        updateTitle(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null) {
            datePicker.clearFocus();
            callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth());
        }
    }

    @Override
    public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        updateTitle(year, monthOfYear, dayOfMonth);
    }

    private void updateTitle(int year, int month, int day) {
        if (!showTitle) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(c.getTime()));
    }
}
