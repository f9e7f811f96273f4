package com.symero.planyourgramScheduler.screens.main.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the post options offer for a grid post: pin it, unpin it, pinning unavailable, or nothing. */
@Parcelize
enum class PinAction : Parcelable {
    PIN,
    UNPIN,
    PIN_DISABLED,
    NONE
}
