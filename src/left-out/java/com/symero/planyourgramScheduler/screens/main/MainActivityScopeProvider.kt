package com.symero.planyourgramScheduler.screens.main

internal class MainActivityScopeProvider(private val activity: MainActivity) : () -> kotlinx.coroutines.b0_2 {
    /**
     * Builds a scope from the activity each time it is called.
     */
    override fun invoke(): kotlinx.coroutines.b0_2 = androidx.camera.core.impl.utils.r_2.R(activity)
}
