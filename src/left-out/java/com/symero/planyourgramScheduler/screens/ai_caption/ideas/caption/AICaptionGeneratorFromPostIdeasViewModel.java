package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption;

import androidx.lifecycle.k0;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

/**
 * Contract for generating a caption from a post idea and exposing loading, error, result and
 * one-shot events to the UI.
 */
public abstract class AICaptionGeneratorFromPostIdeasViewModel extends m1_2 {

    public abstract void generate(GenerateCaptionFromPostIdeaParams params);

    public abstract String getGeneratedResult();

    public abstract q0_2 getLoading();

    public abstract k0 getError();

    public abstract k0 getResultState();

    public abstract SingleLiveEvent getEvents();

    /**
     * Re-runs generation with the given comeback text, keeping the current inputs.
     */
    public abstract void regenerate(String comeback);
}
