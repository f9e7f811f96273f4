/*
 * A function object that returns the model held by a ProfilerComponents; invoke forwards to
 * select, so both calls give the same value.
 */
package com.instabug.apm.milatia.repo

import profiling.ProfilerSessionModel
import profiler.hangs.ProfilerComponents

internal class ItemSelector : (ProfilerComponents) -> ProfilerSessionModel {
    override fun invoke(input: ProfilerComponents): ProfilerSessionModel = select(input)

    fun select(input: ProfilerComponents): ProfilerSessionModel = input.model
}
