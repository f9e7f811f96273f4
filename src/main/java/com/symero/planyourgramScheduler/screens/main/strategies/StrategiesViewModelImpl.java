/*
 * Android view model for the strategies screen, built on a DataSource and a subscription-feature
 * repository. The strategy list is the repository's own LiveData. The user, error, limit and reset
 * streams are new MutableLiveData objects owned here. Each action method passes this instance to a
 * top-level launch function, which can reach the public repositories and live fields. Observers
 * should therefore subscribe to the getters before calling the actions, so they see what those
 * functions post.
 */
package com.symero.planyourgramScheduler.screens.main.strategies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.strategies.Strategy;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import java.util.List;

import kotlin.Pair;

public final class StrategiesViewModelImpl extends StrategiesViewModel {

    public final DataSource repository;
    public final SubscriptionFeatureRepository subscriptionRepository;
    /**
     * Starts null. Nothing in this class assigns it, so getAccountId returns null unless other
     * code sets this public field.
     */
    public Integer accountId;
    public final MutableLiveData<Pair<String, RequestResult.FailureType>> userLive;
    public final LiveData<List<Strategy>> strategiesLive;
    public final MutableLiveData<Boolean> errorLive;
    public final MutableLiveData<ContainerType> limitValuesLive;
    public final MutableLiveData resetLive;

    public StrategiesViewModelImpl(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        super();

        this.repository = repository;
        this.subscriptionRepository = subscriptionFeatureRepository;
        // A new, empty stream owned here. It holds nothing until a value is posted to it.
        this.userLive = new MutableLiveData();
        this.repository.getUserLiveData();
        // Taken once from the repository at construction, so the strategy list updates whenever
        // the data source's LiveData changes, with no copy kept here.
        this.strategiesLive = this.repository.getStrategiesLive();
        this.errorLive = new MutableLiveData();
        // Limit values and resets start empty, so observers get nothing until a launch function
        // posts a value.
        this.limitValuesLive = new MutableLiveData();
        this.resetLive = new MutableLiveData();
        SubscriptionType subscriptionType = SubscriptionType.plann_free;
    }

    @Override
    public MutableLiveData<Pair<String, RequestResult.FailureType>> getUserLive() {
        return this.userLive;
    }

    @Override
    public LiveData<List<Strategy>> getStrategiesLive() {
        return this.strategiesLive;
    }

    @Override
    public MutableLiveData<Boolean> getErrorLive() {
        return this.errorLive;
    }

    @Override
    public MutableLiveData<ContainerType> getLimitValuesLive() {
        return this.limitValuesLive;
    }

    @Override
    public MutableLiveData getResetLive() {
        return this.resetLive;
    }

    @Override
    public Integer getAccountId() {
        return this.accountId;
    }

    @Override
    public void fetchStrategiesByAccount(int accountId) {
        // Hands this instance and the account id to the fetch launcher; the view model itself does
        // no fetching.
        StrategiesViewModelActionsKt.launchFetchStrategiesByAccount(this, accountId);
    }

    @Override
    public void subscribeFeatureLimitationValues() {
        // Delegates to its own launcher, which has this instance and so can post to
        // limitValuesLive.
        StrategiesViewModelImplSubscribeFeatureLimitationValuesKt.launchSubscribeFeatureLimitationValues(this);
    }

    @Override
    public void resetAccountStrategies(int accountId) {
        // Each action below passes this instance plus its arguments straight through, with no
        // checking or state change here first.
        StrategiesViewModelActionsKt.launchResetAccountStrategies(this, accountId);
    }

    @Override
    public void addStrategy(int accountId, int position, ContainerType containerType) {
        StrategiesViewModelActionsKt.launchAddStrategy(this, accountId, position, containerType);
    }

    @Override
    public void deleteStrategy(int id) {
        // The id is passed as given, with no check here against strategiesLive.
        StrategiesViewModelActionsKt.launchDeleteStrategy(this, id);
    }
}
