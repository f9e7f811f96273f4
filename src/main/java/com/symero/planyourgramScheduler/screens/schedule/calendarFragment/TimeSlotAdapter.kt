/*
 * RecyclerView adapter that shows each date in a list as one tappable row and reports the tapped
 * date through onClick.
 */
package com.symero.planyourgramScheduler.screens.schedule.calendarFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeSlotAdapter(val onClick: (Date) -> Unit) : RecyclerView.Adapter<CalendarItemViewHolder>() {
    /**
     * Starts with a single entry, the current time, so one row shows before any list is assigned.
     */
    var dates: List<Date> = listOf(Date())
    /**
     * Formats in English using the device's default time zone. For example, a Monday at 15:05
     * renders as "Mon, 3:05 PM".
     */
    val dateFormat = SimpleDateFormat("EEE, h:mm a", Locale.ENGLISH)

    override fun getItemCount() = dates.size
    override fun onBindViewHolder(holder: CalendarItemViewHolder, position: Int) {
        val date = dates[position]

        // The listener captures the date bound at this position. The cast below requires the
        // inflated row view to be a TextView.
        holder.itemView.setOnClickListener { onClick(date) }

        (holder.itemView as TextView).text = dateFormat.format(date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CalendarItemViewHolder(
                    this,
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_time, parent, false)
            )
}
