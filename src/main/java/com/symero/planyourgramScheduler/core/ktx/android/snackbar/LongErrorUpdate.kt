/*
 * Fills a snack bar view as an error, with the error icon, the shared warning title and a
 * description given as a string resource id.
 */
package com.symero.planyourgramScheduler.core.ktx.android.snackbar

import com.symero.planyourgramScheduler.R

internal class LongErrorUpdate(private val description: Int) : (SnackBarView) -> Unit {
    override fun invoke(snackBarView: SnackBarView) = Unit.run {
        snackBarView.setIcon(R.drawable.ic_snackbar_error)
        snackBarView.setTitle(R.string.oops_warn)
        snackBarView.setDescription(description)
    }
}
