/*
 * Declares storage for audience demographic rows: bulk insert, lookup by name once or as LiveData,
 * and deletion of one account's rows or of all rows.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic;

import java.util.List;

public interface AudienceDemographicDao {
    void insert(List<AudienceDemographic> dataList);

    List<AudienceDemographic> getAudienceDemographicEntity(String name);

    LiveData<List<AudienceDemographic>> getAudienceDemographicEntityLive(String name);

    void delete(int id);

    void deleteAll();
   
}
