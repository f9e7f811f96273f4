/*
 * Carries two flags, parcelable for fragment arguments, telling the draft dialog which buttons to
 * enable.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.facebook

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FacebookOptions(
    val enabledMoveToMedia: Boolean,
    val enabledRecreate: Boolean
): Parcelable
