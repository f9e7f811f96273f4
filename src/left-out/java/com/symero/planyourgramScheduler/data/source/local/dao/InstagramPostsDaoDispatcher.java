package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.collection.f_2;

import cr.j_2;

/**
 * Relationship-fetch callback; {@code kind} selects which fetch helper of the DAO runs.
 */
public final class InstagramPostsDaoDispatcher implements j_2 {
  /**
   * 0 = comments with replies; any other value = replies.
   */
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
      // The cast is unchecked; a map of the wrong type fails with ClassCastException.
      return InstagramPostsDao_Impl.fetchCommentsWithReplies(dao, (f_2) _map);
      default:
      return InstagramPostsDao_Impl.fetchReplies(dao, (f_2) _map);
    }
  }
}
