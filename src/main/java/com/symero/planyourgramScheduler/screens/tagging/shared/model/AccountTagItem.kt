/*
 * Parcelable account tag whose position, title and picture fields are all optional and default to
 * null.
 */
package com.symero.planyourgramScheduler.screens.tagging.shared.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import tags.BaseTagItem

@Parcelize
data class AccountTagItem(
    override val x: Float? = null,
    override val y: Float? = null,
    override val title: String? = null,
    override val pictureUrl: String? = null
) : BaseTagItem(), Parcelable {
}
