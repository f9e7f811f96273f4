package com.instabug.apm.milatia.repo

import app.animation.UiHangsHandler as CaptionViewHolder
import profiler.hangs.ProfilerComponents

internal class RepoEntrySelector : (ProfilerComponents) -> CaptionViewHolder {
    /**
     * Function form that picks the uiHangsHandler out of the profiler components.
     */
    override fun invoke(input: ProfilerComponents): CaptionViewHolder = select(input)

    fun select(input: ProfilerComponents): CaptionViewHolder = input.uiHangsHandler
}
