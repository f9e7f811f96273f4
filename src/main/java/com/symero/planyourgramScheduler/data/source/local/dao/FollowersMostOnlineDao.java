/*
 * Declares storage for followers-online records: insert one, look one up by account id and
 * container type, delete by account, or clear all.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.instagram.FollowersMostOnline;

public interface FollowersMostOnlineDao {
    void insert(FollowersMostOnline followersMostOnline);

    FollowersMostOnline getFollowersMostOnline(final int id, ContainerType containerType);

    void deleteByAccountId(final int id);

    void deleteAll();
}
