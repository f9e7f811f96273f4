/*
 * Turns a Material transient bar into one shown at the top of its parent. The same SnackBarView is
 * passed as both the content and the content callback. The init block gives the bar's root view a
 * background and pins it to the top with the given margin. Content changes go through
 * updateSnackBarView, which applies a lambda such as the update classes in this package.
 */
package com.symero.planyourgramScheduler.core.ktx.android.snackbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.c_2
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.symero.planyourgramScheduler.R

internal class TopSnackBar(group: ViewGroup, snackBarView: SnackBarView, topMargin: Int) :
    BaseTransientBottomBar<TopSnackBar>(group, snackBarView, snackBarView) {

    companion object {
        @JvmField
        val DEFAULT_TOP_MARGIN = c_2.k(20)
    }

    init {
        val layout = view
        layout.run {
            setBackgroundResource(R.drawable.bg_snackbar)
            // The cast expects FrameLayout params on the bar's root view; any other params type
            // throws ClassCastException here.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                this.topMargin = topMargin
                gravity = Gravity.TOP
            }
        }
    }

    fun updateSnackBarView(update: SnackBarView.() -> Unit) {
        // The update is skipped when the bar has no child or when its first child is not a
        // SnackBarView.
        val view: View? = view.getChildAt(0)
        if (view != null) {
            (view as? SnackBarView)?.let(update)
        }
    }
}
