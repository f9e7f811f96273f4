package com.symero.planyourgramScheduler.data.mappers

import com.symero.planyourgramScheduler.data.model.hashtags.HashtagModel
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import com.symero.planyourgramScheduler.data.model.hashtags.suggested_sets_response.SuggestedSetsResponseItemRaw

/**
 * A suggested set of the content site as the hashtag screens show it: the title is its name, the
 * words of its content (markup dropped, a leading # dropped) are its tags. It is not stored, so
 * its tags have no local id.
 */
object HashtagSetMapperRemote {
    fun fromRemote(item: SuggestedSetsResponseItemRaw): HashtagSetModel = HashtagSetModel(
        localId = item.id,
        name = item.title?.rendered.orEmpty(),
        localIndex = null,
        tags = item.content?.rendered.orEmpty()
            .replace(Regex("<[^>]*>"), " ")
            .split(Regex("[\\s,]+"))
            .map { it.removePrefix("#") }
            .filter { it.isNotEmpty() }
            .map { HashtagModel(null, it) }
    )
}
