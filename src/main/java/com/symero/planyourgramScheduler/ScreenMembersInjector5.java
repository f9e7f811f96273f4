/*
 * Fills the injectable fields of one screen, dialog or service type, chosen by a fixed injector
 * index, from a shared ApplicationComponent. Each two-argument constructor takes a module argument
 * it never reads: its declared type picks the index, and the call forwards to the three-argument
 * constructor that stores it. The inject method, reached through the Dagger Android
 * AndroidInjector interface, casts the target to the type for that index and assigns fields such
 * as androidInjector and viewModelFactory from the component's methods and providers.
 * ScreenMembersInjectorFactory builds these injectors, so the factory's choice of overload decides
 * which branch inject takes.
 */
package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideGsonFactory;
import com.symero.planyourgramScheduler.screens.calendar.fragments.months.MonthCalendarFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.recovery.RecoveryFragment;
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandIndustryFragment;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandNameFragment;
import com.symero.planyourgramScheduler.screens.onboarding.goal.OnboardingGoalFragment;
import com.symero.planyourgramScheduler.screens.onboarding.role.OnboardingRoleFragment;
import com.symero.planyourgramScheduler.screens.schedule.reel_audio_name.ReelAudioNameDialog;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list.PinterestBoardsDialog;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.create_board.PinterestCreateBoardDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PinterestPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PostPreviewFragment;

import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeFragment;
import com.symero.planyourgramScheduler.screens.notifications.news.NewsActivity;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity;
import com.symero.planyourgramScheduler.screens.plans.PlansActivity;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog;
import com.symero.planyourgramScheduler.screens.onboarding.brand.business.OnboardingBrandFragment;
import com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsFragment;
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceActivity;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsVideosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayVideosFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragment;
// held back until these screens are in the build
/*
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog2;
*/
import com.symero.planyourgramScheduler.services.productTaggingMedia.ProductTagUpdateMediaService;
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment;
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsActivity;

/**
 * The raw AndroidInjector type lets one class serve many unrelated target types, so type checking
 * happens at the casts inside inject rather than at compile time.
 */
public final class ScreenMembersInjector5 implements dagger.android.AndroidInjector {

    /**
     * Source of every injected value; inject calls its methods and providers again on each call
     * instead of caching their results.
     */
    public final ApplicationComponent component;
    /**
     * Selects the inject branch: 0 to 28, except 19, have their own cases, and any other value,
     * such as 29, reaches the ReelPlaceholderFragment default. It is public and not final, so
     * reassigning it changes what every later inject call does.
     */
    public int injectorIndex;

    /**
     * Stores the component and the index as given, with no range check; the marker argument is
     * never read.
     */
    public ScreenMembersInjector5(ApplicationComponent component, int injectorIndex, int marker) {
        this.injectorIndex = injectorIndex;
        this.component = component;
    }

