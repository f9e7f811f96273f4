/*
 * A function object that returns the uiHangsHandler held by a ProfilerComponents; invoke forwards
 * to select, so either call can be used.
 */
package com.instabug.apm.milatia.repo

import app.animation.UiHangsHandler
import profiler.hangs.ProfilerComponents

internal class RepoEntrySelector : (ProfilerComponents) -> UiHangsHandler {
    override fun invoke(input: ProfilerComponents): UiHangsHandler = select(input)

    fun select(input: ProfilerComponents): UiHangsHandler = input.uiHangsHandler
}
