/*
 * Redraws every fragment view on any error value, null included, and ignores the message.
 */
package com.symero.planyourgramScheduler.screens.main.results

internal class MainViewModelErrorCallback(private val resultFragment: ResultFragment) :
    (String?) -> Unit {
    override fun invoke(error: String?) {
        resultFragment.updateAllViews()
    }
}
