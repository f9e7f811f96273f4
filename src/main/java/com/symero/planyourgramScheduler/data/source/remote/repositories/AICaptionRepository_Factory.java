/*
 * Dagger factory that builds AICaptionRepository. It keeps one provider per dependency, and on
 * each get() it pulls the AI remote service, the application, the account and the local data
 * source, then passes them to the repository constructor. create() wraps the providers into a
 * factory, and newInstance() builds directly from objects that already exist.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.remote.AIRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AICaptionRepository_Factory implements Factory<AICaptionRepository> {
   private final Provider<Account> userInfoProvider;
   private final Provider<AIRemoteService> remoteServiceProvider;
   private final Provider<LocalDataSource> localSourceProvider;
   private final Provider<PlannApplication> contextProvider;

   /**
    * Constructor order is service, application, account, local source, unlike the field order;
    * create() passes its arguments in this same order.
    */
   public AICaptionRepository_Factory(Provider<AIRemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider, Provider<LocalDataSource> localSourceProvider) {
      this.remoteServiceProvider = remoteServiceProvider;
      this.contextProvider = contextProvider;
      this.userInfoProvider = userInfoProvider;
      this.localSourceProvider = localSourceProvider;
   }

   @Override
   public AICaptionRepository get() {
      // Every call constructs a new repository; whether its dependencies are shared depends on
      // what each provider returns.
      return newInstance(this.remoteServiceProvider.get(), this.contextProvider.get(), this.userInfoProvider.get(), this.localSourceProvider.get());
   }

   public static AICaptionRepository_Factory create(Provider<AIRemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider, Provider<LocalDataSource> localSourceProvider) {
      return new AICaptionRepository_Factory(remoteServiceProvider, contextProvider, userInfoProvider, localSourceProvider);
   }

   /**
    * Argument order here matches AICaptionRepository's own constructor.
    */
   public static AICaptionRepository newInstance(AIRemoteService service, PlannApplication application, Account account, LocalDataSource source) {
      return new AICaptionRepository(service, application, account, source);
   }
}
