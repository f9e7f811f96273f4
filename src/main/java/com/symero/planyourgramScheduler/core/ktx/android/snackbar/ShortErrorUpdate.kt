/*
 * Fills a snack bar view as an error like the long error variant, except that the description is
 * ready-made text rather than a resource id.
 */
package com.symero.planyourgramScheduler.core.ktx.android.snackbar

import com.symero.planyourgramScheduler.R

internal class ShortErrorUpdate(private val description: String) : (SnackBarView) -> Unit {
    override fun invoke(snackBarView: SnackBarView) = Unit.run {
        snackBarView.setIcon(R.drawable.ic_snackbar_error)
        snackBarView.setTitle(R.string.oops_warn)
        snackBarView.setDescription(description)
    }
}
