/*
 * Holds the dialog's ViewState and a MediatorLiveData that merges three inputs: the containers
 * list from the data source, the current user and a manual refresh signal. Each input goes to its
 * own handler object, which receives this view model; the refresh handler also gets the mediator.
 * The handlers therefore work on the shared state field that the click listener later reads.
 * fetch() starts a background reload on the IO dispatcher inside viewModelScope, so the reload is
 * cancelled when the view model is cleared.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MoveToMediaCollectionViewModel extends ViewModel {

    public final MediatorLiveData collectionsLive;
    public final DataSource repository;
    public final MutableLiveData selectedIdLive;
    /**
     * Starts with no selection, no account and an empty list, so a confirm before any data arrives
     * forwards nothing.
     */
    public ViewState state = new ViewState(
            null, null, EmptyList.INSTANCE);
    /**
     * Values posted here reach the refresh handler only while collectionsLive has an active
     * observer, since a MediatorLiveData subscribes to its sources only then.
     */
    public final MutableLiveData refreshLive = new MutableLiveData();

    public MoveToMediaCollectionViewModel(DataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "repository");
        this.repository = dataSource;
        this.selectedIdLive = new MutableLiveData();
        LiveData ellaRioWithContainersLive = dataSource.getEllaRioWithContainersLive();
        LiveData userLiveData = dataSource.getUserLiveData();
        MediatorLiveData mediator = new MediatorLiveData();
        CollectionsUpdateHandler moveToMediaCollectionViewModel$collectionsLive$1$1 = new CollectionsUpdateHandler(this);
        mediator.addSource(ellaRioWithContainersLive, value -> moveToMediaCollectionViewModel$collectionsLive$1$1.invoke((java.util.List) value));
        UserUpdateHandler moveToMediaCollectionViewModel$collectionsLive$1$2 = new UserUpdateHandler(this);
        mediator.addSource(userLiveData, value -> moveToMediaCollectionViewModel$collectionsLive$1$2.invoke((com.symero.planyourgramScheduler.data.model.user.User) value));
        EmptyCollectionsHandler moveToMediaCollectionViewModel$collectionsLive$1$3 = new EmptyCollectionsHandler(this, mediator);
        mediator.addSource(this.refreshLive, value -> moveToMediaCollectionViewModel$collectionsLive$1$3.invoke((Boolean) value));

        this.collectionsLive = mediator;
    }

    /** The collections are fetched again (the dialog's view asks on each creation). */
    public final void fetch() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchCollectionsKt.fetchCollections(this, continuation));
    }
}
