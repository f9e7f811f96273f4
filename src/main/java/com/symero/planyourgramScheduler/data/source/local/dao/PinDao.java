/*
 * Declares pinned-item storage. It offers reads for all pins or for one account, a LiveData of
 * pins joined with their media and messages, list insert and single update, and deletes for all
 * pins, by account, or by container id with media ids.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem;
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItemWithMediaAndMessages;

import java.util.List;

public interface PinDao {
    List<PinItem> getAllPinned();
    List<PinItem> getAllPinned(int accountID);
    LiveData<List<PinItemWithMediaAndMessages>> getAllPinnedLiveWithMediaAndMessages();
    void deleteAll();
    void deleteAllWithContainerId(int containerId, List<Integer> mediaIds);
    void insertAll(List<PinItem> pinItems);
    void update(PinItem pinItem);
    void deleteWithAccountId(int accountId);
}
