/*
 * Fills a snack bar view as a success with the fixed success title. The constructor text, although
 * it is named title, is set as the description.
 */
package com.symero.planyourgramScheduler.core.ktx.android.snackbar

import com.symero.planyourgramScheduler.R

internal class LongSuccessWithStatusBarTextUpdate(private val title: String) :
    (SnackBarView) -> Unit {
    override fun invoke(snackBarView: SnackBarView) = Unit.run {
        snackBarView.setIcon(R.drawable.ic_snackbar_success)
        snackBarView.setTitle(R.string.success_title)
        snackBarView.setDescription(title)
    }
}
