package com.symero.planyourgramScheduler.screens.main

private class ObserveAddToGridCountLambda(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(position: Int) = with(activity) {
        // Despite the name, this value is treated as a selection count, where zero disables both
        // options.
        val isAnySelected = position > 0

        setOptionEnabled(binding.mediaOptions.optionAddToGrid, isAnySelected)
        setOptionEnabled(binding.mediaOptions.optionDelete, isAnySelected)
    }
}
