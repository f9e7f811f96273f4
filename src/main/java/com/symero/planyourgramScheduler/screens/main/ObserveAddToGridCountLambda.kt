/*
 * Enables the add-to-grid and delete options of one options menu together from the emitted count.
 */
package com.symero.planyourgramScheduler.screens.main

internal class ObserveAddToGridCountLambda(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(position: Int) = with(activity) {
        // Any count above zero enables both options; zero or a negative value disables them.
        val isAnySelected = position > 0

        setOptionEnabled(binding.ellaRioOptions.addToGridOption, isAnySelected)
        setOptionEnabled(binding.ellaRioOptions.deleteOption, isAnySelected)
    }
}
