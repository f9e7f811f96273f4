/*
 * Contract for feature-limitation data. It exposes a current snapshot, flows of that data and of
 * the raw JSON, a fetch that refreshes it, and a lookup of one value by subscription and feature.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.json.JSONObject;

public interface SubscriptionFeatureRepository {
    FeatureData getSubscriptionFeatureLimitationData();

    Flow getSubscriptionFeatureLimitationFlow();

    /**
     * The Continuation parameter is how a Kotlin suspend function appears from Java. Kotlin
     * callers invoke it as a suspending call that completes with Unit.
     */
    Object fetchFeatureLimitationData(Continuation<? super Unit> superVal);

    Flow<JSONObject> getFeatureLimitationJsonFlow();

    Object getValueBySubscriptionAndFeatureType(SubscriptionType subscriptionType, LimitationFeatureType limitationFeatureType) ;
}
