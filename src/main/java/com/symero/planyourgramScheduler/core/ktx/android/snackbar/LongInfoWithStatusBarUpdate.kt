/*
 * Fills a snack bar view with the info icon, the same warning title the error updates use, and a
 * description given as a string resource id.
 */
package com.symero.planyourgramScheduler.core.ktx.android.snackbar

import com.symero.planyourgramScheduler.R

internal class LongInfoWithStatusBarUpdate(private val subtitle: Int) : (SnackBarView) -> Unit {

    override fun invoke(snackBarView: SnackBarView) = Unit.run {
        snackBarView.setIcon(R.drawable.ic_snackbar_info)
        snackBarView.setTitle(R.string.oops_warn)
        snackBarView.setDescription(subtitle)
    }
}
