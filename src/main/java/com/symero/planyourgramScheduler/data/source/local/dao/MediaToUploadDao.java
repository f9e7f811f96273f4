/*
 * Declares how media queued for upload is stored, listed (all, or filtered by FromType, once or as
 * LiveData) and removed by id or by FromType.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.media.FromType;
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload;

import java.util.List;

public interface MediaToUploadDao {

    long insert(MediaToUpload mediaToUpload);

    void insertAll(List<MediaToUpload> mediaToUploadList);

    List<MediaToUpload> getPhotosToUpload();

    /**
     * An overload that keeps only the entries of the given FromType.
     */
    List<MediaToUpload> getPhotosToUpload(FromType fromType);

    LiveData<MediaToUpload> getMediaToUploadLiveWithContainerId(int containerId);

    LiveData<List<MediaToUpload>> getPhotosToUploadLive();

    void delete(long id);

    /**
     * An overload of delete that removes entries by their FromType instead of by a single id.
     */
    void delete(FromType fromType);

}
