package com.symero.planyourgramScheduler.screens.main

import androidx.camera.core.impl.utils.r_2
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda24(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(element: Boolean) {
        if (element) {
            with(activity) {
                with(binding) {
                    // While the earlier navigationJob is active, a new true value starts no second
                    // tooltip sequence.
                    if (navigationJob?.isActive == true) return@with
                    val job = r_2.R(activity).b(tooltipSequenceJob())
                    // The job is stored before the completion handler is attached, so the active
                    // check above sees it.
                    navigationJob = job
                    job.z0(tooltipSequenceCompletion())
                }
            }
        }
    }
}
