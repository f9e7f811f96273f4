/*
 * Strategy-templates view model that runs its work as coroutines on its own scope. Its context
 * joins the main dispatcher with a fresh Job, and the launch helpers in StrategyTemplatesActionsKt
 * take this object as their scope. Industries come straight from the repository's live data, while
 * progress, error and success are mutable streams held here. Clearing the view model cancels the
 * Job.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.themes.Industry;
import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

public final class StrategyTemplatesViewModelImpl extends StrategyTemplatesViewModel implements CoroutineScope {
    public final DataSource repository;
    public final CoroutineContext coroutineContext;
    /**
     * Created eagerly, so observers can attach before any value is posted.
     */
    public final MutableLiveData progressLive = new MutableLiveData();
    public final LiveData industriesLive;
    public final MutableLiveData errorLive = new MutableLiveData();
    public final MutableLiveData successLive = new MutableLiveData();

    public StrategyTemplatesViewModelImpl(DataSource repository) {
        super();
        this.repository = repository;
        // Job(null) makes a root job with no parent, so cancelling it in onCleared stops this view
        // model's coroutines without touching any outer scope.
        this.coroutineContext = Dispatchers.getMain().plus(JobKt.Job(null));
        // Read once at construction; the same LiveData instance is returned for the life of the
        // view model.
        this.industriesLive = this.repository.getIndustriesLive();
        // The active account fetch starts in the constructor, off the main thread, so it begins as
        // soon as the view model is built.
        StrategyTemplatesActionsKt.launchFetchActiveUserAccount(this);
    }

    @Override
    public MutableLiveData getProgressLive() {
        return this.progressLive;
    }

    @Override
    public LiveData getIndustriesLive() {
        return this.industriesLive;
    }

    @Override
    public MutableLiveData getErrorLive() {
        return this.errorLive;
    }

    @Override
    public MutableLiveData getSuccessLive() {
        return this.successLive;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public void createStrategies(Industry industry, int campaignId, ContainerType containerType) {
        // Creation runs asynchronously, off the main thread; results are reported through the
        // progress, success and error LiveData rather than returned.
        StrategyTemplatesActionsKt.launchCreateStrategies(this, industry, campaignId, containerType);
    }

    @Override
    protected void onCleared() {
        // Cancels the Job found in the context; a null cause makes Kotlin use a default
        // CancellationException.
        JobKt.cancel(this.coroutineContext, (CancellationException) null);
        super.onCleared();
    }
}
