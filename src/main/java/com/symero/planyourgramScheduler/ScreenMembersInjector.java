/*
 * Fills the injectable fields of one screen class, chosen by an integer id fixed at construction.
 * Every constructor except the three-argument one delegates to it with a hard-coded id, so the
 * static type of the second argument decides which screen an instance serves. inject(Object)
 * switches on that id and casts the argument to the matching activity, fragment or dialog class.
 * It then writes androidInjector from singletonComponent.buildViewModelFactory(), and for every id
 * except 3 it also writes viewModelFactory from
 * singletonComponent.viewModelFactoryMapProvider.get(). An id with no case makes inject throw, and
 * an argument of the wrong class fails at the cast.
 */
package com.symero.planyourgramScheduler;

/**
 * Implements the raw AndroidInjector type, so inject takes a plain Object and the type check
 * happens only at the cast in each case.
 */
public final class ScreenMembersInjector implements dagger.android.AndroidInjector {

    /**
     * Read on every inject call, and it is public and non-final, so a write after construction
     * changes which class inject casts to; a value outside 0..29 makes the next inject throw.
     */
    public int switchId;

    /**
     * Stores id without checking it, so any int constructs and an unmatched one fails only later,
     * in inject; the third parameter is never read. Every other constructor delegates here with a
     * fixed id.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, int id, int ignored) {
        this.switchId = id;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Supplies both injected values on every call; a null component is not caught here and shows
     * up as a NullPointerException inside inject, whichever case runs.
     */
    public final ApplicationComponent singletonComponent;

