/*
 * Sets the contract between the stock-content screen and its view model: ready-made LiveData for
 * per-grid picks, the add-button state and grid changes, plus abstract getters for the user, four
 * paged media streams and the screen's events. Callers set the target through setContainer, drive
 * searches through setSearchQuery and start the work with loadContent. FreeContentViewModelFactory
 * supplies the concrete FreeContentActivityViewModelImpl.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.screens.ScreenState;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;

public abstract class FreeContentViewModel extends ViewModel {

    /** The media picked or unpicked in each grid (a second pick of the same media unpicks it). */
    public final MutableLiveData<FreeMedia> pexelsPhotoSelections = new MutableLiveData<>();
    /**
     * Same per-grid pick stream, one field per source and media type, four in all.
     */
    public final MutableLiveData<FreeMedia> pixabayPhotoSelections = new MutableLiveData<>();
    public final MutableLiveData<FreeMedia> pexelsVideoSelections = new MutableLiveData<>();
    public final MutableLiveData<FreeMedia> pixabayVideoSelections = new MutableLiveData<>();
    /** Whether the grids take one more pick (the screen's cap on the number picked). */
    public final MutableLiveData<Boolean> addButtonEnabled = new MutableLiveData<>();
    /** The grid whose search changes, whose picks are dropped. */
    public final MutableLiveData<ScreenState> gridChanges = new MutableLiveData<>();

    public abstract LiveData<User> getUserLiveData();

    /**
     * Each paged stream feeds one grid, photos and videos from two sources.
     */
    public abstract Flow<PagingData<FreeMedia>> getPexelsPhotosFlow();

    public abstract Flow<PagingData<FreeMedia>> getPexelsVideosFlow();

    public abstract Flow<PagingData<FreeMedia>> getPixabayPhotosFlow();

    public abstract Flow<PagingData<FreeMedia>> getPixabayVideosFlow();

    public abstract SingleLiveEvent<Object> getPagerEventsLiveData();

    public abstract LiveData<Object> getFinishLiveData();
    public abstract LiveData<String> getErrorMessage();


    public abstract void setContainer(int containerId, ContainerType type, String platform, String targetId);

    public abstract SingleLiveEvent<Object> getPostMediaResult();

    public abstract LiveData<Object> getMediaSelectedLiveData();
    public abstract LiveData<Object> getActionResultLiveData();
    public abstract LiveData<Boolean> getSearchCompleteLiveData();

    public abstract LiveData<Object> getUploadStartedLiveData();
    public abstract LiveData<Object> getUploadProgressLiveData();
    public abstract LiveData<Object> getPostSuccessLiveData();
    public abstract LiveData<Object> getPlaceholderLiveData();

    public abstract SingleLiveEvent<Object> getStatsLiveData();

    public abstract void setSearchQuery(String query);
    /**
     * FreeContentClickHandler calls this with the scheduled-video count as bulkLimit, the plan's
     * monthly video limit as uploadLimit, a null containerId when the screen's id is negative, and
     * the plan's maximum video length in milliseconds last.
     */
    public abstract void loadContent(
            int bulkLimit, Integer uploadLimit,
            ArrayList selectedMedias,
            Integer containerId, String collectionId,
            String targetId, ContainerType type,
            String platform, Long durationVideoLimitInMs
    );
}
