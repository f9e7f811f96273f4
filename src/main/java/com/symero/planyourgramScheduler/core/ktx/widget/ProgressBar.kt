package com.symero.planyourgramScheduler.core.ktx.widget

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.symero.planyourgramScheduler.R

/** Styles a spinner in the app's primary colour. */
fun ProgressBar.progressBar() {
    indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
}
