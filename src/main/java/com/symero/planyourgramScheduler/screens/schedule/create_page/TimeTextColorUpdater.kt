/*
 * Colors two labels by auto-post state. With auto-post on, sharesView turns dark gray and
 * reachView takes the primary color; with it off, both turn red. Each color is resolved against
 * the context of its own view.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import androidx.core.content.ContextCompat

class TimeTextColorUpdater(
    private val activity: CreatePageActivity
): (Boolean) -> Unit
{
    override fun invoke(autoPostEnabled: Boolean)
    {
        val num = R.color.red
        val textId = if (autoPostEnabled) R.color.dark_gray else num
        activity.binding.sharesView.setTextColor(ContextCompat.getColor(activity.binding.sharesView.context, textId))

        val primaryColor = if (autoPostEnabled) R.color.colorPrimary else num
        activity.binding.reachView.setTextColor(ContextCompat.getColor(activity.binding.reachView.context, primaryColor))
    }
}
