/*
 * Declares per-account storage for post history media: list insert, deletion by account or
 * entirely, and a read by account and timestampLong.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia;

import java.util.List;

public interface PostHistoryMediaDao {
    void insert(List<PostHistoryMedia> postHistoryMedia);
    void delete(int accountId);
    void deleteAll();
    List<PostHistoryMedia> getPostHistoryMedia(int accountId, long timestampLong);
}
