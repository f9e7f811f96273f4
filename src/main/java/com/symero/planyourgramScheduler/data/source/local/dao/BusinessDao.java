/*
 * Declares business storage. Callers can fetch a business once by id or uuid, with or without its
 * accounts. They can observe lists through LiveData or follow one business with its accounts
 * through a Flow keyed by business id. Writes cover single and bulk inserts, updates, a role
 * change for one business id, and deletes by id or of all rows.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface BusinessDao {

    UserBusiness getBusiness(int id);

    UserBusiness getBusinessByUuid(String uuid);

    BusinessesWithAccounts getBusinessWithAccountsById(int id);

    List<BusinessesWithAccounts> getBusinessWithAccounts();

    LiveData<List<BusinessesWithAccounts>> getBusinessWithAccountsLive();

    LiveData<List<UserBusiness>> getLiveDataBusinesses();

    List<UserBusiness> getBusinesses();

    void insert(List<UserBusiness> businesses);

    void insert(UserBusiness business);

    void update(UserBusiness business);

    /**
     * Takes the business id and the new role as a string, so callers need no full UserBusiness
     * object to change the role.
     */
    void updateBusinessRole(int businessId, String role);

    void deleteAll();

    Flow<BusinessesWithAccounts> subscribeWorkspace(int businessId);

    void deleteById(int id);
}
