/*
 * When the flag is true, launches the tooltip sequence coroutine in the activity's lifecycleScope
 * and keeps its Job in navigationJob. tooltipSequenceCompletion runs once the job finishes, fails
 * or is cancelled.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda24(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(element: Boolean) {
        if (element) {
            with(activity) {
                with(binding) {
                    // A job that is still active blocks a second launch, so repeated true values
                    // do not start the sequence twice.
                    if (navigationJob?.isActive == true) return@with
                    val job = activity.lifecycleScope.launch(block = tooltipSequenceJob())
                    navigationJob = job
                    job.invokeOnCompletion(tooltipSequenceCompletion())
                }
            }
        }
    }
}