    @Override
    public final void inject(Object t) {
        switch (this.switchId) {
            case 0:{
                // Pattern shared by every case: the cast throws ClassCastException if t is another
                // class, and a null t passes the cast but then fails with a NullPointerException
                // at the first field write. androidInjector is written before viewModelFactory, so
                // if the second step throws, the instance keeps only androidInjector.
                com.symero.planyourgramScheduler.screens.main.home.grid.ReelGridFragment t1 = (com.symero.planyourgramScheduler.screens.main.home.grid.ReelGridFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                // The provider's result is cast at run time, so anything that is not a
                // ViewModelProvider.Factory throws ClassCastException here, after androidInjector
                // has already been written.
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 4:{
                com.symero.planyourgramScheduler.screens.main.results.ResultFragment t1 = (com.symero.planyourgramScheduler.screens.main.results.ResultFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            // Reached from the int overload whatever int it receives: new ScreenMembersInjector(c,
            // 7) still gives id 1, while the three-argument form with 7 gives the
            // SetNewPassFragment case.
            case 1:{
                com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity t1 = (com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            // Reached from the Object overload, that is, by any second argument whose static type
            // has no overload of its own. A ProviderTagOne lands here, and so does a boxed
            // Integer, because Object matches it before unboxing is tried; a plain int goes to id
            // 1 instead.
            case 2:{
                com.symero.planyourgramScheduler.screens.reply.list.ReplyFragment t1 = (com.symero.planyourgramScheduler.screens.reply.list.ReplyFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 3:{
                // ReplyListActivity gets only the dispatching injector (of its fragments).
                com.symero.planyourgramScheduler.screens.reply.list.ReplyListActivity t1 = (com.symero.planyourgramScheduler.screens.reply.list.ReplyListActivity) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                return;
            }
            case 5:{
                com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment t1 = (com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 6:{
                com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountDialog t1 = (com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountDialog) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 7:{
                com.symero.planyourgramScheduler.screens.login.fragments.setNewPass.SetNewPassFragment t1 = (com.symero.planyourgramScheduler.screens.login.fragments.setNewPass.SetNewPassFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 8:{
                com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity t1 = (com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 10:{
                com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPasswordDialog t1 = (com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPasswordDialog) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 11:{
                com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPersonalInfoDialog t1 = (com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPersonalInfoDialog) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 12:{
                com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewFragment t1 = (com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 15:{
                com.symero.planyourgramScheduler.screens.shareCatcher.ShareCatcherActivity t1 = (com.symero.planyourgramScheduler.screens.shareCatcher.ShareCatcherActivity) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 16:{
                com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment.ShareGridFragment t1 = (com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment.ShareGridFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 9:{
                com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandsFragment t1 = (com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandsFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 13:{
                com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment t1 = (com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 14:{
                com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment t1 = (com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 17:{
                com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment t1 = (com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 18:{
                com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment t1 = (com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 29:{
                // Reached by id 29 from the TokenDebugTag overload.
                com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper t1 = (com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 26:{
                com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidDialog t1 = (com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidDialog) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 19:{
                com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFragment t1 = (com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 28:{
                com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.TikTokPreviewFragment t1 = (com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.TikTokPreviewFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 20:{
                com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment t1 = (com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 21:{
                app.strategies.PostStrategiesGridFragment t1 = (app.strategies.PostStrategiesGridFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 22:{
                app.strategies.ReelStrategiesGridFragment t1 = (app.strategies.ReelStrategiesGridFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 25:{
                com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesDialog t1 = (com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesDialog) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 23:{
                app.strategies.StoryStrategiesGridFragment t1 = (app.strategies.StoryStrategiesGridFragment) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 24:{
                com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog t1 = (com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            case 27:{
                com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity t1 = (com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity) t;
                t1.androidInjector = singletonComponent.buildViewModelFactory();
                t1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
                return;
            }
            default:
                // No overload binds an id without a case, so only the three-argument constructor
                // or a later write to switchId can get here. For example, id 30 throws with a
                // message ending in "id 30".
                throw new IllegalArgumentException("no injector in the build for id " + this.switchId);
        }
    }

    // The second argument only selects the overload; each overload binds one fixed screen id.
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, TokenDebugTag tag) {
        this(singletonComponent, 29, 0);
    }

    /**
     * Binds 26, the StripeIsUnpaidDialog case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, StripeIsUnpaidTag tag) {
        this(singletonComponent, 26, 0);
    }

    /**
     * Any ProviderTagSeven argument, a typed null included, binds 19, the StoryGridFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, ProviderTagSeven tag) {
        this(singletonComponent, 19, 0);
    }

    /**
     * With no tag the id is 0, the ReelGridFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent) {
        this(singletonComponent, 0, 0);
    }

    /**
     * Binds 28, the TikTokPreviewFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, TikTokPreviewTag tag) {
        this(singletonComponent, 28, 0);
    }
    /**
     * Binds 8, the SettingsActivity case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SettingsActivityTag tag) {
        this(singletonComponent, 8, 0);
    }

    /**
     * Binds 12, the SettingsOverviewFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SettingsOverviewTag tag) {
        this(singletonComponent, 12, 0);
    }

    /**
     * Binds 11, the SettingsEditPersonalInfoDialog case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SettingsEditPersonalInfoTag tag) {
        this(singletonComponent, 11, 0);
    }

    /**
     * Binds 10, the SettingsEditPasswordDialog case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SettingsEditPasswordTag tag) {
        this(singletonComponent, 10, 0);
    }

    /**
     * Binds 20, the StrategiesFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, StrategiesTag tag) {
        this(singletonComponent, 20, 0);
    }

    /**
     * Binds 21, the PostStrategiesGridFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, PostStrategiesGridTag tag) {
        this(singletonComponent, 21, 0);
    }

    /**
     * Binds 23, the StoryStrategiesGridFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, StoryStrategiesGridTag tag) {
        this(singletonComponent, 23, 0);
    }

    /**
     * Binds 25, the StrategyTemplatesDialog case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, StrategyTemplatesTag tag) {
        this(singletonComponent, 25, 0);
    }

    /**
     * Binds 22, the ReelStrategiesGridFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, ReelStrategiesGridTag tag) {
        this(singletonComponent, 22, 0);
    }

    /**
     * Binds 4, the ResultFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, ResultTag tag) {
        this(singletonComponent, 4, 0);
    }

    /**
     * Binds 9, the SettingsBrandsFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SettingsBrandsTag tag) {
        this(singletonComponent, 9, 0);
    }

    /**
     * Binds 3, the ReplyListActivity case, which is the only case that leaves viewModelFactory
     * unwritten.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, InjectorTag tag) {
        this(singletonComponent, 3, 0);
    }

    /**
     * Binds 14, the SettingsTeamFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SettingsTeamTag tag) {
        this(singletonComponent, 14, 0);
    }

    /**
     * Binds 13, the SettingsTeamDetailsDialogFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, ProviderTagThree tag) {
        this(singletonComponent, 13, 0);
    }

    /**
     * The catch-all reference overload: it binds 2, the ReplyFragment case, for any argument that
     * no more specific tag overload matches.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, Object tag) {
        this(singletonComponent, 2, 0);
    }

    /**
     * The int value is discarded and the id is always 1 (ReplyActivity); to pass a real id, use
     * the three-argument constructor.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, int tag) {
        this(singletonComponent, 1, 0);
    }

    /**
     * Binds 17, the SignInFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SignInTag tag) {
        this(singletonComponent, 17, 0);
    }

    /**
     * Binds 18, the SignUpFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SignUpTag tag) {
        this(singletonComponent, 18, 0);
    }

    /**
     * Binds 7, the SetNewPassFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SetNewPassTag tag) {
        this(singletonComponent, 7, 0);
    }

    /**
     * Binds 15, the ShareCatcherActivity case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, ShareCatcherTag tag) {
        this(singletonComponent, 15, 0);
    }

    /**
     * Binds 16, the ShareGridFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, ShareGridTag tag) {
        this(singletonComponent, 16, 0);
    }

    /**
     * Binds 5, the SearchProductTagsFragment case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SearchProductTagsTag tag) {
        this(singletonComponent, 5, 0);
    }

    /**
     * Binds 24, the StrategyPlaceholderDialog case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, StrategyPlaceholderTag tag) {
        this(singletonComponent, 24, 0);
    }

    /**
     * Binds 27, the EvriNiaActivity case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, EvriNiaTag tag) {
        this(singletonComponent, 27, 0);
    }

    /**
     * Binds 6, the SelectLinktreeAccountDialog case.
     */
    public ScreenMembersInjector(final ApplicationComponent singletonComponent, SelectLinktreeAccountTag tag) {
        this(singletonComponent, 6, 0);
    }
}
