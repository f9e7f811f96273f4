/*
 * Serves as the shared base of the grid view models, with each subclass fixing the container type.
 * It keeps the data source, the subscription feature repository and the account, and exposes the
 * repository's notes and grid LiveData next to its own holders for add, update, remove, message
 * and pending results and a single-event queue. It is its own CoroutineScope on the main
 * dispatcher, tied to a Job that onCleared cancels, so work started through it stops with the view
 * model.
 */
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

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class StrategiesGridBaseViewModel extends ViewModel implements GridViewModelApi, CoroutineScope {
    public final DataSource dataSource;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    public final Account account;
    public final MutableLiveData pendingLive;
    /**
     * This holds the LiveData object the repository returned at construction, as does
     * strategiesGridLive; observers follow that object.
     */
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

    /**
     * Subclasses decide which container type, such as post, story or reel, this grid serves.
     */
    public abstract ContainerType getContainerType();

    public StrategiesGridBaseViewModel(Account account, DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        super();
        // The constructor fails fast if any dependency is null, before any field is set.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.dataSource = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        this.account = account;
        this.pendingLive = new MutableLiveData();
        this.notesLive = repository.getNotesLive();
        // The scope context is the main dispatcher plus the job.
        this.coroutineScopeContext = Dispatchers.getMain().plus(JobKt.Job(null));
        this.strategiesGridLive = repository.getStrategiesGridLive();
        this.addItemsLive = new MutableLiveData();
        this.updateNotesLive = new MutableLiveData();
        this.uiEventQueue = new SingleLiveEvent();
        this.removeLive = new MutableLiveData();
        this.messageLive = new MutableLiveData();
        repository.getUserLiveData();
    }

    /**
     * Called by GridClickListener kind 0; the work is launched with this view model as the
     * coroutine scope, so it is cancelled along with it.
     */
    public final void addItemsToHomeGrid(int id, AddToGridBody body) {
        StrategiesGridActionsKt.launchAddItemsToHomeGrid(this, id, body);
    }

    @Override
    protected void onCleared() {
        // Cancelling the context's Job stops every coroutine still running in this scope once the
        // view model is cleared.
        JobKt.cancel(this.coroutineScopeContext, null);
        super.onCleared();
    }

}
