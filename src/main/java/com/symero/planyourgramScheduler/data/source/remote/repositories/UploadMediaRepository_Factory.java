/*
 * Dagger factory for UploadMediaRepository, the smallest factory here: it needs only the upload
 * remote service and the application, with no account or local data source.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.source.remote.UploadRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadMediaRepository_Factory implements Factory<UploadMediaRepository> {
   private final Provider<PlannApplication> contextProvider;
   private final Provider<UploadRemoteService> remoteServiceProvider;

   /**
    * The parameter order, service then application, is kept by create(), get() and newInstance().
    */
   public UploadMediaRepository_Factory(Provider<UploadRemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider) {
      this.remoteServiceProvider = remoteServiceProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public UploadMediaRepository get() {
      // Builds a new repository on each call, and both providers are queried each time.
      return newInstance(this.remoteServiceProvider.get(), this.contextProvider.get());
   }

   public static UploadMediaRepository_Factory create(Provider<UploadRemoteService> remoteServiceProvider, Provider<PlannApplication> contextProvider) {
      return new UploadMediaRepository_Factory(remoteServiceProvider, contextProvider);
   }

   /**
    * Builds straight from supplied objects, without provider lookups.
    */
   public static UploadMediaRepository newInstance(UploadRemoteService service, PlannApplication application) {
      return new UploadMediaRepository(service, application);
   }
}
