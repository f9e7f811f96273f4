/*
 * Implements the post-idea contract over one ViewData snapshot, which is replaced as a whole
 * rather than edited. generateIdeas hands the input to a coroutine on the IO dispatcher.
 * selectPostIdeaCompletion rebuilds the idea list with a selection flag per item, stores the new
 * snapshot and then publishes the list. getCaptionParams and getSelectedIdeaText read the stored
 * selection. The LiveData fields are created once and only their values change, so observers
 * attached early keep receiving updates.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated;

import ai.idea.AIIdeaItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.GenerateCaptionFromPostIdeaParams;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class AIPostIdeasGeneratorViewModelImpl extends AIPostIdeasGeneratorViewModel {
    public final DataSource dataRepository;

    public final AICaptionRepository repository;
    /**
     * Current snapshot; selectPostIdeaCompletion swaps in a modified copy, and both selection
     * getters read whatever is stored here at call time.
     */
    public ViewData viewData;
    public final MutableLiveData<List<AIIdeaItem>> postIdeaCompletionsLiveData = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> generatingState = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> ideasLiveData = new SingleLiveEvent<>();
    public final SingleLiveEvent selectedIdeaLiveData = new SingleLiveEvent();
    public final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public AIPostIdeasGeneratorViewModelImpl(DataSource dataRepository, AICaptionRepository repository) {
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.dataRepository = dataRepository;
        this.repository = repository;
        // The three ids start at -1 with no ideas and no selection, so caption parameters read
        // from this snapshot carry -1 ids, an empty completion id and empty text.
        this.viewData = new ViewData(-1, -1, -1, EmptyList.INSTANCE, null);
    }

    @Override
    public final void generateIdeas(String postIdeaInput) {
        // Returns at once; the work runs in viewModelScope on the IO dispatcher, so it is
        // cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AIPostIdeasGeneratorViewModelImpl$generateAIIdeas$1(this, postIdeaInput, null));
    }

    @Override
    public final SingleLiveEvent<Boolean> getGeneratingState() {
        return this.generatingState;
    }

    @Override
    public final MutableLiveData<List<AIIdeaItem>> getPostIdeaCompletions() {
        return this.postIdeaCompletionsLiveData;
    }

    @Override
    public final LiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public final LiveData<Unit> getIdeasLiveData() {
        return this.ideasLiveData;
    }

    @Override
    public final GenerateCaptionFromPostIdeaParams getCaptionParams() {
        ViewData viewData = this.viewData;
        int toneId = viewData.toneId;
        Integer industryId = viewData.industryId;
        int postIdeaId = viewData.postIdeaId;
        AIIdeaItem selected = viewData.selectedPostIdeaCompletion;
        String ideaText = null;
        String completionId = selected != null ? selected.postIdeaCompletionId : null;
        String captionText = "";
        // With no selection, the completion id and the caption text both fall back to empty
        // strings instead of null.
        if (completionId == null) {
            completionId = "";
        }
        if (selected != null) {
            // Title and subtitle are joined by a blank line, e.g. title "Tip" and subtitle "Post
            // daily" give "Tip\n\nPost daily".
            ideaText = selected.title + "\n\n" + selected.subtitle;
        }
        if (ideaText != null) {
            captionText = ideaText;
        }
        return new GenerateCaptionFromPostIdeaParams(toneId, industryId, postIdeaId, completionId, captionText);
    }

    @Override
    public final LiveData getSelectedIdeaLiveData() {
        return this.selectedIdeaLiveData;
    }

    @Override
    public final String getSelectedIdeaText() {
        String text;
        AIIdeaItem selected = this.viewData.selectedPostIdeaCompletion;
        if (selected != null) {
            // Here a single newline joins them, e.g. "Tip\nPost daily"; with no selection the
            // method returns an empty string, never null.
            text = selected.title + "\n" + selected.subtitle;
        } else {
            text = null;
        }
        if (text != null) {
            return text;
        }
        return "";
    }

    @Override
    public final void selectPostIdeaCompletion(String postIdeaCompletionId) {
        // Each item is rebuilt as a new AIIdeaItem whose isSelected is true only when its id
        // equals the argument, so an unknown or null id leaves every item unselected.
        Iterable iterable = this.viewData.postIdeaCompletions;
        // Presizes to the list's size when it is a Collection, otherwise to 10.
        ArrayList<AIIdeaItem> updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            AIIdeaItem item = (AIIdeaItem) it.next();
            boolean isSelected = Intrinsics.areEqual(item.postIdeaCompletionId, postIdeaCompletionId);
            String id = item.postIdeaCompletionId;
            // A null id, title or subtitle throws here, before viewData or the LiveData change.
            Intrinsics.checkNotNullParameter(id, "postIdeaCompletionId");
            String title = item.title;
            Intrinsics.checkNotNullParameter(title, "title");
            String subtitle = item.subtitle;
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            updatedItems.add(new AIIdeaItem(id, title, subtitle, isSelected));
        }
        ViewData viewData = this.viewData;
        // Takes the first flagged item; if several items share the requested id, all are flagged
        // in the list but only the first becomes the stored selection.
        Iterator selectedIterator = updatedItems.iterator();
        Object selected;
        while (true) {
            if (!selectedIterator.hasNext()) {
                selected = null;
                break;
            } else {
                Object next = selectedIterator.next();
                if (((AIIdeaItem) next).isSelected) {
                    selected = next;
                    break;
                }
            }
        }
        // Mask 7 (bits 1, 2 and 4) keeps toneId, industryId and postIdeaId from the old snapshot
        // and takes the list and selection from the arguments; the zero and null passed in those
        // masked slots are ignored.
        ViewData newViewData = ViewData.copy$default(viewData, 0, null, 0, updatedItems, (AIIdeaItem) selected, 7);
        this.viewData = newViewData;
        // LiveData.setValue must run on the main thread, so this method must be called there;
        // observers receive the rebuilt list instance.
        this.postIdeaCompletionsLiveData.setValue(newViewData.postIdeaCompletions);
    }
}
