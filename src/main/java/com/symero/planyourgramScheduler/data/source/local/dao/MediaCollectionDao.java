/*
 * Declares the operations for adding, updating, renaming, counting, looking up and deleting media
 * collections, either alone or joined with their media. Every method returns a plain value or
 * nothing, except getEllaRioWithContainersLive, which returns LiveData.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection;
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType;
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia;

import java.util.List;

public interface MediaCollectionDao {

    void insert(MediaCollection collection);

    void insertAll(List<MediaCollection> mediaCollectionList);

    void update(List<MediaCollection> mediaCollectionList);

    void deleteAll();

    void deleteWithCollectionId(String collectionId);

    List<MediaCollectionWithMedia> getEllaRioWithMedia();

    /**
     * A list overload of the single-id deleteWithCollectionId, for removing several collections in
     * one call.
     */
    void deleteWithCollectionId(List<String> collectionIds);

    List<MediaCollection> getEllaRio();

    MediaCollection getMediaCollection(String collectionId);

    /**
     * An overload that selects the collection by its MediaCollectionType instead of by id.
     */
    MediaCollection getMediaCollection(MediaCollectionType mediaCollectionType);

    LiveData<List<MediaCollectionWithMedia>> getEllaRioWithContainersLive();

    void updateTitle(String collectionId, String collectionTitle);

    void updateMediasCount(String collectionId, int count);

}
