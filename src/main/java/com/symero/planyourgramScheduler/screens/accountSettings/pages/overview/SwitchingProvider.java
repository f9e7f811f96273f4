/*
 * Dependency-injection provider that builds one of several objects, chosen by providerId. It takes
 * its dependencies from three other providers. Each get() call fetches fresh dependencies from
 * those providers and returns a new instance, so nothing is cached here. Which provider supplies
 * which type depends on the id, so whoever creates this object must pass the three providers in
 * the order that id expects.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.screens.main.MainViewModel;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel;
import app.strategies.PostGridStrategy;
import app.strategies.ReelGridStrategy;
import app.strategies.StoryGridStrategy;
import com.symero.planyourgramScheduler.data.source.remote.repositories.GraphQlRepository;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ConnectLinktreeAccountViewModelImpl;

public final class SwitchingProvider implements javax.inject.Provider {
    public final javax.inject.Provider firstProvider;
    public final int providerId;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    /**
     * The arguments go in order first, second, third, with the id last. The providers' order must
     * match the casts in get() for the chosen id, or get() throws ClassCastException.
     */
    public SwitchingProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int providerId) {
        this.providerId = providerId;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    // providerId selects which object is built; dependencies are fetched in provider order.
    @Override
    public final Object get() {
        // For example, id 0 gives SettingsOverviewViewModelImpl, 3 gives ReelGridStrategy and 5
        // gives CreatePageViewModel.
        int i = this.providerId;
        javax.inject.Provider third = this.thirdProvider;
        javax.inject.Provider second = this.secondProvider;
        javax.inject.Provider first = this.firstProvider;
        switch (i) {
            case 0: {
                // Ids 0, 1 and 5 expect DataSource, Account and SubscriptionFeatureRepository from
                // providers one to three. The constructors then take the account first.
                DataSource source = (DataSource) first.get();
                Account account = (Account) second.get();
                SubscriptionFeatureRepository repository = (SubscriptionFeatureRepository) third.get();
                return new SettingsOverviewViewModelImpl(account, source, repository);
            }
            case 1: {
                DataSource source = (DataSource) first.get();
                Account account = (Account) second.get();
                SubscriptionFeatureRepository repository = (SubscriptionFeatureRepository) third.get();
                return new MainViewModel(account, source, repository);
            }
            case 2: {
                // Ids 2 to 4 swap the last two: the second provider supplies the repository and
                // the third supplies the account.
                DataSource source = (DataSource) first.get();
                SubscriptionFeatureRepository repository = (SubscriptionFeatureRepository) second.get();
                Account account = (Account) third.get();
                return new PostGridStrategy(account, source, repository);
            }
            case 3: {
                DataSource source = (DataSource) first.get();
                SubscriptionFeatureRepository repository = (SubscriptionFeatureRepository) second.get();
                Account account = (Account) third.get();
                return new ReelGridStrategy(account, source, repository);
            }
            case 4: {
                DataSource source = (DataSource) first.get();
                SubscriptionFeatureRepository repository = (SubscriptionFeatureRepository) second.get();
                Account account = (Account) third.get();
                return new StoryGridStrategy(account, source, repository);
            }
            // Although it is written before case 5, default is reached only when no case label
            // matches. Any id below 0 or above 5 builds ConnectLinktreeAccountViewModelImpl from
            // GraphQlRepository, DataSource and Account.
            default:
                return new ConnectLinktreeAccountViewModelImpl((GraphQlRepository) first.get(), (DataSource) second.get(), (Account) third.get());
            case 5: {
                DataSource source = (DataSource) first.get();
                Account account = (Account) second.get();
                SubscriptionFeatureRepository repository = (SubscriptionFeatureRepository) third.get();
                return new CreatePageViewModel(account, source, repository);
            }
        }
    }
}
