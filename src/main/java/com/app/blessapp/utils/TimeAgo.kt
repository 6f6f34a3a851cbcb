/*
 * Splits the gap greedily, from years down to seconds, with a month taken as 30 days and a year as
 * 365.
 */
package com.app.blessapp.utils

import java.util.Date

/**
 * "5 minutes ago" style text for the time between two dates, in at most [level] units.
 */
object TimeAgo {

    private val units = listOf(
        "year" to 365L * 24 * 60 * 60 * 1000,
        "month" to 30L * 24 * 60 * 60 * 1000,
        "week" to 7L * 24 * 60 * 60 * 1000,
        "day" to 24L * 60 * 60 * 1000,
        "hour" to 60L * 60 * 1000,
        "minute" to 60L * 1000,
        "second" to 1000L
    )

    fun toRelative(startDate: Date, endDate: Date, level: Int): String {
        var rest = endDate.time - startDate.time
        val parts = ArrayList<String>()
        for ((name, length) in units) {
            // Units with a zero count add no part, so with level 2 a gap of one day and five
            // seconds gives "1 day, 5 seconds ago".
            if (parts.size == level) break
            val count = rest / length
            if (count > 0) {
                parts.add("$count $name" + if (count > 1) "s" else "")
                rest -= count * length
            }
        }
        // A gap under one second, or an end before the start, leaves every count at zero or below,
        // which gives "Just Now".
        return if (parts.isEmpty()) "Just Now" else parts.joinToString(", ") + " ago"
    }
}
