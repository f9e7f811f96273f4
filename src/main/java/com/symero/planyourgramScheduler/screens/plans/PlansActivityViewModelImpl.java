/*
 * Implements the plans screen view model as its own coroutine scope, using a main-dispatcher
 * context with a Job. The constructor takes the user and workspace live data straight from the
 * repository, creates the other live data fields with loading set to false, and starts an initial
 * coroutine on the IO dispatcher. The role check, stats and validation actions each launch another
 * IO coroutine and return at once. getSubscriptionLimits runs synchronously against the
 * subscription feature repository.
 */
package com.symero.planyourgramScheduler.screens.plans;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import limits.SubscriptionDefaults;
import kotlin.jvm.internal.Intrinsics;

public final class PlansActivityViewModelImpl extends PlansActivityViewModel implements CoroutineScope {
    public final MutableLiveData chartMogulEvent;
    public final MutableLiveData currentPlan;
    public final MutableLiveData loading;
    public final MutableLiveData planFeatures;
    public final DataSource repository;
    /**
     * getCoroutineContext returns this context, so every launch(this, ...) in this class becomes a
     * child of the single Job created here.
     */
    public final CoroutineContext scopeContext;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    public final LiveData user;
    public final MutableLiveData validationResult;
    public final LiveData workspaces;

    public PlansActivityViewModelImpl(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        this.repository = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        // Work started with this scope runs on the main dispatcher unless a launch overrides it, as
        // every launch here does with the IO dispatcher (so their live data is posted).
        this.scopeContext = Dispatchers.getMain().plus(JobKt.Job(null));
        this.planFeatures = new MutableLiveData();
        this.currentPlan = new MutableLiveData();
        // Workspaces and user are the repository's own live data objects, so their values follow
        // the repository rather than anything set in this class.
        this.workspaces = repository.getWorkspacesLive();
        this.chartMogulEvent = new MutableLiveData();
        this.validationResult = new MutableLiveData();
        this.user = repository.getUserLiveData();
        // Loading starts as false, so observers receive a value before any work runs.
        this.loading = new MutableLiveData(Boolean.FALSE);
        // Starts the initial work as soon as the view model is built, on the IO dispatcher,
        // without blocking the caller.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlansActivityViewModelImpl$1(this, null));
    }

    @Override 
    public void checkUserRole(int plan, int workspaces, int quantity) {
        // Returns before the check finishes. Plan, workspaces and quantity are handed to the
        // coroutine unchanged, with no validation here.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlansActivityViewModelImpl$checkUserRole$1(plan, this, workspaces, quantity, null));
    }

    @Override 
    public MutableLiveData getCurrentPlan() {
        return this.currentPlan;
    }

    @Override 
    public MutableLiveData getPlanFeatures() {
        return this.planFeatures;
    }

    @Override 
    public Pair getSubscriptionLimits(SubscriptionType subscriptionType) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        // Each limit comes first from the feature repository. When the repository has no value, it
        // falls back to the subscription type's default.
        Object valueBySubscriptionAndFeatureType = this.subscriptionFeatureRepository.getValueBySubscriptionAndFeatureType(subscriptionType, LimitationFeatureType.users);
        Integer usersLimit;
        if (valueBySubscriptionAndFeatureType == null) {
            valueBySubscriptionAndFeatureType = Integer.valueOf(SubscriptionDefaults.getDefaultUsersLimit(subscriptionType));
        }
        Object valueBySubscriptionAndFeatureType2 = this.subscriptionFeatureRepository.getValueBySubscriptionAndFeatureType(subscriptionType, LimitationFeatureType.brands);
        if (valueBySubscriptionAndFeatureType2 == null) {
            valueBySubscriptionAndFeatureType2 = Integer.valueOf(SubscriptionDefaults.getDefaultBrandsLimit(subscriptionType));
        }
        // When mapToIntOrZeroOrNull returns null, the users limit becomes 100. Otherwise its int
        // is used as is: a mapped 5 gives 5, and a mapped 0 stays 0.
        Integer usersValue = GetLimitationValueKt.mapToIntOrZeroOrNull(valueBySubscriptionAndFeatureType);
        if (usersValue != null) {
            usersLimit = Integer.valueOf(usersValue.intValue());
        } else {
            usersLimit = Integer.valueOf(100);
        }
        // Brands follow the same two fallbacks: the subscription default for a missing repository
        // value, then 100 when the mapping gives null.
        Integer brandsValue = GetLimitationValueKt.mapToIntOrZeroOrNull(valueBySubscriptionAndFeatureType2);
        Integer brandsLimit;
        if (brandsValue != null) {
            brandsLimit = Integer.valueOf(brandsValue.intValue());
        } else {
            brandsLimit = Integer.valueOf(100);
        }
        // The users limit comes first and the brands limit second. Both are always non-null boxed
        // integers.
        return new Pair(usersLimit, brandsLimit);
    }

    @Override 
    public MutableLiveData getLoading() {
        return this.loading;
    }

    @Override 
    public CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    @Override 
    public LiveData getUser() {
        return this.user;
    }

    @Override 
    public LiveData getWorkspaces() {
        return this.workspaces;
    }

    @Override 
    public MutableLiveData getChartMogulEvent() {
        return this.chartMogulEvent;
    }

    @Override 
    public MutableLiveData getValidationResult() {
        return this.validationResult;
    }

    @Override 
    public void sendChartMogulStats(PurchaseData cMPurchaseObject, User user) {
        // Runs on the IO dispatcher and returns at once. The purchase data and user go to the
        // coroutine unchanged.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlansActivityViewModelImpl$sendChartMogulStats$1(this, cMPurchaseObject, user, null));
    }

    @Override 
    public void validatePurchase(int brands, String userId, String webSocketKey, boolean orderId) {
        // Launched like the other actions, so overlapping calls each start their own coroutine and
        // may run concurrently; nothing here orders them.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlansActivityViewModelImpl$validatePurchase$1(this, brands, userId, webSocketKey, orderId, null));
    }
}
