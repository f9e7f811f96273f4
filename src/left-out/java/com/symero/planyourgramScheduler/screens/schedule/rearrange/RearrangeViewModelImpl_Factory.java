package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import com.symero.planyourgramScheduler.data.source.DataSource;

import dagger.internal.Factory;

import provider.ValueProvider;

/**
 * Builds a new RearrangeViewModelImpl on each get(), taking its repository from the provider at
 * that moment.
 */
public final class RearrangeViewModelImpl_Factory implements Factory {
    public final ValueProvider repositoryProvider;

    public RearrangeViewModelImpl_Factory(dagger.internal.e_2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        return new RearrangeViewModelImpl((DataSource) this.repositoryProvider.get());
    }
}
