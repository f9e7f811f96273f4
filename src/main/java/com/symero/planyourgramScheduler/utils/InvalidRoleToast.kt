package com.symero.planyourgramScheduler.utils

import android.content.Context

/** The toast of a member whose role does not allow the action. */
fun Context.showInvalidRoleToast() = MediaUtils.showInvalidRoleToast(this)
