/*
 * Wraps a UserDao_Impl and an int so that one Function1 type can stand in for four relationship
 * fetches. invoke casts its argument to a LongSparseArray and forwards it, with the stored DAO, to
 * the static helper that kind chooses, returning that helper's result.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.collection.LongSparseArray;

import kotlin.jvm.functions.Function1;

/**
 * Relationship-fetch callback; {@code kind} selects which fetch helper of the DAO runs.
 */
public final class UserDaoDispatcher implements Function1 {
  public final int kind;

  public final UserDao_Impl dao;

  public UserDaoDispatcher(final UserDao_Impl dao, final int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(final Object _map) {
    switch (kind) {
      case 0:
      return UserDao_Impl.fetchBrandRelationship(dao, (LongSparseArray) _map);
      case 1:
      return UserDao_Impl.fetchTeamMemberRelationship(dao, (LongSparseArray) _map);
      case 2:
      return UserDao_Impl.fetchUserAccountRelationship(dao, (LongSparseArray) _map);
      // Every kind outside 0 to 2, negatives included, ends up in this fetch.
      default:
      return UserDao_Impl.fetchUserBusinessRelationship(dao, (LongSparseArray) _map);
    }
  }
}
