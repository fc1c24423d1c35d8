/*
 * Lists GameActivity entries as notification rows with a message, an icon picked by notification
 * type and a relative age, and reports row taps through onItemClick with the row position. Ages
 * come from TimeUtils.timeAgo applied to createdAt read as seconds. The class also carries its own
 * toEpochMillis and timeAgo helpers, which turn a seconds string into milliseconds and a
 * millisecond span into text; onBindViewHolder calls TimeUtils.timeAgo rather than these.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.commons.TimeUtils
import com.talrevo.alvaren.models.GameActivity
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class NotificationAdapter3(
    private var activities: List<GameActivity>?,
    private var context: Context?,

    var onItemClick: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<NotificationAdapter3.NotificationViewHolder>() {

    inner class NotificationViewHolder(val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return activities?.size ?: 0
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val activity = activities?.get(position)

        holder.binding.titleText.setTextOrInvisibleWithDefaults( activity?.message)

        Log.d(
            "TAG",
            "notification_returned: ${activity?.message}  ${activity?.title}  ${activity?.notificationAt} "
        )

        // Type 86 gets the special icon; 85 and every other type, including a null activity, get
        // the default icon.
        when (activity?.notificationTypeId) {
            86 -> {
                holder.binding.imageNotification.setImageResource(AppResources.DrawableIds.ic_notification_special)

            }

            85 -> {
                holder.binding.imageNotification.setImageResource(AppResources.DrawableIds.ic_notification)

            }

            else -> {

                holder.binding.imageNotification.setImageResource(AppResources.DrawableIds.ic_notification)
            }
        }


        Log.e("TAG", "dateToEpochFormatter: ${activity?.createdAt} ${TimeUtils.timeAgo((activity?.createdAt?:"0").toLong()*1000)}")
        // createdAt is taken as epoch seconds and scaled to milliseconds, e.g. "120" gives 120000;
        // a null createdAt becomes 0, and text that is not a whole number makes toLong throw.
        holder.binding.dateText.text = TimeUtils.timeAgo((activity?.createdAt?:"0").toLong()*1000)

        holder.binding.root.setOnClickListener {
            // position is fixed when the row binds, so the callback receives the index the row had
            // at that bind.
            onItemClick?.invoke(position)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding =
            NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    /**
     * Keeps only the part before the first dot and scales it to milliseconds, e.g. "1700.25" gives
     * 1700000; null uses the current time in seconds, and a non-numeric prefix makes toLong throw.
     */
    private fun toEpochMillis(createdAt: String?): Long {
        val now = System.currentTimeMillis() / 1000  // now, seconds
        val base = if (createdAt != null) createdAt.split(Regex("\\.")).toTypedArray()[0].toLong() else now
        return base * 1000L
    }

    /**
     * Treats milli as an elapsed span, not a timestamp, and reports the largest unit that reaches
     * 1, checking years (365 days), then months (31 days), days, hours and minutes. For example
     * 90,000,000 ms is 1 day, giving "Yesterday" with full true and "a day ago" otherwise. Under
     * 60,000 ms, including negative spans, gives "Just now". A null milli throws at the years
     * check, and a null full throws once any unit reaches 1.
     */
    fun timeAgo(milli: Long?, full: Boolean?): String? {
        val msPerSec = 1000L
        val msPerMin = 60 * msPerSec
        val msPerHour = 60 * msPerMin
        val msPerDay = 24 * msPerHour
        val msPerYear = 365 * msPerDay
        val msPerMonth = 31 * msPerDay


        val months = (milli)?.div(msPerMonth)
        val years = (milli)?.div(msPerYear)
        val days = (milli)?.div(msPerDay)
        val hours = (milli)?.div(msPerHour)
        val minutes = (milli)?.div(msPerMin)

        return when {
            years!! >= 1 -> {
                if (full!!) {
                    if (years == 1L) {
                        "an year"
                    } else {
                        "$years yrs"
                    }
                } else {
                    if (years == 1L) {
                        "an year ago"
                    } else {
                        "$years yrs ago"
                    }
                }
            }

            // Reached only below 365 days, so months runs from 1 to 11, e.g. 40 days gives "a
            // month ago" whether or not full is set.
            months!! >= 1 -> {
                when (months) {
                    1L -> {
                        if (full!!) {
                            "a month ago"
                        } else {
                            "a month ago"
                        }
                    }

                    else -> {
                        if (full!!) {
                            "$months months"
                        } else {
                            "$months months ago"
                        }
                    }
                }
            }

            days!! >= 1 -> {
                when (days) {
                    1L -> {
                        if (full!!) {
                            "Yesterday"
                        } else {
                            "a day ago"
                        }
                    }

                    else -> {
                        if (full!!) {
                            "$days days"
                        } else {
                            "$days days ago"
                        }
                    }
                }
            }

            hours!! >= 1 -> {
                if (full!!) {
                    if (hours == 1L) {
                        "an hour"
                    } else {
                        "$hours hrs"
                    }
                } else {
                    if (hours == 1L) {
                        "an hour ago"
                    } else {
                        "$hours hrs ago"
                    }
                }
            }

            // Minutes produce the same text with and without full.
            minutes!! >= 1 -> {
                if (full!!) {
                    if (minutes == 1L) {
                        "a min ago"
                    } else {
                        "$minutes min ago"
                    }
                } else {
                    if (minutes == 1L) {
                        "a min ago"
                    } else {
                        "$minutes min ago"
                    }
                }
            }


            else -> {
                "Just now"
            }
        }
    }
}
