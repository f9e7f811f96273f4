package com.symero.planyourgramScheduler.core.ktx.android.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.symero.planyourgramScheduler.R

/** A success message at the top of the screen that holds [view]. */
fun showSnackbar(@StringRes message: Int, view: View) = showSnackbar(view, view.context.getString(message))

fun showSnackbar(view: View, text: String) =
    showTopSnackBar(view, Snackbar.LENGTH_LONG, LongSuccessWithStatusBarTextUpdate(text))

/** Shows a [TopSnackBar] in the window's content frame, styled by [update]. */
internal fun showTopSnackBar(view: View, duration: Int, update: (SnackBarView) -> Unit) {
    val parent = view.rootView.findViewById<ViewGroup>(android.R.id.content)!!
    val snackBarView = LayoutInflater.from(view.context).inflate(R.layout.view_snack_bar, parent, false) as SnackBarView
    TopSnackBar(parent, snackBarView, TopSnackBar.DEFAULT_TOP_MARGIN).apply {
        setDuration(duration)
        updateSnackBarView(update)
    }.show()
}
