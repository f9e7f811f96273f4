/*
 * Declares storage for best-time-to-post results: insert one, fetch one by account id and
 * container type, and delete by id or all.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.instagram.BestTimeToPost;

public interface BestTimeToPostDao {
    void insert(BestTimeToPost value);

    BestTimeToPost getBestTimeToPost(int accountId, ContainerType containerType);

    void delete(int id);

    void deleteAll();

}
