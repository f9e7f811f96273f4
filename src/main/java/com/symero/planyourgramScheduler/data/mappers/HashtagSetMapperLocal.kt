package com.symero.planyourgramScheduler.data.mappers

import com.symero.planyourgramScheduler.data.model.hashtags.HashtagModel
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import com.symero.planyourgramScheduler.data.model.hashtags.SetWithTags

/**
 * A stored hashtag set with its tags, as the hashtag screens show it: the Room ids become the
 * local ids and the set's position its index.
 */
object HashtagSetMapperLocal {
    fun fromLocal(setWithTags: SetWithTags): HashtagSetModel = HashtagSetModel(
        localId = setWithTags.hashtagSet.id,
        name = setWithTags.hashtagSet.name.orEmpty(),
        localIndex = setWithTags.hashtagSet.position,
        tags = setWithTags.hashtagList.map { HashtagModel(it.id, it.content.orEmpty()) }
    )
}
