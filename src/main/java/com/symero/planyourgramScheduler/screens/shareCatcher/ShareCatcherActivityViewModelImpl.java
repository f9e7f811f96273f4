/*
 * Backs the share screen with LiveData streams and starts its background work. Four streams come
 * from the DataSource (user, workspaces, medias and media-to-upload). The rest are MutableLiveData
 * created here and handed out through getters typed as mutable. Building the object launches two
 * coroutines on Dispatchers.IO in viewModelScope. Those coroutines are cancelled when the
 * ViewModel is cleared. loadMediaContainers and uploadMedias each launch one more such coroutine
 * and return at once. Callers therefore learn outcomes only by observing the streams.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ShareCatcherActivityViewModelImpl extends ShareCatcherViewModel {
    public final MutableLiveData containersLive;
    public final MutableLiveData createWorkSpaceState;
    public final DataSource dataSource;
    public final MutableLiveData errorLive;
    public final MutableLiveData loadingLive;
    public final MutableLiveData mediaToUploadLive;
    /**
     * The repository streams are kept as plain LiveData, so callers of the getters can read them
     * but have no typed way to post values.
     */
    public final LiveData mediasLive;
    public final MutableLiveData progressLive;
    public final SubscriptionFeatureRepository subscriptionFeatures;
    public final MutableLiveData uploadProgressLive;
    public final MutableLiveData uploadStatusLive;
    public final LiveData userLive;
    public final LiveData workspacesLive;
    public final LiveData workspacesUnused;

    public ShareCatcherActivityViewModelImpl(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
		super();
        this.dataSource = repository;
        this.subscriptionFeatures = subscriptionFeatureRepository;
        // Each repository stream is fetched once here. Every later getter call returns this same
        // reference rather than asking the repository again.
        this.userLive = repository.getUserLiveData();
        this.containersLive = new MutableLiveData();
        this.loadingLive = new MutableLiveData();
        this.workspacesLive = repository.getWorkspacesLive();
        this.errorLive = new MutableLiveData();
        this.progressLive = new MutableLiveData();
        this.uploadStatusLive = new MutableLiveData();
        this.uploadProgressLive = new MutableLiveData();
        this.mediaToUploadLive = new MutableLiveData();
        // mediasLive is read from getMediasLive and workspacesUnused from getMediaToUploadLive;
        // the getters return them under these field names.
        this.mediasLive = repository.getMediasLive();
        this.workspacesUnused = repository.getMediaToUploadLive();
        this.createWorkSpaceState = new MutableLiveData();
        // Start the initial data load and the subscription feature fetch in the background
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ShareCatcherActivityViewModelImpl$1(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ShareCatcherActivityViewModelImpl$fetchSubscriptionFeatureData$1(this, null));
    }

    @Override
    public final LiveData getUserLive() {
        // Returns the user stream fetched from the repository at construction.
        return this.userLive;
    }

    @Override
    public final MutableLiveData getContainersLive() {
        return this.containersLive;
    }

    @Override
    public final LiveData getWorkspacesLive() {
        return this.workspacesLive;
    }

    @Override
    public final LiveData getWorkspacesUnused() {
        return this.workspacesUnused;
    }

    @Override
    public final MutableLiveData getLoadingLive() {
        // This stream and the other MutableLiveData ones start with no value until something posts
        // to them.
        return this.loadingLive;
    }

    @Override
    public final MutableLiveData getErrorLive() {
        return this.errorLive;
    }

    @Override
    public final MutableLiveData getProgressLive() {
        return this.progressLive;
    }

    @Override
    public final LiveData getMediasLive() {
        return this.mediasLive;
    }

    @Override
    public final MutableLiveData getMediaToUploadLive() {
        return this.mediaToUploadLive;
    }

    @Override
    public final MutableLiveData getUploadProgressLive() {
        return this.uploadProgressLive;
    }

    @Override
    public final MutableLiveData getUploadStatusLive() {
        return this.uploadStatusLive;
    }

    @Override
    public final MutableLiveData getCreateWorkSpaceState() {
        return this.createWorkSpaceState;
    }

    @Override
    public final void loadMediaContainers(int page, ContainerType containerType) {
        // Each call starts an independent coroutine, and an earlier call is not cancelled. Two
        // calls for different pages therefore run at the same time, and their results may arrive
        // in either order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ShareCatcherActivityViewModelImpl$getMediaContainers$1(this, page, containerType, null));
    }

    @Override
    public final void uploadMedias(ArrayList paths, MediaContainer container, File file, String accountType) {
        // Returns before any upload work begins and gives nothing back. Any failure or progress
        // has to be read from the view model's streams rather than from this call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ShareCatcherActivityViewModelImpl$uploadMedias$1(paths, this, accountType, container, file, null));
    }
}
