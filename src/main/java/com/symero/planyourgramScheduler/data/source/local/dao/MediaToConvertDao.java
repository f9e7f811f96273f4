/*
 * Declares the storage for pending media conversions: inserts, deletes by id or in bulk, and a
 * Flow of the entries for one container.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.media.MediaToConvert;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface MediaToConvertDao {

    void insertAll(List<MediaToConvert> mediaToConvertList);

    void insert(MediaToConvert mediaToConvert);

    void deleteMediaToConvertWithId(int id);

    void deleteMediaToConvertWithIds(List<Integer> ids);

    void deleteAll();

    /**
     * Returns a Flow instead of a single result, so collectors see the list again as it changes.
     */
    Flow<List<MediaToConvert>> subscribeMediaToConvert(int containerId);

}
