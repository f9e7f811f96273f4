/*
 * Shared no-argument action whose invoke does nothing when called.
 */
package com.symero.planyourgramScheduler.screens.main.results

internal object OnConfirmRateDialogAction : () -> Unit {
    override operator fun invoke() {
    }
}
