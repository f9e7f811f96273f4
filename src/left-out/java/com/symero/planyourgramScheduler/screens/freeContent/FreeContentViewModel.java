package com.symero.planyourgramScheduler.screens.freeContent;

import androidx.lifecycle.k0;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;

/**
 * Contract used by the free content screen. The factory builds the concrete model from a
 * DataSource.
 */
public abstract class FreeContentViewModel extends m1_2 {

    public abstract k0 getUserLiveData();

    public abstract kotlinx.coroutines.flow.h_2 getPexelsPhotosFlow();

    public abstract kotlinx.coroutines.flow.h_2 getPexelsVideosFlow();

    public abstract kotlinx.coroutines.flow.h_2 getPixabayPhotosFlow();

    public abstract kotlinx.coroutines.flow.h_2 getPixabayVideosFlow();

    public abstract SingleLiveEvent getPagerEventsLiveData();

    public abstract q0_2 getFinishLiveData();
    public abstract q0_2 getErrorMessage();


    public abstract void setContainer(int containerId, ContainerType type, String platform, String targetId);

    public abstract SingleLiveEvent getPostMediaResult();

    public abstract q0_2 getMediaSelectedLiveData();
    public abstract q0_2 getActionResultLiveData();
    public abstract q0_2 getSearchCompleteLiveData();

    public abstract q0_2 getUploadStartedLiveData();
    public abstract q0_2 getUploadProgressLiveData();
    public abstract q0_2 getPostSuccessLiveData();
    public abstract q0_2 getPlaceholderLiveData();

    public abstract SingleLiveEvent getStatsLiveData();

    public abstract void setSearchQuery(String query);
    /**
     * A null containerId means no container. The handler passes negative ids as null.
     */
    public abstract void loadContent(
            int bulkLimit, Integer uploadLimit,
            ArrayList selectedMedias,
            Integer containerId, String collectionId,
            String targetId, ContainerType type,
            String platform, Long userId
    );
}
