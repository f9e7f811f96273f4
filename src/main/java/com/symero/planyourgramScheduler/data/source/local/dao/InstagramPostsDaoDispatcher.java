/*
 * Pairs an InstagramPostsDao_Impl with an int so that one Function1 type can run either of two
 * relationship fetches. invoke casts its argument to an ArrayMap and passes it, with the stored
 * DAO, to the helper that kind chooses.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function1;

/**
 * Relationship-fetch callback; {@code kind} selects which fetch helper of the DAO runs.
 */
public final class InstagramPostsDaoDispatcher implements Function1 {
  public final int kind;

  public final InstagramPostsDao_Impl dao;

  public InstagramPostsDaoDispatcher(final InstagramPostsDao_Impl dao, final int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(final Object _map) {
    switch (kind) {
      case 0:
      return InstagramPostsDao_Impl.fetchCommentsWithReplies(dao, (ArrayMap) _map);
      // Any kind except 0 lands here, not only 1.
      default:
      return InstagramPostsDao_Impl.fetchReplies(dao, (ArrayMap) _map);
    }
  }
}
