/*
 * Immutable snapshot of one caption request and its outcome: tone, optional industry, prompt
 * session, post idea and completion ids, prompt text and generated result. copy$default builds a
 * new instance in which each mask bit decides whether a field keeps the source value or takes the
 * passed argument. equals, hashCode and toString cover all seven fields.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionViewData {
    /**
     * Mask bits: 1 toneId, 2 industryId, 4 promptSessionId, 8 postIdeaId, 16 postIdeaCompletionId,
     * 32 prompt, 64 generatedResult; a set bit keeps the source value. Example: 68 is 4 plus 64,
     * so session id and result are kept and the other five come from the arguments.
     */
    public static CaptionViewData copy$default(CaptionViewData captionViewData, int toneId, Integer industryId, String promptSessionId, int postIdeaId, String postIdeaCompletionId, String prompt, String generatedResult, int mask) {
        if ((mask & 1) != 0) {
            toneId = captionViewData.toneId;
        }
        int newToneId = toneId;
        if ((mask & 2) != 0) {
            industryId = captionViewData.industryId;
        }
        Integer newIndustryId = industryId;
        if ((mask & 4) != 0) {
            promptSessionId = captionViewData.promptSessionId;
        }
        String newPromptSessionId = promptSessionId;
        if ((mask & 8) != 0) {
            postIdeaId = captionViewData.postIdeaId;
        }
        int newPostIdeaId = postIdeaId;
        if ((mask & 16) != 0) {
            postIdeaCompletionId = captionViewData.postIdeaCompletionId;
        }
        String newPostIdeaCompletionId = postIdeaCompletionId;
        if ((mask & 32) != 0) {
            prompt = captionViewData.prompt;
        }
        String newPrompt = prompt;
        if ((mask & 64) != 0) {
            generatedResult = captionViewData.generatedResult;
        }
        // Dereferences the source, so a null source throws even when mask is 0 and no field was
        // read from it.
        captionViewData.getClass();
        // The four String fields are checked after merging, so a null argument whose bit is clear
        // fails here, while a null whose bit is set is harmless because it was already replaced.
        Intrinsics.checkNotNullParameter(newPromptSessionId, "promptSessionId");
        Intrinsics.checkNotNullParameter(newPostIdeaCompletionId, "postIdeaCompletionId");
        Intrinsics.checkNotNullParameter(newPrompt, "prompt");
        Intrinsics.checkNotNullParameter(generatedResult, "generatedResult");
        return new CaptionViewData(newToneId, newIndustryId, newPromptSessionId, newPostIdeaId, newPostIdeaCompletionId, newPrompt, generatedResult);
    }

    @Override
    public final int hashCode() {
        // Starts from toneId's hash times 31 plus industryId's hash, counting null as 0. It then
        // nests i_2.f and i_2.b over promptSessionId, postIdeaId, postIdeaCompletionId and prompt
        // with 31 each time, and adds generatedResult's hash last.
        return this.generatedResult.hashCode() + i_2.f(this.prompt, i_2.f(this.postIdeaCompletionId, i_2.b(this.postIdeaId, i_2.f(this.promptSessionId, (Integer.hashCode(this.toneId) * 31 + (this.industryId == null ? 0 : this.industryId.hashCode())) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        int toneId = this.toneId;
        Integer industryId = this.industryId;
        String promptSessionId = this.promptSessionId;
        int postIdeaId = this.postIdeaId;
        String postIdeaCompletionId = this.postIdeaCompletionId;
        String prompt = this.prompt;
        String generatedResult = this.generatedResult;
        StringBuilder sb = new StringBuilder("ViewData(toneId=");
        sb.append(toneId);
        sb.append(", industryId=");
        sb.append(industryId);
        sb.append(", promptSessionId=");
        sb.append(promptSessionId);
        sb.append(", postIdeaId=");
        sb.append(postIdeaId);
        sb.append(", postIdeaCompletionId=");
        sb.append(postIdeaCompletionId);
        sb.append(", prompt=");
        sb.append(prompt);
        sb.append(", generatedResult=");
        return sb.append(generatedResult).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptionViewData)) {
            return false;
        }
        CaptionViewData captionViewData = (CaptionViewData) other;
        if (this.toneId != captionViewData.toneId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two instances with no industry match
        // on this field.
        if (!Intrinsics.areEqual(this.industryId, captionViewData.industryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promptSessionId, captionViewData.promptSessionId)) {
            return false;
        }
        if (this.postIdeaId != captionViewData.postIdeaId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postIdeaCompletionId, captionViewData.postIdeaCompletionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prompt, captionViewData.prompt)) {
            return false;
        }
        return Intrinsics.areEqual(this.generatedResult, captionViewData.generatedResult);
    }

    public final int toneId;
    /**
     * The only nullable field; both other ids are primitive ints, so they can never be null.
     */
    public final Integer industryId;
    public final String promptSessionId;
    public final int postIdeaId;
    public final String postIdeaCompletionId;
    public final String prompt;
    public final String generatedResult;

    public CaptionViewData(
            int toneId,
            Integer industryId,
            String promptSessionId,
            int postIdeaId,
            String postIdeaCompletionId,
            String prompt,
            String generatedResult
    ) {
        // industryId is the only reference field left unchecked, so it alone may be null in any
        // instance.
        Intrinsics.checkNotNullParameter(promptSessionId, "promptSessionId");
        Intrinsics.checkNotNullParameter(postIdeaCompletionId, "postIdeaCompletionId");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(generatedResult, "generatedResult");
        this.toneId = toneId;
        this.industryId = industryId;
        this.promptSessionId = promptSessionId;
        this.postIdeaId = postIdeaId;
        this.postIdeaCompletionId = postIdeaCompletionId;
        this.prompt = prompt;
        this.generatedResult = generatedResult;
    }
}
