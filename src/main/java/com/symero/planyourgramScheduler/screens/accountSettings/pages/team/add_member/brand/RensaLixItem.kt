/*
 * Parcelable brand row carrying its id, name, selection state and whether it has linked accounts.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RensaLixItem(
    val id: Int,
    val brandName: String,
    val isSelected: Boolean,
    val hasAccounts: Boolean,
) : Parcelable
