/*
 * Keeps five nullable tag lists for a media item, which Gson reads and writes under the JSON keys
 * in the annotations. Each save method replaces a whole list with a new list of the elements'
 * copy() results. Location is stored as a list but is set and read as a single tag.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

// Holds the account, collaborator, product, location and linktree tags of a media item
open class MediaTagsHolder (
    accounts: List<AccountTag>?,
    collaborators: List<AccountTag>?,
    products: List<ProductTag>?,
    locations: List<LocationTag>?,
    linktree: List<LinktreeTag>?
) {
    /**
     * The JSON key "usernames" differs from the property name, so JSON must use "usernames" for
     * account tags.
     */
    @SerializedName("usernames")
    var accounts: List<AccountTag>? = accounts
    @SerializedName("collaborators")
    var collaborators: List<AccountTag>? = collaborators
    @SerializedName("products")
    var products: List<ProductTag>? = products
    @SerializedName("location")
    var locations: List<LocationTag>? = locations
    @SerializedName("linktree")
    var linktree: List<LinktreeTag>? = linktree

    fun saveAccountsTags(accountTag: List<AccountTag>?) {
        // A null argument sets the field to null; otherwise the caller's list is never stored,
        // only a fresh list.
        accounts = accountTag?.map { it.copy() }
    }

    fun saveCollaboratorTags(collaboratorTag: List<AccountTag>?) {
        collaborators = collaboratorTag?.map { it.copy() }
    }

    fun saveProductTags(productTag: List<ProductTag>?) {
        products = productTag?.map { it.copy() }
    }

    fun saveLocationTag(tag: LocationTag) {
        // Drops any earlier locations, leaving exactly one element.
        locations = listOf(tag.copy())
    }

    fun saveLinktreeTags(linktreeTag: List<LinktreeTag>?) {
        linktree = linktreeTag?.map { it.copy() }
    }

    fun removeLocationTags() {
        // Sets an empty list rather than null, though getLocationTag returns null in both cases.
        locations = emptyList()
    }

    fun getLocationTag(): LocationTag? {
        return locations?.firstOrNull()
    }
}
