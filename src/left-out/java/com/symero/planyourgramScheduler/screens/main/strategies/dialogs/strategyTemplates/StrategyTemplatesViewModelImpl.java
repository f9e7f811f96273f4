package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.themes.Industry;
import com.symero.planyourgramScheduler.data.source.DataSource;

import dispatchers.DefaultDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.l0;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.z1_2;

/**
 * The view model is its own coroutine scope; launched work uses its context of the main dispatcher
 * plus one job.
 */
public final class StrategyTemplatesViewModelImpl extends StrategyTemplatesViewModel2 implements CoroutineScope {
    public final DataSource repository;
    public final CoroutineContext coroutineContext;
    public final MutableLiveData progressLive = new MutableLiveData();
    public final LiveData industriesLive;
    public final MutableLiveData errorLive = new MutableLiveData();
    public final MutableLiveData successLive = new MutableLiveData();

    public StrategyTemplatesViewModelImpl(DataSource repository) {
        super();
        io.sentry.util.a.p(repository, "repository");
        this.repository = repository;
        z1_2 job = io.sentry.util.a.f();
        DefaultDispatcher defaultDispatcher = l0.a;
        s1_2 mainDispatcher = p_2.a;
        this.coroutineContext = kotlin.coroutines.f_2.a(mainDispatcher, job);
        // Industries are read straight from the repository's LiveData, so this screen sees
        // repository updates without refetching.
        this.industriesLive = this.repository.getIndustriesLive();
        // The active account fetch starts in the constructor on l0.c, so it begins as soon as the
        // view model is built.
        d0_2.D(this, l0.c, null, new StrategyTemplatesDialogViewModelImpl$fetchActiveUserAccount$1(this, null), 2);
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
        io.sentry.util.a.p(industry, "industry");
        io.sentry.util.a.p(containerType, "containerType");
        // Creation runs asynchronously on l0.c; results are reported through the progress, success
        // and error LiveData rather than returned.
        d0_2.D(this, l0.c, null,
                new StrategyTemplatesDialogViewModelImpl$createStrategies$1(industry, this, campaignId, containerType, null), 2);
    }
}
