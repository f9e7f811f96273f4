package com.symero.planyourgramScheduler.screens.onboarding.role;

import java.util.LinkedHashMap;

import javax.inject.Provider;

/**
 * This package's SwitchingProvider under the name ApplicationComponent gives it: the view model of
 * an id, or the view-model providers keyed by view-model class, the map the view-model factory reads.
 */
public final class SingleSwitchingProvider extends SwitchingProvider {
    public SingleSwitchingProvider(Provider delegate, int id) {
        super(delegate, id);
    }

    public SingleSwitchingProvider(LinkedHashMap viewModelProviders) {
        super(viewModelProviders);
    }
}
