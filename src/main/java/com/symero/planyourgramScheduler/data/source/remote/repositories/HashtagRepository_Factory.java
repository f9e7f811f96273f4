/*
 * Dagger factory for HashtagRepository, which takes the local data source, the general
 * RemoteService, the application and the account; get() resolves each provider once per call and
 * constructs a new repository through newInstance().
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.remote.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HashtagRepository_Factory implements Factory<HashtagRepository> {
   private final Provider<PlannApplication> contextProvider;
   private final Provider<Account> userInfoProvider;
   private final Provider<LocalDataSource> localSourceProvider;
   private final Provider<RemoteService> remoteServiceProvider;

   /**
    * Here the local source comes first and the remote service second, the reverse of the AI and
    * GraphQL factories; create(), get() and newInstance() all follow this order.
    */
   public HashtagRepository_Factory(Provider<LocalDataSource> localSourceProvider, Provider<RemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider) {
      this.localSourceProvider = localSourceProvider;
      this.remoteServiceProvider = remoteServiceProvider;
      this.contextProvider = contextProvider;
      this.userInfoProvider = userInfoProvider;
   }

   @Override
   public HashtagRepository get() {
      // Calling get() twice produces two repositories, so a single shared instance must come from
      // whatever holds this factory.
      return newInstance(this.localSourceProvider.get(), this.remoteServiceProvider.get(), this.contextProvider.get(), this.userInfoProvider.get());
   }

   public static HashtagRepository_Factory create(Provider<LocalDataSource> localSourceProvider, Provider<RemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider) {
      return new HashtagRepository_Factory(localSourceProvider, remoteServiceProvider, contextProvider, userInfoProvider);
   }

   /**
    * Direct construction path, with no provider lookups.
    */
   public static HashtagRepository newInstance(LocalDataSource source, RemoteService service, PlannApplication application, Account account) {
      return new HashtagRepository(source, service, application, account);
   }
}
