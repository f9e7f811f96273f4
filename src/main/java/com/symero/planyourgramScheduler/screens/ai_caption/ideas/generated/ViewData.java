/*
 * Immutable value holding the idea screen's tone, industry and post-idea ids, its list of idea
 * items and the selected item. copy$default builds a modified copy, picking each field from the
 * source or the argument by bitmask. equals, hashCode and toString cover all five fields in
 * declaration order.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated;

import ai.idea.AIIdeaItem;

import androidx.compose.animation.i_2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ViewData {
    public final int toneId;
    public final Integer industryId;
    public final int postIdeaId;
    public final List<AIIdeaItem> postIdeaCompletions;
    public final AIIdeaItem selectedPostIdeaCompletion;

    public ViewData(int toneId, Integer industryId, int postIdeaId, List<AIIdeaItem> postIdeaCompletions, AIIdeaItem selectedPostIdeaCompletion) {
        // Only the list is checked; industryId and selectedPostIdeaCompletion may be null, the
        // latter meaning nothing is selected.
        Intrinsics.checkNotNullParameter(postIdeaCompletions, "postIdeaCompletions");
        this.toneId = toneId;
        this.industryId = industryId;
        this.postIdeaId = postIdeaId;
        this.postIdeaCompletions = postIdeaCompletions;
        this.selectedPostIdeaCompletion = selectedPostIdeaCompletion;
    }

    // Each set bit in mask takes the value from source instead of the argument.
    public static ViewData copy$default(ViewData source, int toneId, Integer industryId, int postIdeaId, ArrayList postIdeaCompletions, AIIdeaItem selectedPostIdeaCompletion, int mask) {
        // Bits follow field order: 1 toneId, 2 industryId, 4 postIdeaId, 8 postIdeaCompletions, 16
        // selectedPostIdeaCompletion; e.g. mask 7 keeps the three ids and replaces the list and
        // the selection.
        int newToneId = (mask & 1) != 0 ? source.toneId : toneId;
        Integer newIndustryId = (mask & 2) != 0 ? source.industryId : industryId;
        int newPostIdeaId = (mask & 4) != 0 ? source.postIdeaId : postIdeaId;
        List newPostIdeaCompletions = (mask & 8) != 0 ? source.postIdeaCompletions : postIdeaCompletions;
        AIIdeaItem newSelectedPostIdeaCompletion = (mask & 16) != 0 ? source.selectedPostIdeaCompletion : selectedPostIdeaCompletion;
        // Dereferences source, so a null source fails here even when mask is 0 and no field was
        // read from it.
        source.getClass();
        // Checks the list actually chosen, so a null argument with bit 8 clear throws here.
        Intrinsics.checkNotNullParameter(newPostIdeaCompletions, "postIdeaCompletions");
        return new ViewData(newToneId, newIndustryId, newPostIdeaId, newPostIdeaCompletions, newSelectedPostIdeaCompletion);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.toneId) * 31;
        Integer industryId = this.industryId;
        // A null industryId, like a null selection below, adds 0 to the hash.
        result = (result + (industryId == null ? 0 : industryId.hashCode())) * 31;
        result = i_2.b(this.postIdeaId, result, 31);
        result = i_2.g(this.postIdeaCompletions, result, 31);
        AIIdeaItem selected = this.selectedPostIdeaCompletion;
        return result + (selected != null ? selected.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewData)) {
            return false;
        }
        ViewData viewData = (ViewData) other;
        if (this.toneId != viewData.toneId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.industryId, viewData.industryId)) {
            return false;
        }
        if (this.postIdeaId != viewData.postIdeaId) {
            return false;
        }
        // List equality is element by element, so two snapshots holding equal items in the same
        // order are equal even when the list instances differ.
        if (!Intrinsics.areEqual(this.postIdeaCompletions, viewData.postIdeaCompletions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedPostIdeaCompletion, viewData.selectedPostIdeaCompletion)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ViewData(toneId=" + this.toneId + ", industryId=" + this.industryId + ", postIdeaId=" + this.postIdeaId + ", postIdeaCompletions=" + this.postIdeaCompletions + ", selectedPostIdeaCompletion=" + this.selectedPostIdeaCompletion + ")";
    }
}
