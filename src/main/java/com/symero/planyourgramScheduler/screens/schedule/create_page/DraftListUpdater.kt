/*
 * Forwards each new list of draft items to the activity's media adapter through submitList,
 * passing it on unchanged.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import draft.media.DraftListItem

class DraftListUpdater(
    private val activity: CreatePageActivity
): (List<DraftListItem>) -> Unit
{
    override fun invoke(items: List<DraftListItem>)
    {
        activity.mediaAdapter.submitList(items)
    }
}
