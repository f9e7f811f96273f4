/*
 * Starts a save through the activity with SaveOption.IGNORE_AUTO_POST_WARNING, so every save
 * started here carries that option.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.SaveOption

class SaveWithIgnoreWarning(
    private val activity: CreatePageActivity
): () -> Unit
{
    override fun invoke()
    {
        activity.saveWithOption(SaveOption.IGNORE_AUTO_POST_WARNING)
    }
}
