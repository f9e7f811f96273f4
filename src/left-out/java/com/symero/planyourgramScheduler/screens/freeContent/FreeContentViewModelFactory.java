package com.symero.planyourgramScheduler.screens.freeContent;

import com.symero.planyourgramScheduler.data.source.DataSource;

import provider.ValueProvider;

public final class FreeContentViewModelFactory implements dagger.internal.b_2  {
    public final ValueProvider sourceProvider;

    public FreeContentViewModelFactory(dagger.internal.e_2 sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // A new view model is built on every get, each over the data source the provider supplies
        // at that moment.
        DataSource source = (DataSource) sourceProvider.get();
        return new FreeContentActivityViewModelImpl(source);
    }
}
