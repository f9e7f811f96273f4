/*
 * Abstract ViewModel contract for generating post ideas: a text input starts generation, and
 * LiveData getters expose the generating flag, the idea list, errors and selection events. An idea
 * chosen by its completion id is read back either as caption parameters or as text.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.GenerateCaptionFromPostIdeaParams;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.List;

import ai.idea.AIIdeaItem;
import kotlin.Unit;

public abstract class AIPostIdeasGeneratorViewModel extends ViewModel {
    public abstract void generateIdeas(String userIdeaInput);

    public abstract SingleLiveEvent<Boolean> getGeneratingState();

    public abstract MutableLiveData<List<AIIdeaItem>> getPostIdeaCompletions();

    public abstract LiveData<String> getErrorMessage();

    public abstract LiveData<Unit> getIdeasLiveData();

    public abstract GenerateCaptionFromPostIdeaParams getCaptionParams();

    public abstract LiveData getSelectedIdeaLiveData();

    public abstract String getSelectedIdeaText();

    public abstract void selectPostIdeaCompletion(String postIdeaCompletionId);
}
