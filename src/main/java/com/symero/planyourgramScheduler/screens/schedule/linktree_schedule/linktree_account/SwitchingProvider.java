/*
 * Acts as an injection provider that constructs a new view model on each get call, with the case
 * chosen by the id fixed at construction. Both wrapped providers are queried within that call and
 * their results cast to the types the chosen case needs, so each id must be paired with providers
 * of matching types or get throws ClassCastException. Ids 0, 1 and 2 have their own cases; every
 * other id, including negative ones, builds ImpulseOfferViewModel.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferViewModel;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferViewModel;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.screens.shareCatcher.ShareCatcherActivityViewModelImpl;
import com.symero.planyourgramScheduler.data.source.remote.repositories.GraphQlRepository;

// Builds one of several view models, chosen by id, from two dependency providers.
public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Fixed at construction; selects the case used by every get call.
     */
    public final int id;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchingProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Copies fields into locals once before the switch; the values are the same either way,
        // since the fields are final.
        int id = this.id;
        javax.inject.Provider secondProvider = this.secondProvider;
        javax.inject.Provider firstProvider = this.firstProvider;
        switch (id) {
            // Id 0: the first provider must yield a GraphQlRepository and the second a DataSource.
            case 0:
                {
                    // Providers are queried on every call, and a new view model is built each
                    // time.
                    GraphQlRepository repository = (GraphQlRepository) firstProvider.get();
                    DataSource source = (DataSource) secondProvider.get();
                    return new SelectLinktreeAccountViewModelImpl(repository, source);
                }
            // Id 1 reverses the order: DataSource first, SubscriptionFeatureRepository second.
            case 1:
                {
                    DataSource source = (DataSource) firstProvider.get();
                    SubscriptionFeatureRepository repository = (SubscriptionFeatureRepository) secondProvider.get();
                    return new ShareCatcherActivityViewModelImpl(source, repository);
                }
            // Id 2: DataSource first, Account second.
            case 2:
                {
                    DataSource source = (DataSource) firstProvider.get();
                    Account account = (Account) secondProvider.get();
                    return new BlackFridayOfferViewModel(source, account);
                }
            // Any id other than 0, 1 or 2, with the same provider types as id 2.
            default:
                {
                    DataSource source = (DataSource) firstProvider.get();
                    Account account = (Account) secondProvider.get();
                    return new ImpulseOfferViewModel(source, account);
                }
        }
    }
}
