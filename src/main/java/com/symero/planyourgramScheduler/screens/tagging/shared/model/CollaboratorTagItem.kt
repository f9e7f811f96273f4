/*
 * Parcelable collaborator tag with optional, null-defaulted position, title and picture fields,
 * shaped like AccountTagItem.
 */
package com.symero.planyourgramScheduler.screens.tagging.shared.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import tags.BaseTagItem

/**
 * Any field added to this constructor is carried through the Parcel automatically.
 */
@Parcelize
data class CollaboratorTagItem(
    override val x: Float? = null,
    override val y: Float? = null,
    override val title: String? = null,
    override val pictureUrl: String? = null
) : BaseTagItem(), Parcelable {
}
