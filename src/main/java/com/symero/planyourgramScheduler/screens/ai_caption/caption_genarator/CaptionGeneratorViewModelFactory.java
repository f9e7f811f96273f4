/*
 * Builds a CaptionGeneratorViewModel from four injected providers. It resolves the repository,
 * data source, subscription repository and account on each get call, so every call returns a new
 * view model.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;

import javax.inject.Provider;

public final class CaptionGeneratorViewModelFactory implements Provider {
    public final Provider accountProvider;
    public final Provider dataSourceProvider;
    public final Provider repositoryProvider;
    public final Provider subscriptionRepositoryProvider;

    /**
     * Providers are only stored here; nothing is resolved until get is called.
     */
    public CaptionGeneratorViewModelFactory(Provider repositoryProvider, Provider dataSourceProvider, Provider subscriptionRepositoryProvider, Provider accountProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public Object get() {
        // Each provider's result is cast to the type the constructor expects, so a provider bound
        // to another type fails here with ClassCastException.
        return new CaptionGeneratorViewModel((AICaptionRepository) this.repositoryProvider.get(), (DataSource) this.dataSourceProvider.get(), (SubscriptionFeatureRepository) this.subscriptionRepositoryProvider.get(), (Account) this.accountProvider.get());
    }
}
