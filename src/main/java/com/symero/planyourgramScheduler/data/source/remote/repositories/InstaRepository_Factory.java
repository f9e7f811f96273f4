/*
 * Dagger factory for InstaRepository, the only factory here that also injects a Gson instance. It
 * holds five providers, resolves them all on every get() and builds a new repository via
 * newInstance().
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import com.google.gson.Gson;
import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;
import com.symero.planyourgramScheduler.data.source.remote.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstaRepository_Factory implements Factory<InstaRepository> {
   private final Provider<Account> userInfoProvider;
   private final Provider<Gson> gsonProvider;
   private final Provider<RemoteService> remoteServiceProvider;
   private final Provider<PlannApplication> contextProvider;
   private final Provider<LocalDataSource> localSourceProvider;

   /**
    * Argument order is Gson, local source, remote service, application, account, and create(),
    * get() and newInstance() all share it.
    */
   public InstaRepository_Factory(Provider<Gson> gsonProvider, Provider<LocalDataSource> localSourceProvider, Provider<RemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider) {
      this.gsonProvider = gsonProvider;
      this.localSourceProvider = localSourceProvider;
      this.remoteServiceProvider = remoteServiceProvider;
      this.contextProvider = contextProvider;
      this.userInfoProvider = userInfoProvider;
   }

   @Override
   public InstaRepository get() {
      // Gson is taken from its provider on every call, so the repository receives whatever
      // instance that binding supplies.
      return newInstance(this.gsonProvider.get(), this.localSourceProvider.get(), this.remoteServiceProvider.get(), this.contextProvider.get(), this.userInfoProvider.get());
   }

   /**
    * Static wrapper around the constructor, returning a factory that defers all lookups until
    * get().
    */
   public static InstaRepository_Factory create(Provider<Gson> gsonProvider, Provider<LocalDataSource> localSourceProvider, Provider<RemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider, Provider<Account> userInfoProvider) {
      return new InstaRepository_Factory(gsonProvider, localSourceProvider, remoteServiceProvider, contextProvider, userInfoProvider);
   }

   /**
    * Direct construction from ready objects, skipping the providers.
    */
   public static InstaRepository newInstance(Gson gson, LocalDataSource source, RemoteService service, PlannApplication application, Account account) {
      return new InstaRepository(gson, source, service, application, account);
   }
}
