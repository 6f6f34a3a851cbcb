/*
 * Turns epoch-millisecond timestamps into chat labels by comparing each one with the current time
 * in the default time zone. Each formatting method builds a Calendar for the timestamp and one for
 * now, then takes the first bucket that matches: the same day, the day before, the same year, or
 * older. The buckets are tested with the private isSameDay and dayBefore helpers. isDateSameAsLast
 * uses the same day test to tell whether two timestamps fall on one calendar day. Every public
 * method unwraps its Long? with !!, and none of them reads its context.
 */
package com.app.blessapp.utils

import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar

object DateTimeUtils {

    /**
     * Method returns chat/msg formatted date and time
     */
    fun getConversationFormattedDateTime(context: Context, milliseconds: Long?): String {
        var msg: String
        val calTimeStampObj = Calendar.getInstance()
        // A null timestamp throws a NullPointerException here, before any formatting happens.
        calTimeStampObj.timeInMillis = milliseconds!!
        val calNowObj = Calendar.getInstance()
        // Order matters: today is checked before yesterday, and both before the year check. A
        // timestamp from the last day of the previous year, seen on the first day of this year,
        // shows "Yesterday" because dayBefore crosses the year boundary.
        if (isSameDay(calNowObj, calTimeStampObj)) {
            msg = android.text.format.DateFormat.format("h:mm a", calTimeStampObj).toString()
        } else if (isSameDay(dayBefore(calNowObj), calTimeStampObj)) {
            msg = "Yesterday"
        } else if (calNowObj[Calendar.YEAR] == calTimeStampObj[Calendar.YEAR]) {
            // Older than yesterday but in this year, so the pattern drops the year and keeps the
            // weekday, month and day.
            msg = android.text.format.DateFormat.format("EEE, MMM d", calTimeStampObj).toString()
        } else {
            // Any other year, including a future one, gets the full month, day and year.
            msg = android.text.format.DateFormat.format("MMM d yyyy", calTimeStampObj).toString()
        }
        return msg
    }


    /**
     * Method returns chat/msg formatted date and time
     */
    fun getMessageFormattedDateTime(context: Context, milliseconds: Long?): String {
        var msg: String
        val calTimeStampObj = Calendar.getInstance()
        calTimeStampObj.timeInMillis = milliseconds!!
        val calNowObj = Calendar.getInstance()
        if (isSameDay(calNowObj, calTimeStampObj)) {
            // Adds the time to the day word, giving a label such as "Today 9:05 PM".
            msg = String.format(
                "%s %s",
                "Today",
                android.text.format.DateFormat.format("h:mm a", calTimeStampObj).toString()
            )
        } else if (isSameDay(dayBefore(calNowObj), calTimeStampObj)) {
            msg = String.format(
                "%s %s",
                "Yesterday",
                android.text.format.DateFormat.format("h:mm a", calTimeStampObj).toString()
            )
        } else if (calNowObj[Calendar.YEAR] == calTimeStampObj[Calendar.YEAR]) {
            // Like the conversation label, but with the time appended.
            msg = android.text.format.DateFormat.format("EEE, MMM d, h:mm a", calTimeStampObj).toString()
        } else {
            msg = android.text.format.DateFormat.format("MMM d yyyy, h:mm a", calTimeStampObj).toString()
        }
        return msg
    }


    /**
     * Method returns chat date preview
     */
    fun getDatePreviewForChat(context: Context, milliseconds: Long?): String {
        var msg: String
        val calTimeStampObj = Calendar.getInstance()
        calTimeStampObj.timeInMillis = milliseconds!!
        val calNowObj = Calendar.getInstance()
        // There is no same-year bucket here, so anything older than yesterday shows its year.
        if (isSameDay(calNowObj, calTimeStampObj)) {
            msg = String.format(
                "%s",
                "Today"
            )
        } else if (isSameDay(dayBefore(calNowObj), calTimeStampObj)) {
            msg = String.format(
                "%s",
                "Yesterday"
            )
        } else {
            msg = android.text.format.DateFormat.format("MMM d yyyy", calTimeStampObj).toString()
        }
        return msg
    }


    /**
     * Method checks, given two dates are same date or not
     */
    fun isDateSameAsLast(context: Context, millisecondsCurrent: Long?, millisecondsPrev: Long?): Boolean {
        val calCurrentDateObj = Calendar.getInstance()
        calCurrentDateObj.timeInMillis = millisecondsCurrent!!
        val calPreviousObj = Calendar.getInstance()
        calPreviousObj.timeInMillis = millisecondsPrev!!
        // isSameDay compares year and day of year, so the order of the two arguments does not
        // change the result.
        return isSameDay(calPreviousObj, calCurrentDateObj)
    }

    /** The same calendar day: year and day of the year both match. */
    private fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]

    /** The day before [day], across month and year ends. */
    private fun dayBefore(day: Calendar): Calendar =
        (day.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
}
