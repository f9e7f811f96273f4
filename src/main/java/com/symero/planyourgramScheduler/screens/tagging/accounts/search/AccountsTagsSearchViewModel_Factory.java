/*
 * Builds a new AccountsTagsSearchViewModel on each get, taking the DataSource from the injected
 * provider at that moment; a provider giving any other type fails the cast.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.search;

import com.symero.planyourgramScheduler.data.source.DataSource;

import javax.inject.Provider;

public final class AccountsTagsSearchViewModel_Factory implements Provider {
    public final Provider dataSourceProvider;

    public AccountsTagsSearchViewModel_Factory(Provider dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        DataSource dataSource = (DataSource) this.dataSourceProvider.get();
        return new AccountsTagsSearchViewModel(dataSource);
    }
}
