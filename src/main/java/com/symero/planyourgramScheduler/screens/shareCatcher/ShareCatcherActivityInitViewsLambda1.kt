package com.symero.planyourgramScheduler.screens.shareCatcher

/**
 * Functional object for lambda expression in [ShareCatcherActivity.initViews]
 */
internal object ShareCatcherActivityInitViewsLambda1 : Function1<String, Unit> {
    /**
     * The string is discarded, so invoking this has no effect.
     */
    override fun invoke(it: String) {
        // No action.
    }
}
