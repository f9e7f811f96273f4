/*
 * Pairs a MediaCollectionDao_Impl with an int so that one Function1 type can run either of two
 * relationship fetches. invoke casts its argument to the map type the chosen helper takes and
 * returns that helper's result.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import kotlin.jvm.functions.Function1;

/**
 * Relationship-fetch callback; {@code kind} selects which fetch helper of the DAO runs.
 */
public final class MediaCollectionDaoDispatcher implements Function1 {
  public final int kind;

  public final MediaCollectionDao_Impl dao;

  public MediaCollectionDaoDispatcher(final MediaCollectionDao_Impl dao, final int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(final Object _map) {
    switch (kind) {
      // kind 0 expects an ArrayMap while every other kind expects a LongSparseArray, so a map of
      // the wrong type for the kind throws ClassCastException at the cast.
      case 0:
      return MediaCollectionDao_Impl.fetchContainersForCollections(dao, (ArrayMap) _map);
      default:
      return MediaCollectionDao_Impl.fetchMediaForContainers(dao, (LongSparseArray) _map);
    }
  }
}
