package com.symero.planyourgramScheduler.screens.onboarding.role;

import java.util.LinkedHashMap;

import javax.inject.Provider;

/**
 * Provides the view-model providers keyed by view-model class, the map ApplicationComponent
 * registers, to the view-model factory.
 */
public final class SingleSwitchingProvider implements Provider {
    public final LinkedHashMap viewModelProviders;

    public SingleSwitchingProvider(LinkedHashMap viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return viewModelProviders;
    }
}
