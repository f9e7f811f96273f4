/*
 * Contract for the caption-from-post-idea screen: generate starts a request from params,
 * regenerate reruns it with a comeback string, and the getters expose loading, error, result
 * state, one-shot events and the latest text.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.Unit;

public abstract class AICaptionGeneratorFromPostIdeasViewModel extends ViewModel {

    public abstract void generate(GenerateCaptionFromPostIdeaParams params);

    public abstract String getGeneratedResult();

    public abstract MutableLiveData<String> getLoading();

    public abstract LiveData<String> getError();

    public abstract LiveData<Boolean> getResultState();

    public abstract SingleLiveEvent<Unit> getEvents();

    public abstract void regenerate(String comeback);
}
