/*
 * Shows the progress section while loading is true and hides it otherwise; a null value throws.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View

internal class PostsLoadingCallback(private val resultFragment: ResultFragment) :
    (Boolean?) -> Unit {
    override fun invoke(isLoading: Boolean?) {
        resultFragment.binding.progressBarSection.root.visibility = if (isLoading!!) View.VISIBLE else View.GONE
    }
}
