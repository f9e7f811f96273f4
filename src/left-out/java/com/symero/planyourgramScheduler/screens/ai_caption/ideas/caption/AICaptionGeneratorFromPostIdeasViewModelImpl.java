/*
 * Screen logic that turns a post idea into a caption. generate first merges the request params
 * into viewData. It then passes a new AICaptionGeneratorFromPostIdeasViewModelImpl$generate$1
 * holding this to d0_2.D. regenerate hands the comeback text off the same way through
 * AICaptionGeneratorFromPostIdeasViewModelImpl$regenerateCaption$1. Both blocks receive this, so
 * they can reach dataSource, repository, viewData and the four observable fields.
 * getGeneratedResult reads whatever generatedResult viewData holds when it is called.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption;

import androidx.lifecycle.k0;
import androidx.lifecycle.l_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

public final class AICaptionGeneratorFromPostIdeasViewModelImpl extends AICaptionGeneratorFromPostIdeasViewModel {
    public final DataSource dataSource;
    public final AICaptionRepository repository;

    public CaptionViewData viewData;
    public final q0_2 loading;

    @Override
    public final k0 getError() {
        return error;
    }

    public final q0_2 error;
    public final q0_2 resultState;

    @Override
    public final k0 getResultState() {
        return resultState;
    }

    @Override
    public final SingleLiveEvent getEvents() {
        return events;
    }

    public final SingleLiveEvent events;

    public AICaptionGeneratorFromPostIdeasViewModelImpl(
            DataSource dataRepository,
            AICaptionRepository repository
    ) {
        super();
        io.sentry.util.a.p(dataRepository, "dataRepository");
        io.sentry.util.a.p(repository, "repository");
        this.dataSource = dataRepository;
        this.repository = repository;
        // Starts with -1 for tone and post idea ids and no industry; getGeneratedResult returns
        // this initial result until viewData is replaced.
        this.viewData = new CaptionViewData(-1, null, "", -1, "", "", "");

        this.loading = new q0_2();
        this.error = new q0_2();
        this.resultState = new q0_2();
        this.events = new SingleLiveEvent();
    }

    @Override
    public final void generate(GenerateCaptionFromPostIdeaParams params) {
        io.sentry.util.a.p(params, "params");
        // Mask 68 is 4 plus 64, so promptSessionId and generatedResult keep their current values
        // and the nulls passed for them are ignored; tone, industry, post idea id, completion id
        // and prompt all come from params.
        this.viewData = CaptionViewData.copy$default(
                viewData,
                params.getToneId(),
                params.getIndustryId(),
                null,
                params.getPostIdeaId(),
                params.getPostIdeaCompletionId(),
                params.getPrompt(),
                null,
                68
        );

        // viewData is replaced before this hand-off, so the stored request already reflects params
        // when the block is created.
        d0_2.D(
                l_2.l(this),
                l0.c,
                null,
                new AICaptionGeneratorFromPostIdeasViewModelImpl$generate$1(this, null),
                2
        );
    }

    @Override
    public final String getGeneratedResult() {
        return viewData.generatedResult;
    }

    @Override
    public final q0_2 getLoading() {
        return loading;
    }

    @Override
    public final void regenerate(String comeback) {
        // comeback is checked first; unlike generate, viewData is left unchanged before the
        // hand-off.
        io.sentry.util.a.p(comeback, "comeback");
        d0_2.D(
                l_2.l(this),
                l0.c,
                null,
                new AICaptionGeneratorFromPostIdeasViewModelImpl$regenerateCaption$1(this, comeback, null),
                2
        );
    }
}
