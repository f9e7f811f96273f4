package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;

import providers.InstanceProvider;

/**
 * Builds CaptionGeneratorViewModel, fetching each dependency from its provider on every get()
 * call.
 */
public final class CaptionGeneratorViewModelFactory implements dagger.internal.b_2 {
    public final InstanceProvider accountProvider;
    public final InstanceProvider dataSourceProvider;
    public final InstanceProvider repositoryProvider;
    public final InstanceProvider subscriptionRepositoryProvider;

    public CaptionGeneratorViewModelFactory(dagger.internal.e_2 repositoryProvider, dagger.internal.e_2 dataSourceProvider, dagger.internal.e_2 subscriptionRepositoryProvider, dagger.internal.e_2 accountProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public Object get() {
        // The provider values are cast to the constructor types. A provider of the wrong type
        // throws here.
        return new CaptionGeneratorViewModel((AICaptionRepository) this.repositoryProvider.get(), (DataSource) this.dataSourceProvider.get(), (SubscriptionFeatureRepository) this.subscriptionRepositoryProvider.get(), (Account) this.accountProvider.get());
    }
}
