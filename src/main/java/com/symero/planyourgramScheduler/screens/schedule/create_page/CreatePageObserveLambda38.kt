/*
 * Passes the observed media list to the activity's metadata retriever. If the delegate is null,
 * the argument is never evaluated; otherwise a null list throws.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.Media

class CreatePageObserveLambda38(private val activity: CreatePageActivity) : (List<Media>?) -> Unit {
    override fun invoke(p1: List<Media>?) {
        activity.mediaRetrieverDelegate?.retrieveMetadata(p1!!)
    }
}
