/*
 * Declares the storage of media upload states: single and batch inserts, deletes by one id or a
 * list of ids, and reads of all states or of one container's state, either once or as LiveData.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.media.MediaUploadState;

import java.util.List;

public interface MediaUploadStateDao {

    void insert(MediaUploadState mediaUploadState);

    void insertAll(List<MediaUploadState> mediaUploadStateList);

    void delete(int id);

    void delete(List<Integer> mediaUploadStateList);

    List<MediaUploadState> getMediaUploadState();

    LiveData<List<MediaUploadState>> getMediaUploadStateLive();

    /**
     * The parameter is the container id, matching getMediaUploadStateWithContainerId below.
     */
    LiveData<MediaUploadState> getMediaUploadStateLiveWithContainerId(int i);

    /**
     * Returns the state directly instead of as LiveData, for a one-time read.
     */
    MediaUploadState getMediaUploadStateWithContainerId(int containerId);

}
