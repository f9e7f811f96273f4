/*
 * Holds the query settings for a media source and carries them between Android components as a
 * Parcelable. A config is built either through the full constructor or by chaining the add
 * methods, each of which sets one field and returns the same instance. writeToParcel and the
 * Parcel constructor must stay in step: fields go out and come back in the same order, and each
 * nullable Int or enum is preceded by a 0/1 presence flag.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source

import android.os.Parcel
import android.os.Parcelable

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.ContentType

/**
 * The primary constructor leaves every field at its declared default; both secondary constructors
 * call it first and then overwrite the fields.
 */
class MediaSourceConfig(): Parcelable {
    constructor(
        containerType: ContainerType? = null,
        containerId: Int? = null,
        collectionId: String? = null,
        limit: Int? = null,
        contentType: ContentType = ContentType.ALL,
        page: String = "",
        videoScheduledLimitCount: Int = Int.MAX_VALUE,
        placeholderTargetId: String? = null
    ) : this() {
        this.containerType = containerType
        this.containerId = containerId
        this.collectionId = collectionId
        this.limit = limit
        this.contentType = contentType
        this.page = page
        this.videoScheduledLimitCount = videoScheduledLimitCount
        this.placeholderTargetId = placeholderTargetId
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reading one out of order shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this() {
        // A flag of 0 means null was written and no name follows; otherwise the next string is the
        // enum name.
        containerType = parcel.readInt().let {
            if (it == 0) null else ContainerType.valueOf(
                requireNotNull(
                    parcel.readString()
                )
            )
        }
        containerId = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
        collectionId = parcel.readString()
        limit = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
        contentType = ContentType.valueOf(parcel.readString() ?: "")
        // page is a non-null String, so writeToParcel always supplies a value here.
        page = requireNotNull(parcel.readString())
        videoScheduledLimitCount = parcel.readInt()
        placeholderTargetId = parcel.readString()
    }

    var containerType: ContainerType? = null
    var containerId: Int? = null
    var collectionId: String? = null
    var page: String = ""
    var limit: Int? = null
    var contentType = ContentType.ALL
    var videoScheduledLimitCount = Int.MAX_VALUE
    var placeholderTargetId: String? = null

    /**
     * Unlike most of the other add methods, this one takes a non-null value, so it cannot clear
     * the field.
     */
    fun addContainerType(containerType: ContainerType): MediaSourceConfig {
        this.containerType = containerType
        return this
    }

    fun addContainerId(containerId: Int?): MediaSourceConfig {
        this.containerId = containerId
        return this
    }

    fun addCollectionId(collectionId: String?): MediaSourceConfig {
        this.collectionId = collectionId
        return this
    }

    fun addPage(page: String): MediaSourceConfig {
        this.page = page
        return this
    }

    fun addLimit(limit: Int?): MediaSourceConfig {
        this.limit = limit
        return this
    }

    fun addContentType(contentType: ContentType): MediaSourceConfig {
        this.contentType = contentType
        return this
    }

    fun addVideoScheduledLimitCount(count: Int): MediaSourceConfig {
        videoScheduledLimitCount = count
        return this
    }

    fun addPlaceholderTargetId(targetId: String?): MediaSourceConfig {
        placeholderTargetId = targetId
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a containerId of 7 writes 1 and then 7, while null writes only 0, matching the
        // two-step read in the Parcel constructor.
        parcel.writeInt(containerType?.let { 1 } ?: 0)
        containerType?.let { parcel.writeString(it.name) }
        parcel.writeInt(containerId?.let { 1 } ?: 0)
        containerId?.let { parcel.writeInt(it) }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(collectionId)
        parcel.writeInt(limit?.let { 1 } ?: 0)
        limit?.let { parcel.writeInt(it) }
        parcel.writeString(contentType.name)
        parcel.writeString(page)
        parcel.writeInt(videoScheduledLimitCount)
        parcel.writeString(placeholderTargetId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaSourceConfig> = object : Parcelable.Creator<MediaSourceConfig> {
            override fun createFromParcel(parcel: Parcel) = MediaSourceConfig(parcel)
            override fun newArray(size: Int): Array<MediaSourceConfig?> = arrayOfNulls(size)
        }
    }
}
