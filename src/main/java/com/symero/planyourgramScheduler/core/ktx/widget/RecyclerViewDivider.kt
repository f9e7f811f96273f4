package com.symero.planyourgramScheduler.core.ktx.widget

import android.graphics.drawable.InsetDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Draws the drawable between the list's rows, inset by [insetPx] on both sides. */
fun RecyclerView.addDivider(@DrawableRes drawableRes: Int, insetPx: Int) {
    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    ContextCompat.getDrawable(context, drawableRes)?.let { decoration.setDrawable(InsetDrawable(it, insetPx, 0, insetPx, 0)) }
    addItemDecoration(decoration)
}
