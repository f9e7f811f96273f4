/*
 * Shows each message string emitted by the view model as a long toast on the activity.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import android.widget.Toast

/**
 * Functional object for lambda expression in [ShareCatcherActivity.provideViewModel]
 */
internal class ShareCatcherActivityProvideViewModelLambda4(private val activity: ShareCatcherActivity) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
    }
}
