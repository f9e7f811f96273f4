/*
 * Dagger factory for SubscriptionFeatureRepositoryImpl. It keeps providers for the application and
 * the local data source. get() asks both providers for current values and builds a new repository
 * with them. create and newInstance are the static entry points.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionFeatureRepositoryImpl_Factory implements Factory<SubscriptionFeatureRepositoryImpl> {
  private final Provider<PlannApplication> contextProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public SubscriptionFeatureRepositoryImpl_Factory(Provider<PlannApplication> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public SubscriptionFeatureRepositoryImpl get() {
    // Both providers are queried on every call, so whether instances are shared depends on how the
    // providers are scoped.
    return newInstance(contextProvider.get(), localDataSourceProvider.get());
  }

  public static SubscriptionFeatureRepositoryImpl_Factory create(
      Provider<PlannApplication> contextProvider, Provider<LocalDataSource> localDataSourceProvider) {
    return new SubscriptionFeatureRepositoryImpl_Factory(contextProvider, localDataSourceProvider);
  }

  /**
   * Builds the repository directly from given values, skipping the providers.
   */
  public static SubscriptionFeatureRepositoryImpl newInstance(PlannApplication context,
      LocalDataSource localDataSource) {
    return new SubscriptionFeatureRepositoryImpl(context, localDataSource);
  }
}
