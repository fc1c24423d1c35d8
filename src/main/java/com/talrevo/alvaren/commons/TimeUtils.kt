/*
 * Turns dates and elapsed times into display strings. Two parsers convert fixed-pattern date text
 * to "dd MMM yyyy" in the device locale; they differ in input pattern and in what they return on
 * failure. timeAgo sorts the seconds since a millisecond timestamp into coarse English phrases,
 * using the second-based constants below.
 */
package com.talrevo.alvaren.commons

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtils {

    /**
     * Constants count seconds; MONTH is a flat 30 days and YEAR is 360 days.
     */
    private const val UNIT = 1
    private const val MINUTE = 60 * UNIT
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR
    private const val MONTH = 30 * DAY
    private const val YEAR = 12 * MONTH

    private fun currentTimeMillis(): Long {
        return Calendar.getInstance().timeInMillis
    }

    fun reformatDate(inputDate: String): String {
        // Stays "0" when the text does not match the pattern or parsing throws.
        var reformattedDate = "0"
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            // Month names follow the device locale, so non-English settings give localized output.
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val date = inputFormat.parse(inputDate)
            if (date != null) {
                reformattedDate = outputFormat.format(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return reformattedDate
    }

    /**
     * An ISO date such as "2024-03-05" as the goal screens show it, "05 Mar 2024"; any other text
     * is returned unchanged.
     */
    fun toDisplayDate(inputDate: String): String {
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(inputDate)
            if (date != null) SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date) else inputDate
        } catch (e: Exception) {
            inputDate
        }
    }

    fun timeAgo(timestamp: Long): String {
        // A future timestamp gives a negative count, which falls into "Just now".
        val secondsAgo = (currentTimeMillis() - timestamp) / 1000

        return when {
            secondsAgo < MINUTE -> "Just now"
            secondsAgo < 2 * MINUTE -> "a minute ago"
            // Integer division truncates: 150 seconds gives "2 minutes ago".
            secondsAgo < HOUR -> "${secondsAgo / MINUTE} minutes ago"
            secondsAgo < 2 * HOUR -> "an hour ago"
            secondsAgo < DAY -> "${secondsAgo / HOUR} hours ago"
            secondsAgo < 2 * DAY -> "yesterday"
            secondsAgo < MONTH -> "${secondsAgo / DAY} days ago"
            secondsAgo < 2 * MONTH -> "a month ago"
            secondsAgo < YEAR -> "${secondsAgo / MONTH} months ago"
            secondsAgo < 2 * YEAR -> "a year ago"
            else -> "${secondsAgo / YEAR} years ago"
        }
    }
}
