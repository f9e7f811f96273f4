/*
 * Dagger factory for GraphQlRepositoryImpl. It holds providers for the Linktree GraphQL service,
 * the local data source, the application and the account, resolves all four on each get() and
 * passes them in constructor order to newInstance(). create() only wraps the four providers into a
 * factory.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.remote.LinktreeGraphQlRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphQlRepositoryImpl_Factory implements Factory<GraphQlRepositoryImpl> {
   private final Provider<Account> userInfoProvider;
   private final Provider<PlannApplication> contextProvider;
   private final Provider<LinktreeGraphQlRemoteService> remoteServiceProvider;
   private final Provider<LocalDataSource> localSourceProvider;

   /**
    * Parameter order is service, local source, application, account, the same order get() and
    * newInstance() use; the fields are declared in a different order, which has no effect.
    */
   public GraphQlRepositoryImpl_Factory(Provider<LinktreeGraphQlRemoteService> remoteServiceProvider, Provider<LocalDataSource> localSourceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider) {
      this.remoteServiceProvider = remoteServiceProvider;
      this.localSourceProvider = localSourceProvider;
      this.contextProvider = contextProvider;
      this.userInfoProvider = userInfoProvider;
   }

   @Override
   public GraphQlRepositoryImpl get() {
      // Each get() yields a fresh GraphQlRepositoryImpl; whether the dependencies are shared is
      // decided by the providers.
      return newInstance(this.remoteServiceProvider.get(), this.localSourceProvider.get(), this.contextProvider.get(), this.userInfoProvider.get());
   }

   public static GraphQlRepositoryImpl_Factory create(Provider<LinktreeGraphQlRemoteService> remoteServiceProvider, Provider<LocalDataSource> localSourceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider) {
      return new GraphQlRepositoryImpl_Factory(remoteServiceProvider, localSourceProvider, contextProvider, userInfoProvider);
   }

   /**
    * Builds without providers, for callers that already hold the dependencies.
    */
   public static GraphQlRepositoryImpl newInstance(LinktreeGraphQlRemoteService service, LocalDataSource source, PlannApplication application, Account account) {
      return new GraphQlRepositoryImpl(service, source, application, account);
   }
}
