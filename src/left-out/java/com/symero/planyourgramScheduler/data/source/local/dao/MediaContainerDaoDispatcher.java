/*
 * Wraps a MediaContainerDao_Impl and an int so that one Function1 type can serve for three
 * relationship fetches. invoke casts its argument to a LongSparseArray and passes it, together
 * with the held DAO, to the static helper that kind selects, then returns that helper's result.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.collection.LongSparseArray;

import kotlin.jvm.functions.Function1;

/**
 * Relationship-fetch callback; {@code kind} selects which fetch helper of the DAO runs.
 */
public final class MediaContainerDaoDispatcher implements Function1 {
  public final int kind;

  public final MediaContainerDao_Impl dao;

  public MediaContainerDaoDispatcher(final MediaContainerDao_Impl dao, final int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(final Object _map) {
    switch (kind) {
      case 0:
      return MediaContainerDao_Impl.fetchContainerMessageLogRelationship(dao, (LongSparseArray) _map);
      case 1:
      return MediaContainerDao_Impl.fetchMediaRelationship(dao, (LongSparseArray) _map);
      // Any kind other than 0 or 1, negative values included, reaches this branch.
      default:
      return MediaContainerDao_Impl.fetchContainerMessageRelationship(dao, (LongSparseArray) _map);
    }
  }
}
