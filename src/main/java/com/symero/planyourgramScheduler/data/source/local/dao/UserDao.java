/*
 * Declares access to the stored User and its nested account, business and brand graph in three
 * forms: blocking getters, LiveData for observers and a Kotlin Flow for coroutine collectors. It
 * also declares insert, update and deleteAll.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand;

import kotlinx.coroutines.flow.Flow;

public abstract interface UserDao
{
  Flow<UserWithAccountWithBusinessWithBrand> subscribeAccountWithBusinessWithBrand();

  public abstract UserWithAccountWithBusinessWithBrand getUserWithAccountWithBusinessWithBrand();

  public abstract User getUser();

  public abstract void insert(User model);

  public abstract void update(User model);

  public abstract void deleteAll();

  LiveData<UserWithAccountWithBusinessWithBrand> getLiveUserWithAccountWithBusinessWithBrand();

  LiveData<User> getLiveDataUser();
}
