/*
 * Copies each emitted string into the media section's connect text and clears the Pinterest board
 * error whenever that string is non-empty.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.widget.TextView

class CreatePageTextObserver(private val host: CreatePageActivity) : (String?) -> Unit {

    override fun invoke(s: String?) {
        val activity = host
        (activity.binding.mediaBinding.connectText as TextView).text = s
        if (s!!.isNotEmpty()) {
            activity.setPinterestBoardError(false)
        }
    }
}
