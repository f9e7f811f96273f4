/*
 * Wraps a BusinessDao_Impl and an int so that one Function1 type can serve for four relationship
 * fetches. invoke casts its argument to a LongSparseArray and hands it, with the stored DAO, to
 * the static helper that kind picks, returning whatever that helper returns.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.collection.LongSparseArray;

import kotlin.jvm.functions.Function1;

/**
 * Relationship-fetch callback; {@code kind} selects which fetch helper of the DAO runs.
 */
public final class BusinessDaoDispatcher implements Function1 {
  public final int kind;

  public final BusinessDao_Impl dao;

  public BusinessDaoDispatcher(final BusinessDao_Impl dao, final int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(final Object _map) {
    switch (kind) {
      case 0:
      return BusinessDao_Impl.fetchUserAccounts(dao, (LongSparseArray) _map);
      case 1:
      return BusinessDao_Impl.fetchBrandRoles(dao, (LongSparseArray) _map);
      case 2:
      return BusinessDao_Impl.fetchBrandsWithRoles(dao, (LongSparseArray) _map);
      // Every kind outside 0 to 2, negatives included, falls through to this fetch.
      default:
      return BusinessDao_Impl.fetchTeamMembers(dao, (LongSparseArray) _map);
    }
  }
}
