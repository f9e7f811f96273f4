/*
 * Abstract contract for the strategies screen's view model. It exposes observable streams for user
 * state, the strategy list, errors, feature-limit values and resets, alongside actions to fetch,
 * reset, add and delete strategies for an account.
 */
package com.symero.planyourgramScheduler.screens.main.strategies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.strategies.Strategy;

import java.util.List;

import kotlin.Pair;

public abstract class StrategiesViewModel extends ViewModel {

    public abstract Integer getAccountId();

    /**
     * Each value pairs a text with a request failure type.
     */
    public abstract MutableLiveData<Pair<String, RequestResult.FailureType>> getUserLive();

    public abstract LiveData<List<Strategy>> getStrategiesLive();

    public abstract MutableLiveData<Boolean> getErrorLive();

    public abstract MutableLiveData<ContainerType> getLimitValuesLive();

    /**
     * Raw type: the value type of reset events is not fixed by this contract.
     */
    public abstract MutableLiveData getResetLive();

    public abstract void fetchStrategiesByAccount(int accountId);

    public abstract void subscribeFeatureLimitationValues();

    public abstract void resetAccountStrategies(int accountId);

    /**
     * Adds a strategy for the account at the given position with the given container type.
     */
    public abstract void addStrategy(int accountId, int position, ContainerType containerType);

    public abstract void deleteStrategy(int id);
}
