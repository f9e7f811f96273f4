/*
 * Holds the options for the upload sheet and carries them between Android components as a
 * Parcelable. Callers start from defaultConfig() or the constructor and chain the add* methods.
 * Each add* method changes this same instance and returns it, so a chain builds one object rather
 * than copies. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. The container id is written behind a presence flag, and booleans travel as 0/1 ints.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.config

import android.os.Parcel
import android.os.Parcelable

import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * Every field is a var, so any holder of a reference can change the config until it is written to
 * a parcel.
 */
class UploadConfig(
    var containerType: ContainerType = ContainerType.POST,
    var containerId: Int? = null,
    var collectionId: String? = null,
    var contentType: UploadContentType = UploadContentType.ALL,
    var fromPage: UploadFromPage = UploadFromPage.GRID,
    var placeholderTargetId: String? = null,
    var uploadLimit: Int = 1,
    var isGlobalLaunch: Boolean = false,
    var isFinishOnDemand: Boolean = false,
    var withCarouselOption: Boolean = false,
    var withPlaceholder: Boolean = false,
    var withStartWithAICaption: Boolean = false

) : Parcelable {

    /**
     * Like every add* method below, this sets one field in place through apply and returns the
     * receiver so calls can chain; passing null clears the collection id.
     */
    fun addCollectionId(collectionId: String?): UploadConfig {
        return apply {
            this.collectionId = collectionId
        }
    }

    fun addContainerId(containerId: Int?): UploadConfig {
        return apply {
            this.containerId = containerId
        }
    }

    fun addContainerType(containerType: ContainerType): UploadConfig {
        return apply {
            this.containerType = containerType
        }
    }

    fun addContentType(contentType: UploadContentType): UploadConfig {
        return apply {
            this.contentType = contentType
        }
    }

    fun addFromPage(fromPage: UploadFromPage): UploadConfig {
        return apply {
            this.fromPage = fromPage
        }
    }

    fun addIsFinishOnDemand(isFinishOnDemand: Boolean): UploadConfig {
        return apply {
            this.isFinishOnDemand = isFinishOnDemand
        }
    }

    fun addIsGlobalLaunch(isGlobalLaunch: Boolean): UploadConfig {
        return apply {
            this.isGlobalLaunch = isGlobalLaunch
        }
    }

    /**
     * The parameter is a non-null String although the property is nullable, so this method can set
     * the placeholder target but cannot clear it.
     */
    fun addPlaceholderId(placeholderTargetId: String): UploadConfig {
        return apply {
            this.placeholderTargetId = placeholderTargetId
        }
    }

    /**
     * The value is stored as given, with no check on zero or negative limits.
     */
    fun addUploadLimit(uploadLimit: Int): UploadConfig {
        return apply {
            this.uploadLimit = uploadLimit
        }
    }

    fun addWithCarouselOption(withCarouselOption: Boolean): UploadConfig {
        return apply {
            this.withCarouselOption = withCarouselOption
        }
    }

    fun addWithPlaceholder(withPlaceholder: Boolean): UploadConfig {
        return apply {
            this.withPlaceholder = withPlaceholder
        }
    }

    fun addWithStartAICaption(withStartWithAICaption: Boolean): UploadConfig {
        return apply {
            this.withStartWithAICaption = withStartWithAICaption
        }
    }

    companion object {
        /** The sheet's defaults: one post, photos and videos, opened from the grid. */
        fun defaultConfig() = UploadConfig()

        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadConfig> {
            override fun createFromParcel(parcel: Parcel): UploadConfig {
                // Constructor arguments are evaluated in order, so the reads must follow
                // writeToParcel's write order; a new field needs the same position in both
                // methods. A null enum name falls back to the default constant, while an unknown
                // name makes valueOf throw IllegalArgumentException.
                return UploadConfig(
                    containerType = ContainerType.valueOf(parcel.readString() ?: ContainerType.POST.name),
                    // A leading 0 marks a missing container id, 1 means the id follows
                    containerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    collectionId = parcel.readString(),
                    contentType = UploadContentType.valueOf(parcel.readString() ?: UploadContentType.ALL.name),
                    fromPage = UploadFromPage.valueOf(parcel.readString() ?: UploadFromPage.GRID.name),
                    placeholderTargetId = parcel.readString(),
                    uploadLimit = parcel.readInt(),
                    isGlobalLaunch = parcel.readInt() == 1,
                    isFinishOnDemand = parcel.readInt() == 1,
                    withCarouselOption = parcel.readInt() == 1,
                    withPlaceholder = parcel.readInt() == 1,
                    withStartWithAICaption = parcel.readInt() == 1
                )
            }

            override fun newArray(size: Int): Array<UploadConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, dest: Int) {
        parcel.writeString(containerType.name)
        // The local copy lets the compiler smart-cast the mutable property to Int inside the else
        // branch.
        val containerId = this.containerId
        // For example, an id of 42 writes 1 and then 42, while null writes only 0, which is why
        // the reader skips the second readInt when it sees 0.
        if (containerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(containerId)
        }
        // writeString accepts null and readString returns it as null, so the nullable strings need
        // no presence flag.
        parcel.writeString(collectionId)
        parcel.writeString(contentType.name)
        parcel.writeString(fromPage.name)
        parcel.writeString(placeholderTargetId)
        parcel.writeInt(uploadLimit)
        // The reader treats only 1 as true, matching the 1/0 written here.
        parcel.writeInt(if (isGlobalLaunch) 1 else 0)
        parcel.writeInt(if (isFinishOnDemand) 1 else 0)
        parcel.writeInt(if (withCarouselOption) 1 else 0)
        parcel.writeInt(if (withPlaceholder) 1 else 0)
        parcel.writeInt(if (withStartWithAICaption) 1 else 0)
    }

}
