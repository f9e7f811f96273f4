/*
 * Declares the reads, inserts, updates and deletes for Media items, addressed by item id or by
 * container id, with one LiveData read of all items.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.media.Media;

import java.util.List;

public interface MediaDao {

    List<Media> getAllMedias();

    LiveData<List<Media>> getAllMediasLive();

    Media getMediaWithId(int id);

    List<Media> getMediasByIds(List<Integer> ids);

    List<Media> getMediaWithContainerId(int id);

    void insertAll(List<Media> medias);

    void updateMedia(Media media);

    void deleteAll();

    void deleteWithId(int id);

    void deleteWithContainerId(int id);

    /**
     * A list overload of deleteWithContainerId that removes media for several containers in one
     * call.
     */
    void deleteWithContainerId(List<Integer> containerIds);

}
