/*
 * Builds a new FreeContentActivityViewModelImpl on every get call over whatever the wrapped
 * provider returns; that object must be a DataSource, or the cast throws ClassCastException.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

import com.symero.planyourgramScheduler.data.source.DataSource;

import javax.inject.Provider;

public final class FreeContentViewModelFactory implements Provider  {
    public final Provider sourceProvider;

    public FreeContentViewModelFactory(Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        DataSource source = (DataSource) sourceProvider.get();
        return new FreeContentActivityViewModelImpl(source);
    }
}
