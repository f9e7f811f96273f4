/*
 * Carries an optional title and URL, the edit-mode flag and whether title validation applies;
 * Parcelable so it can be passed between screens.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditLinkParams(
    val title: String? = null,
    val url: String? = null,
    val isEditMode: Boolean,
    val includeTitleValidation: Boolean = true
) :Parcelable
