/*
 * View-receiver shortcuts onto the top-level snackbar functions, so callers need no separate view
 * argument; every one ends in a long-duration top snackbar.
 */
@file:JvmName("SnackbarExtensions")
package com.symero.planyourgramScheduler.core.ktx.android.snackbar

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun View.showSnackbar(@StringRes message: Int) = showSnackbar(message, this)

fun View.showSnackbar(text: String) = showSnackbar(this, text)

/** A success message with its own title. */
fun View.showSuccessSnackbar(@StringRes title: Int, @StringRes subtitle: Int) =
    showTopSnackBar(this, Snackbar.LENGTH_LONG, LongSuccessWithStatusBarUpdate(title, subtitle))

/**
 * Same as showSuccessSnackbar, with message passed as its subtitle.
 */
fun View.showSnackbarWithSubtitle(@StringRes title: Int, @StringRes message: Int) = showSuccessSnackbar(title, message)
