package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.f_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.l0;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.z1_2;

import scheduling.DefaultDispatcher;

/**
 * Base view model for a strategies grid; subclasses choose the container type, and coroutines it
 * launches run in a scope tied to a main dispatcher plus a job.
 */
public abstract class StrategiesGridBaseViewModel extends ViewModel implements GridViewModelApi, CoroutineScope {
    public final DataSource dataSource;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    public final Account account;
    public final MutableLiveData pendingLive;
    public final LiveData notesLive;
    public final CoroutineContext coroutineScopeContext;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScopeContext;
    }

    public final LiveData strategiesGridLive;
    public final MutableLiveData addItemsLive;
    public final MutableLiveData updateNotesLive;
    public final SingleLiveEvent uiEventQueue;
    public final MutableLiveData removeLive;
    public final MutableLiveData messageLive;

    public abstract ContainerType getContainerType();

    public StrategiesGridBaseViewModel(Account account, DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        super();
        // Rejects null arguments before any field is assigned, so a partly built view model cannot
        // exist.
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        io.sentry.util.a.p(account, "account");
        this.dataSource = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        this.account = account;
        // The job is combined into the scope context below, so every coroutine launched from this
        // scope shares it.
        z1_2 job = io.sentry.util.a.f();
        this.pendingLive = new MutableLiveData();
        this.notesLive = repository.getNotesLive();
        // Reading the field makes sure the dispatchers are initialized.
        DefaultDispatcher dispatcher = l0.a;
        s1_2 mainDispatcher = p_2.a;
        mainDispatcher.getClass();
        // The scope context is the main dispatcher plus the job; launches that pass another
        // dispatcher override only the dispatcher part.
        this.coroutineScopeContext = f_2.a(mainDispatcher, job);
        this.strategiesGridLive = repository.getStrategiesGridLive();
        this.addItemsLive = new MutableLiveData();
        this.updateNotesLive = new MutableLiveData();
        this.uiEventQueue = new SingleLiveEvent();
        this.removeLive = new MutableLiveData();
        this.messageLive = new MutableLiveData();
        // The result is discarded; only the side effect of the call is kept.
        repository.getUserLiveData();
    }

    public final void addItemsToHomeGrid(int id, AddToGridBody body) {
        // Launched on l0.c rather than the scope's main dispatcher, so the request runs off the
        // main thread.
        d0_2.D(this, l0.c, null, new StrategiesGridBaseViewModel$addItemsToHomeGrid$1(this, id, body, null), 2);
    }

}
