package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g_2;

import com.symero.planyourgramScheduler.data.source.DataSource;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the dialog's state and merges the collections, user and refresh streams into one live
 * source.
 */
public final class MoveToMediaCollectionViewModel extends ViewModel {

    public final MediatorLiveData collectionsLive;
    public final DataSource repository;
    public final MutableLiveData selectedIdLive;
    /**
     * Starts with no selection, no account and an empty list, so readers never see null
     * collections.
     */
    public ViewState state = new ViewState(
            null, null, EmptyList.INSTANCE);
    /**
     * Posting here makes the mediator re-evaluate, even when neither data source has changed.
     */
    public final MutableLiveData refreshLive = new MutableLiveData();

    public MoveToMediaCollectionViewModel(DataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "repository");
        this.repository = dataSource;
        this.selectedIdLive = new MutableLiveData();
        LiveData ellaRioWithContainersLive = dataSource.getEllaRioWithContainersLive();
        LiveData userLiveData = dataSource.getUserLiveData();
        // One mediator for all three sources, so any change in collections, user or a refresh
        // request updates collectionsLive.
        MediatorLiveData mediator = new MediatorLiveData();
        MoveToMediaCollectionViewModel$collectionsLive$1$1 moveToMediaCollectionViewModel$collectionsLive$1$1 = new MoveToMediaCollectionViewModel$collectionsLive$1$1(this);
        mediator.addSource(ellaRioWithContainersLive, new g_2(moveToMediaCollectionViewModel$collectionsLive$1$1, 26));
        MoveToMediaCollectionViewModel$collectionsLive$1$2 moveToMediaCollectionViewModel$collectionsLive$1$2 = new MoveToMediaCollectionViewModel$collectionsLive$1$2(this);
        mediator.addSource(userLiveData, new g_2(moveToMediaCollectionViewModel$collectionsLive$1$2, 26));
        MoveToMediaCollectionViewModel$collectionsLive$1$3 moveToMediaCollectionViewModel$collectionsLive$1$3 = new MoveToMediaCollectionViewModel$collectionsLive$1$3(this, mediator);
        // The refresh observer gets the mediator itself, so it can set its value directly.
        mediator.addSource(this.refreshLive, new g_2(moveToMediaCollectionViewModel$collectionsLive$1$3, 26));

        this.collectionsLive = mediator;
    }
}
