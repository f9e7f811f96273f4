/*
 * Declares data access for UserAccount records: blocking lookups by numeric id or Instagram id,
 * LiveData views of the accounts, and insert and delete operations, which the implementing class
 * carries out.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.user.UserAccount;

import java.util.List;

public abstract interface UserAccountDao
{
  public abstract List<UserAccount> getAccounts();

  /**
   * Returns raw LiveData, so observers get an untyped value and must cast it themselves.
   */
  public abstract LiveData getAccountsWithTeamMembers();

  public abstract UserAccount getBusiness(String instagramId);

  LiveData<List<UserAccount>> getLiveDataBusinesses();

  public abstract LiveData getLiveDataUser();

  public abstract UserAccount getUserAccountWithId(int id);

  public abstract UserAccount getUserAccountWithInstagramId(String instagramId);

  public abstract void deleteById(int id, int businessId);

  public abstract void insert(UserAccount userAccount);

  public abstract void insertAll(List<UserAccount> userAccounts);

  public abstract void deleteAll();

  public abstract void insertList(List<UserAccount> userAccounts);
}
