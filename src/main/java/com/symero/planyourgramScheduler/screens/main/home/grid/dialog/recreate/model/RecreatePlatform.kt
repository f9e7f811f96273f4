/*
 * Pairs a platform name with an enabled flag, parcelable via generated Parcelize code.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecreatePlatform(

    val platform: String,

    val isEnabled: Boolean


) : Parcelable