    // Each index selects the screen type whose fields are filled from the component.
    @Override
    public final void inject(Object object) {
        // Reads the public, mutable index once, so the whole call works from one value even if the
        // field is reassigned meanwhile.
        int index = this.injectorIndex;
        ApplicationComponent component = this.component;
        // Every branch casts before writing anything, so a target of the wrong type throws
        // ClassCastException and no field is changed. For example, index 22 with a
        // PostGridFragment gets androidInjector and then viewModelFactory, while index 22 with a
        // RecoveryFragment fails at the cast.
        switch (index) {
            // Index 6, set by the OnboardingActivityModule overload, gives OnboardingActivity only
            // androidInjector and no view model factory.
            case 6:
                ((OnboardingActivity) object).androidInjector = component.buildViewModelFactory();
                break;
            case 8: {
                OnboardingGoalFragment fragment = (OnboardingGoalFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                // The provider result is cast to ViewModelProvider.Factory at run time, so a
                // provider that yields any other type throws ClassCastException here.
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 9: {
                // Index 9 comes from the ComponentStub2 overload, which the factory uses for its
                // index 11.
                OnboardingPersonalBrandIndustryFragment fragment = (OnboardingPersonalBrandIndustryFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 10: {
                OnboardingPersonalBrandNameFragment fragment = (OnboardingPersonalBrandNameFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 11: {
                OnboardingRoleFragment fragment = (OnboardingRoleFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 22: {
                // Index 22 comes from the PlaceholderBase9 overload, which the factory uses for
                // its index 24.
                PostGridFragment fragment = (PostGridFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            // The product tag service receives only the data source repository. It gets no android
            // injector and no view model factory, unlike the screens.
            // Both Pinterest board dialogs receive only the dispatching injector, with no view
            // model factory.
            case 2: {
                // The factory reaches index 2 by passing 2 straight to the index constructor, not
                // through a module-typed overload.
                MonthCalendarFragment fragment = (MonthCalendarFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 14:
                ((PinterestBoardsDialog) object).androidInjector = component.buildViewModelFactory();
                break;
            case 15:
                ((PinterestCreateBoardDialog) object).androidInjector = component.buildViewModelFactory();
                break;
            case 16: {
                // Index 16 comes from the PlaceholderBase5 overload, which the factory uses for
                // its index 18.
                PinterestPreviewFragment fragment = (PinterestPreviewFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 21: {
                PostPreviewFragment fragment = (PostPreviewFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 26: {
                RearrangeFragment fragment = (RearrangeFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 20: {
                PlansActivity activity = (PlansActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                // PlansActivity is the only target that also gets a Gson instance, which comes
                // from the static provideGson method applied to the component's
                // repositoryDataModule, not from a Provider.
                activity.gson = RepositoryDataModule_ProvideGsonFactory.provideGson(component.repositoryDataModule);
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 3: {
                // Index 3 comes from the IterableUtils overload, which the factory uses for its
                // index 5.
                MoveToMediaCollectionDialog dialog = (MoveToMediaCollectionDialog) object;
                dialog.androidInjector = component.buildViewModelFactory();
                dialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 7: {
                OnboardingBrandFragment fragment = (OnboardingBrandFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 1: {
                // Index 1 is set by the (component, int) overload whatever int is passed, so the
                // factory's index 3, which passes 0, still lands here.
                MentionsFragment fragment = (MentionsFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 12: {
                PexelsPhotosFragment fragment = (PexelsPhotosFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 13: {
                PexelsVideosFragment fragment = (PexelsVideosFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 17: {
                PixabayPhotosFragment fragment = (PixabayPhotosFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 18: {
                PixabayVideosFragment fragment = (PixabayVideosFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 0: {
                // Index 0 is also what the single-argument constructor sets, so a component-only
                // construction always injects a MediaSourceActivity.
                MediaSourceActivity activity = (MediaSourceActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 24: {
                ProductTagsActivity activity = (ProductTagsActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 25: {
                ProductTagsPreviewFragment fragment = (ProductTagsPreviewFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 23:
                ((ProductTagUpdateMediaService) object).repository = (DataSource) component.dataSourceProvider.get();
                break;
            // held back until these screens are in the build
            /*
            case 19: {
                StrategyPlaceholderDialog2 dialog = (StrategyPlaceholderDialog2) object;
                dialog.androidInjector = component.getDispatchingAndroidInjectorOfObject();
                dialog.viewModelFactory = (androidx.lifecycle.p1_2) component.viewModelFactoryMapProvider.get();
                break;
            }
            */
            case 5: {
                // Index 5 comes from the AbstractBaseTwo overload, which the factory uses for its
                // index 7.
                NotificationCentreActivity activity = (NotificationCentreActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 4: {
                // Index 4 comes from the NewsActivityModule overload, which the factory uses for
                // its index 6.
                NewsActivity activity = (NewsActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 27: {
                // Index 27 comes from the AbstractInjectionKeyTwo overload, which the factory's
                // default branch uses.
                RecoveryFragment fragment = (RecoveryFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
            case 28:
                ((ReelAudioNameDialog) object).androidInjector = component.buildViewModelFactory();
                break;
            default: {
                // Catches index 29, set by the ReelPlaceholderFragmentModule overload, and also 19
                // and any out-of-range value; for a target that is not a ReelPlaceholderFragment,
                // all of these fail at this cast.
                ReelPlaceholderFragment fragment = (ReelPlaceholderFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                break;
            }
        }
    }

    // The second parameter's type only selects the injector index.
    public ScreenMembersInjector5(ApplicationComponent component, PlaceholderBase9 module) {
        // Callers pass null cast to PlaceholderBase9 to reach this overload; index 22 is the
        // PostGridFragment branch. Changing the number redirects the factory's index 24 to another
        // branch.
        this(component, 22, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, PlaceholderBase5 module) {
        // Index 16 is the PinterestPreviewFragment branch.
        this(component, 16, 0);
    }
    public ScreenMembersInjector5(ApplicationComponent component, PostPreviewFragmentModule module) {
        // Index 21 is the PostPreviewFragment branch.
        this(component, 21, 0);
    }
    public ScreenMembersInjector5(ApplicationComponent component, PlansActivityModule module) {
        // Index 20 is the PlansActivity branch, the one that also injects Gson.
        this(component, 20, 0);
    }
    public ScreenMembersInjector5(ApplicationComponent component, AbstractComponentTwo module) {
        // Index 23 is the ProductTagUpdateMediaService branch, which fills only the repository.
        this(component, 23, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, ReelPlaceholderFragmentModule module) {
        // Index 29 has no case of its own and is served by the ReelPlaceholderFragment default
        // branch.
        this(component, 29, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, int marker) {
        // The int is ignored and index 1, the MentionsFragment branch, is always used; passing 0
        // or 7 both give 1. Use the three-argument constructor to pass an index directly.
        this(component, 1, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, AbstractBaseTwo module) {
        // Index 5 is the NotificationCentreActivity branch.
        this(component, 5, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, AbstractInjectionKeyTwo module) {
        // Index 27 is the RecoveryFragment branch.
        this(component, 27, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, PinterestBoardsDialogModule module) {
        // Index 14 is the PinterestBoardsDialog branch.
        this(component, 14, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, PinterestCreateBoardDialogModule module) {
        // Index 15 is the PinterestCreateBoardDialog branch.
        this(component, 15, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, RearrangeFragmentModule module) {
        // Index 26 is the RearrangeFragment branch.
        this(component, 26, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, IterableUtils module) {
        // Index 3 is the MoveToMediaCollectionDialog branch.
        this(component, 3, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, PexelsPhotosFragmentModule module) {
        // Index 12 is the PexelsPhotosFragment branch.
        this(component, 12, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, PlaceholderBase21 module) {
        // Index 13 is the PexelsVideosFragment branch.
        this(component, 13, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, UnusedBaseBeta module) {
        // Index 17 is the PixabayPhotosFragment branch.
        this(component, 17, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, PlaceholderBase2 module) {
        // Index 18 is the PixabayVideosFragment branch.
        this(component, 18, 0);
    }

    // held back: nothing calls this overload (the month page's injector is built on the index constructor)
    /*
    public ScreenMembersInjector5(ApplicationComponent component, Object module) {
        this(component, 2, 0);
    }

    /**
     * With no module argument, the injector index is 0 (MediaSourceActivity).
     */
    public ScreenMembersInjector5(ApplicationComponent component) {
        // Overload resolution picks this constructor when only the component is given, as the
        // factory does for its index 2.
        this(component, 0, 0);
    }
    /*

    public ScreenMembersInjector5(ApplicationComponent component, ProviderTagSix module) {
        this(component, 19, 0);
    }

    */

    public ScreenMembersInjector5(ApplicationComponent component, PlaceholderBase25 module) {
        // Index 7 is the OnboardingBrandFragment branch.
        this(component, 7, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, PlaceholderBase17 module) {
        // Index 25 is the ProductTagsPreviewFragment branch.
        this(component, 25, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, ProductTagsActivityModule module) {
        // Index 24 is the ProductTagsActivity branch.
        this(component, 24, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, NewsActivityModule module) {
        // Index 4 is the NewsActivity branch.
        this(component, 4, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, ReelAudioNameDialogModule module) {
        // Index 28 is the ReelAudioNameDialog branch.
        this(component, 28, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, OnboardingActivityModule module) {
        // Index 6 is the OnboardingActivity branch.
        this(component, 6, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, OnboardingRoleFragmentModule module) {
        // Index 11 is the OnboardingRoleFragment branch.
        this(component, 11, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, PlaceholderBase13 module) {
        // Index 8 is the OnboardingGoalFragment branch.
        this(component, 8, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, OnboardingPersonalBrandNameFragmentModule module) {
        // Index 10 is the OnboardingPersonalBrandNameFragment branch.
        this(component, 10, 0);
    }

    public ScreenMembersInjector5(ApplicationComponent component, ComponentStub2 module) {
        // Index 9 is the OnboardingPersonalBrandIndustryFragment branch.
        this(component, 9, 0);
    }
}
