package com.symero.planyourgramScheduler.data.mappers

import com.symero.planyourgramScheduler.data.model.hashtags.Hashtag
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagModel

/** The stored Hashtag a tag of a set stands for: same Room id, its name as content. */
fun HashtagModel.toHashtagEntity(): Hashtag = Hashtag(id = localId, content = name)
