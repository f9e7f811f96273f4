/*
 * Refreshes the create page for a newly selected media item by calling three static binders on the
 * activity in order: preview, then info, then options. The selection may be null and is passed to
 * each binder unchanged.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.Media

class MediaSelectionHandler(
    private val activity: CreatePageActivity
): (Media?) -> Unit
{
    override fun invoke(selectedMedia: Media?)
    {
        CreatePageActivity.bindMediaPreview(activity, selectedMedia)
        CreatePageActivity.bindMediaInfo(activity, selectedMedia)
        CreatePageActivity.bindMediaOptions(activity, selectedMedia)
    }
}
