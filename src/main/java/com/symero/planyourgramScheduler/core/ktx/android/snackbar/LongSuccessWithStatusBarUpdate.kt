/*
 * Fills a snack bar view with the success icon and with a title and description chosen by the
 * caller, both given as string resource ids.
 */
package com.symero.planyourgramScheduler.core.ktx.android.snackbar

import com.symero.planyourgramScheduler.R

internal class LongSuccessWithStatusBarUpdate(
    private val title: Int,
    private val subtitle: Int,
) : (SnackBarView) -> Unit {

    override fun invoke(snackBarView: SnackBarView) = Unit.run {
        snackBarView.setIcon(R.drawable.ic_snackbar_success)
        snackBarView.setTitle(title)
        snackBarView.setDescription(subtitle)
    }
}
