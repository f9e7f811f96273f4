/*
 * Dagger factory for UserRepository, which depends on two other repositories besides the local
 * source, remote service, application and account. Each get() resolves all six providers, so it
 * also causes a ContainerRepository and an InstaRepository to be obtained before the user
 * repository is built.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.remote.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
   private final Provider<Account> userInfoProvider;
   private final Provider<ContainerRepository> containerRepositoryProvider;
   private final Provider<PlannApplication> contextProvider;
   private final Provider<LocalDataSource> localSourceProvider;
   private final Provider<InstaRepository> instaRepositoryProvider;
   private final Provider<RemoteService> remoteServiceProvider;

   /**
    * Order is local source, remote service, application, account, container repository, insta
    * repository; create(), get() and newInstance() use the same sequence.
    */
   public UserRepository_Factory(Provider<LocalDataSource> localSourceProvider, Provider<RemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider, Provider<ContainerRepository> containerRepositoryProvider, Provider<InstaRepository> instaRepositoryProvider) {
      this.localSourceProvider = localSourceProvider;
      this.remoteServiceProvider = remoteServiceProvider;
      this.contextProvider = contextProvider;
      this.userInfoProvider = userInfoProvider;
      this.containerRepositoryProvider = containerRepositoryProvider;
      this.instaRepositoryProvider = instaRepositoryProvider;
   }

   @Override
   public UserRepository get() {
      // Java evaluates arguments left to right, so the providers are called in that order and the
      // insta repository is resolved last; an exception from any provider stops construction.
      return newInstance(this.localSourceProvider.get(), this.remoteServiceProvider.get(), this.contextProvider.get(), this.userInfoProvider.get(), this.containerRepositoryProvider.get(), this.instaRepositoryProvider.get());
   }

   /**
    * Static wrapper that stores the six providers without resolving any of them.
    */
   public static UserRepository_Factory create(Provider<LocalDataSource> localSourceProvider, Provider<RemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider, Provider<ContainerRepository> containerRepositoryProvider, Provider<InstaRepository> instaRepositoryProvider) {
      return new UserRepository_Factory(localSourceProvider, remoteServiceProvider, contextProvider, userInfoProvider, containerRepositoryProvider, instaRepositoryProvider);
   }

   /**
    * Use this when all six dependencies already exist; no providers are consulted.
    */
   public static UserRepository newInstance(LocalDataSource source, RemoteService service, PlannApplication application, Account account, ContainerRepository containerRepository, InstaRepository instaRepository) {
      return new UserRepository(source, service, application, account, containerRepository, instaRepository);
   }
}
