/*
 * Builds a new ProgressBar on every call. It swaps in the shape_plann_spin_progress drawable as
 * the indeterminate drawable.
 */
package com.symero.planyourgramScheduler.screens._ui.components

import android.content.Context
import android.widget.ProgressBar
import com.symero.planyourgramScheduler.R
import androidx.core.content.ContextCompat

object ProgressBarFactory : (Context) -> ProgressBar {

    override fun invoke(ctx: Context) : android.widget.ProgressBar {
        return android.widget.ProgressBar(ctx).apply {
            // The drawable is loaded from the context passed in, so it resolves against that
            // context's theme and resources.
            indeterminateDrawable = ContextCompat.getDrawable(ctx, R.drawable.shape_plann_spin_progress)
        }
    }
}
