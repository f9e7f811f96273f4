/*
 * Pairs a PinDao_Impl with an int so that one Function1 type can run any of three relationship
 * fetches. invoke casts its argument to an ArrayMap and passes it, with the stored DAO, to the
 * static helper that kind selects.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function1;

/**
 * Relationship-fetch callback; {@code kind} selects which fetch helper of the DAO runs.
 */
public final class PinDaoDispatcher implements Function1 {
  public final int kind;

  public final PinDao_Impl dao;

  public PinDaoDispatcher(final PinDao_Impl dao, final int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(final Object _map) {
    switch (kind) {
      case 0:
      return PinDao_Impl.fetchContainerMessageLogs(dao, (ArrayMap) _map);
      case 1:
      return PinDao_Impl.fetchMedia(dao, (ArrayMap) _map);
      // Any kind other than 0 or 1, negatives included, reaches this branch.
      default:
      return PinDao_Impl.fetchContainerMessages(dao, (ArrayMap) _map);
    }
  }
}
