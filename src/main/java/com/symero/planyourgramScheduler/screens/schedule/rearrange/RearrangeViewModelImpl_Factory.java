/*
 * Dagger factory that builds a new RearrangeViewModelImpl on each get call. It casts the
 * repository from the injected Provider to DataSource, and the cast throws if the provider yields
 * another type.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import com.symero.planyourgramScheduler.data.source.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RearrangeViewModelImpl_Factory implements Factory {
    public final Provider repositoryProvider;

    public RearrangeViewModelImpl_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        return new RearrangeViewModelImpl((DataSource) this.repositoryProvider.get());
    }
}
