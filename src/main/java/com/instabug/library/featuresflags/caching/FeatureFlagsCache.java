/*
 * Holds the CacheDatabase it is given in a public final field and defines no other behaviour.
 */
package com.instabug.library.featuresflags.caching;

import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase;

public final class FeatureFlagsCache {

  public final CacheDatabase database;

  public FeatureFlagsCache(CacheDatabase database) {
    this.database = database;
  }

}
