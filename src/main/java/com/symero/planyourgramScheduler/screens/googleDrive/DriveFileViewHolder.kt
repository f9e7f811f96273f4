/*
 * Holds the title, duration and icon views of one Drive file row; requireViewById throws when the
 * layout lacks one of these ids.
 */
package com.symero.planyourgramScheduler.screens.googleDrive

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R

class DriveFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @JvmField val titleView: TextView = itemView.requireViewById(R.id.item_title)
    @JvmField val durationView: TextView = itemView.requireViewById(R.id.text_view_duration)
    @JvmField val iconView: ImageView = itemView.requireViewById(R.id.item_icon)

    /**
     * Pads values below 10, so 5 gives "05" and 12 stays "12".
     */
    fun Long.padTwoDigits(): String = if (this < 10) "0$this" else "$this"

    companion object {
        const val ZERO_VALUE = 0
    }
}
