package com.app.blessapp.utils

import android.util.Log
import java.util.Calendar

object DateUtils {
    val TAG = DateUtils::class.simpleName

    /**
     * This method calculate days in month
     */
    fun getDaysInMonth(month: Int, year: Int): ArrayList<String> {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // The first of the month, so that today's day number cannot roll a short month over.
        calendar[Calendar.DAY_OF_MONTH] = 1
        // Calendar months are zero-based, so January is 0 and December is 11.
        calendar[Calendar.MONTH] = month
        // Leap years are accounted for, so February gives 29 or 28 entries.
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val daysArray = ArrayList<String>(daysInMonth)
        for (day in 1..daysInMonth) {
            // Entries are the strings "1" up to the month's last day.
            daysArray.add("" + day)
            Log.e("day=", "" + daysArray[day - 1])
        }
        return daysArray
    }
}
