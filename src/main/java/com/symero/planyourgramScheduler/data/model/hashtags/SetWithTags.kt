/*
 * Bundles a HashtagSet with its Hashtag list; @Parcelize generates the Parcelable code so the pair
 * can be written to a Parcel.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SetWithTags(
    val hashtagSet: HashtagSet,
    val hashtagList: List<Hashtag>
) : Parcelable
