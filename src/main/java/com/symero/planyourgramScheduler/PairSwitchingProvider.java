package com.symero.planyourgramScheduler;

import javax.inject.Provider;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;

/**
 * Returns a new view model per get() call, chosen by switchId and built from the two providers'
 * values; each branch casts them to the types its view model takes.
 */
public final class PairSwitchingProvider implements Provider {
    public final int switchId;
    public final Provider first;
    public final Provider second;

    public PairSwitchingProvider(Provider first, Provider second, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.switchId) {
            case 1:
                return new com.symero.planyourgramScheduler.screens.shareCatcher.ShareCatcherActivityViewModelImpl((DataSource) this.first.get(), (SubscriptionFeatureRepository) this.second.get());
            default:
                throw new IllegalArgumentException("no view model in the build for switch id " + this.switchId);
        }
    }
}
