/*
 * Holds the upgrade-limits dialog's state and works out the user and brand limits of a
 * subscription. The constructor creates three LiveData holders and one event stream. Each is also
 * exposed through a field ending in Public that refers to the same object, so posting to either
 * field reaches the same observers. getLimitsBySubscription reads each limit from the feature
 * repository and falls back to SubscriptionDefaults when the repository returns null. It then maps
 * both values to integers.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.Pair;
import limits.SubscriptionDefaults;

public final class UpgradeLimitsViewModel extends ViewModel {
    public final DataSource dataSource;
    public final SubscriptionFeatureRepository featureRepository;
    public final SingleLiveEvent<kotlin.Unit> events;
    public final MutableLiveData<String> limitsData;
    public final MutableLiveData<UpgradeSubscriptionState> limitsState;
    /**
     * Mask 511 sets every bit the constructor checks, 1 through 128, so the arguments shown are
     * ignored. The data starts with a null user, businessId and oldSubscriptionPlan and with every
     * flag false; it is not final, so it can be swapped for a new snapshot.
     */
    public UpgradeViewModelData viewData = new UpgradeViewModelData(null, null, false, false, false, false, false, null, 511);
    public final MutableLiveData<Boolean> viewDataState;
    public final MutableLiveData<Boolean> viewDataStatePublic;
    public final SingleLiveEvent<kotlin.Unit> eventsPublic;
    public final MutableLiveData<String> limitsDataPublic;
    public final MutableLiveData<UpgradeSubscriptionState> limitsStatePublic;

    public UpgradeLimitsViewModel(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        this.dataSource = repository;
        this.featureRepository = subscriptionFeatureRepository;
        this.viewDataState = new MutableLiveData<>();
        this.viewDataStatePublic = this.viewDataState;
        this.events = new SingleLiveEvent<>();
        this.eventsPublic = this.events;
        this.limitsState = new MutableLiveData<>();
        this.limitsStatePublic = this.limitsState;
        this.limitsData = new MutableLiveData<>();
        this.limitsDataPublic = this.limitsData;
    }

    /* Returns the users and brands limits of the subscription; 100 when a value cannot be mapped to a number. */
    public final Pair<Integer, Integer> getLimitsBySubscription(SubscriptionType subscriptionType) {
        Object usersValue;
        Object brandsValue;
        // A null result means the repository gave nothing for this type and feature, so the type's
        // default users limit is boxed and used instead.
        Object usersFeatureValue = this.featureRepository.getValueBySubscriptionAndFeatureType(subscriptionType, LimitationFeatureType.users);
        if (usersFeatureValue == null) {
            usersValue = Integer.valueOf(SubscriptionDefaults.getDefaultUsersLimit(subscriptionType));
        } else {
            usersValue = usersFeatureValue;
        }
        // Brands are resolved the same way but independently; a missing users value does not
        // change how brands is chosen.
        Object brandsFeatureValue = this.featureRepository.getValueBySubscriptionAndFeatureType(subscriptionType, LimitationFeatureType.brands);
        if (brandsFeatureValue == null) {
            brandsValue = Integer.valueOf(SubscriptionDefaults.getDefaultBrandsLimit(subscriptionType));
        } else {
            brandsValue = brandsFeatureValue;
        }
        // The mapping runs on the repository value or the default, whichever was chosen. The Pair
        // always holds users first and brands second; for example, when both values map to null
        // the result is (100, 100).
        Integer usersMapped = GetLimitationValueKt.mapToIntOrZeroOrNull(usersValue);
        Integer usersLimit = Integer.valueOf(usersMapped != null ? usersMapped.intValue() : 100);
        Integer brandsMapped = GetLimitationValueKt.mapToIntOrZeroOrNull(brandsValue);
        return new Pair<>(usersLimit, Integer.valueOf(brandsMapped != null ? brandsMapped.intValue() : 100));
    }
}
