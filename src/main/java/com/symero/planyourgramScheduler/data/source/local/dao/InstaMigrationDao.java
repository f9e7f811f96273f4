/*
 * Declares the InstaMigration operations: insert one record, delete one by id or delete all, and
 * observe the whole table as LiveData.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.migration.InstaMigration;

import java.util.List;

public interface InstaMigrationDao {

    void insert(InstaMigration instaMigration);


    void deleteById(String id);

    void deleteAll();

    LiveData<List<InstaMigration>> getMigrationLive();

}
