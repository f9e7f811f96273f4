/*
 * Collects the subscription feature limitation flow, skipping nulls and passing each non-null
 * value to featureLimitations.clearAndAddAll.
 */
package com.symero.planyourgramScheduler.screens.main

internal suspend fun MainViewModel.subscribeFeatureLimitationValuesBody() {
  subscriptionFeatureRepository.subscriptionFeatureLimitationFlow.collect { data ->
    if (data == null)
      return@collect
    featureLimitations.clearAndAddAll(data)
  }
}
