/*
 * Builds view models on demand. Each get call switches on the id fixed at construction and
 * constructs a new instance of the matching class, taking its constructor arguments from the two
 * providers. Most cases take a DataSource from firstProvider and a SubscriptionFeatureRepository,
 * Account, AICaptionRepository or NotificationCentreRepository from secondProvider. Cases 1 and 7
 * reverse that order, and case 11 uses firstProvider alone. Id 0 is the one that yields
 * SettingsTeamViewModelImpl, and any id outside 0 to 28 falls to the default instead of failing.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list;

import com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFeed;
import com.symero.planyourgramScheduler.screens.main.home.grid.ReelGridFeed;
import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFeed;
import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.NotificationCentreRepository;
import com.symero.planyourgramScheduler.screens.plans.PlansActivityViewModelImpl;
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountViewModel;
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivityViewModelImpl;
import com.symero.planyourgramScheduler.screens.connectAccount.LimitationPlatformViewModelImpl;
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryViewModel;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.AICreditsViewModel;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AICaptionGeneratorFromPostIdeasViewModelImpl;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasGeneratorViewModelImpl;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsModel;
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsViewModel;
// held back: LinkedInAccountsViewModel is in no file (case 10 builds ConnectLinkedinViewModelImpl, the view model it names)
/*
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.LinkedInAccountsViewModel;
*/
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.EndFreeTrialViewModel;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeLimitsViewModel;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadViewModel;
import com.symero.planyourgramScheduler.screens.login.LoginViewModelImpl;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreViewModelImpl;
import com.symero.planyourgramScheduler.screens.notifications.news.NewsViewModelImpl;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioViewModel;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesViewModelImpl;
import com.symero.planyourgramScheduler.screens.main.results.ResultFragmentViewModelImpl;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsFragmentViewModel;
import com.symero.planyourgramScheduler.screens.reply.details.ReplyDetailsViewModel;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy.CreateStrategyViewModel;
// held back: HashtagsViewModelImpl and BusinessSetupViewModel are built under the names their cases give in full (HashtagViewModel,
// OnboardingBrandViewModelImpl)
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderViewModel;
/*
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsViewModelImpl;
import com.symero.planyourgramScheduler.screens.onboarding.brand.business.BusinessSetupViewModel;
*/

public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Selects the branch in get; being final, it makes one instance always build the same class.
     */
    public final int id;
    /**
     * Supplies the first constructor argument in most cases but the repository in cases 1 and 7;
     * the cast in each case fixes the type it must yield.
     */
    public final javax.inject.Provider firstProvider;
    /**
     * Never read when id is 11, so for that id its value has no effect, even null.
     */
    public final javax.inject.Provider secondProvider;

    /**
     * Argument order differs from field order, with id last. Nothing checks the providers against
     * id, so a mismatch shows up only as a ClassCastException when get runs.
     */
    public SwitchingProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Every call builds a fresh object. Each provider's get runs once per call in argument
        // order, firstProvider before secondProvider wherever both are used.
        switch (this.id) {
            case 5:
                return new CalendarActivityViewModelImpl((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            // The repository comes from firstProvider and is read into a local before the
            // DataSource is fetched, then passed as the second constructor argument; providers
            // wired the other way round would fail these casts.
            case 7: {
                SubscriptionFeatureRepository repository = (SubscriptionFeatureRepository) this.firstProvider.get();
                return new LimitationPlatformViewModelImpl((DataSource) this.secondProvider.get(), repository);
            }
            case 6:
                return new ConnectAccountViewModel((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            case 0:
                return new SettingsTeamViewModelImpl((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            // Same reversed layout as case 7, here with an AICaptionRepository in firstProvider;
            // the braces keep this local named repository apart from the one in case 7.
            case 1: {
                AICaptionRepository repository = (AICaptionRepository) this.firstProvider.get();
                return new CaptionHistoryViewModel((DataSource) this.secondProvider.get(), repository);
            }
            case 2:
                return new AICreditsViewModel((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            case 3:
                // Cases 3 and 4 take their AICaptionRepository from secondProvider, unlike case 1.
                return new AICaptionGeneratorFromPostIdeasViewModelImpl((DataSource) this.firstProvider.get(), (AICaptionRepository) this.secondProvider.get());
            case 4:
                return new AIPostIdeasGeneratorViewModelImpl((DataSource) this.firstProvider.get(), (AICaptionRepository) this.secondProvider.get());
            case 8:
                return new BusinessAccountsModel((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            case 9:
                return new FacebookAccountsViewModel((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            case 10:
                return new com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinViewModelImpl((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            case 11:
                // The only case that reads a single provider; secondProvider.get is not called.
                return new EndFreeTrialViewModel((DataSource) this.firstProvider.get());
            case 12:
                return new UpgradeLimitsViewModel((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            case 13:
                return new UploadViewModel((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            case 14:
                return new LoginViewModelImpl((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            case 16:
                // Cases 16 to 18 build the three grid feeds from the same DataSource and Account
                // pair, each as a separate instance per call.
                return new PostGridFeed((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            case 17:
                return new ReelGridFeed((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            case 18:
                return new StoryGridFeed((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            // Case order in the switch does not matter; 15 sits after 18 and still matches only id
            // 15.
            case 15:
                return new com.symero.planyourgramScheduler.screens.main.hashtags.HashtagViewModel((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            case 20:
                return new StrategiesViewModelImpl((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            case 19:
                return new ResultFragmentViewModelImpl((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            case 21:
                return new CreateStrategyViewModel((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            case 22:
                return new StrategyPlaceholderViewModel((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            case 23:
                return new EllaRioViewModel((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            case 24:
                // The only case that casts secondProvider to NotificationCentreRepository.
                return new NotificationCentreViewModelImpl((DataSource) this.firstProvider.get(), (NotificationCentreRepository) this.secondProvider.get());
            case 27:
                return new PlansActivityViewModelImpl((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            case 25:
                return new NewsViewModelImpl((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            // BusinessSetupViewModel, under the name its screen casts it to.
            case 26:
                return new com.symero.planyourgramScheduler.screens.onboarding.brand.business.OnboardingBrandViewModelImpl((DataSource) this.firstProvider.get(), (Account) this.secondProvider.get());
            case 28:
                return new ReplyDetailsViewModel((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
            // Reached by any id above 28 and by negative ids. It casts like the other DataSource
            // plus SubscriptionFeatureRepository cases, so an unplanned id yields a
            // HashtagsFragmentViewModel rather than an error.
            default:
                return new HashtagsFragmentViewModel((DataSource) this.firstProvider.get(), (SubscriptionFeatureRepository) this.secondProvider.get());
        }
    }
}
