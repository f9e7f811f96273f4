/*
 * Builds a members injector for a target object, choosing it by this factory's own index, which is
 * numbered differently from the injector's. The create method casts the target to the type for its
 * index and calls getClass() on it, so a null or wrongly typed target fails before any injector is
 * built. For each listed case that builds a ScreenMembersInjector5, factory index n becomes
 * injector index n minus 2, reached through a constructor overload. Indices 0 and 1 build a
 * MembersInjector for the two EllaRio screens instead.
 */
package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment;
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeFragment;
import com.symero.planyourgramScheduler.screens.notifications.news.NewsActivity;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity;
import com.symero.planyourgramScheduler.screens.calendar.fragments.months.MonthCalendarFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.recovery.RecoveryFragment;
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandIndustryFragment;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandNameFragment;
import com.symero.planyourgramScheduler.screens.onboarding.goal.OnboardingGoalFragment;
import com.symero.planyourgramScheduler.screens.onboarding.role.OnboardingRoleFragment;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list.PinterestBoardsDialog;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.create_board.PinterestCreateBoardDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioActivity;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PinterestPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PostPreviewFragment;
import com.symero.planyourgramScheduler.screens.plans.PlansActivity;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog;
import com.symero.planyourgramScheduler.screens.onboarding.brand.business.OnboardingBrandFragment;
import com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsFragment;
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceActivity;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsVideosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayVideosFragment;
// held back until these screens are in the build
/*
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog2;
*/
import com.symero.planyourgramScheduler.services.productTaggingMedia.ProductTagUpdateMediaService;
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment;
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsActivity;

/**
 * The raw AndroidInjector.Factory type lets create accept any object, so the type checks live in
 * its casts.
 */
public final class ScreenMembersInjectorFactory implements dagger.android.AndroidInjector.Factory {

    /**
     * Passed unchanged into each injector that create builds, so all of them draw their values
     * from the same component.
     */
    public final ApplicationComponent component;
    /**
     * Factory numbering: 0 to 28, except 21, have their own cases, and anything else, including
     * 29, reaches the RecoveryFragment default. It is public and mutable, so reassigning it
     * changes what later create calls build.
     */
    public int injectorIndex;

    /**
     * Stores the index as given, with no range check; only the three-argument overload clamps it.
     */
    public ScreenMembersInjectorFactory(ApplicationComponent component, int injectorIndex) {
        this.injectorIndex = injectorIndex;
        this.component = component;
    }

    // Each index selects the screen type and the injector created for it.
    @Override
    public final dagger.android.AndroidInjector create(Object object) {
        // Reads the index once, so one create call works from a single value.
        int index = this.injectorIndex;
        ApplicationComponent component = this.component;
        // getClass() on the cast target throws NullPointerException for null, and the cast throws
        // ClassCastException for the wrong type, both before an injector exists. For example,
        // index 24 with a PostGridFragment yields a ScreenMembersInjector5 holding injector index
        // 22.
        switch (index) {
            // Factory index 8 maps to injector index 6, which sets only androidInjector on
            // OnboardingActivity.
            case 8:
                ((OnboardingActivity) object).getClass();
                // The null module is never read and only its cast type picks the overload; without
                // the cast, a bare null would match many overloads and fail to compile as
                // ambiguous.
                return new ScreenMembersInjector5(component
                        , (OnboardingActivityModule) null);
            // Factory index 10 maps to injector index 8 through PlaceholderBase13.
            case 10:
                ((OnboardingGoalFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PlaceholderBase13) null);
            // Factory index 11 maps to injector index 9 through ComponentStub2.
            case 11:
                ((OnboardingPersonalBrandIndustryFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (ComponentStub2) null);
            case 12:
                ((OnboardingPersonalBrandNameFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (OnboardingPersonalBrandNameFragmentModule) null);
            case 13:
                ((OnboardingRoleFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (OnboardingRoleFragmentModule) null);
            // Factory index 24 maps to injector index 22 through PlaceholderBase9.
            case 24:
                ((PostGridFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PlaceholderBase9) null);
            case 16:
                ((PinterestBoardsDialog) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PinterestBoardsDialogModule) null);
            case 17:
                ((PinterestCreateBoardDialog) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PinterestCreateBoardDialogModule) null);
            case 18:
                ((PinterestPreviewFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PlaceholderBase5) null);
            case 23:
                ((PostPreviewFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PostPreviewFragmentModule) null);
            case 28:
                ((RearrangeFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (RearrangeFragmentModule) null);
            // Index 2 is MonthCalendarFragment's.
            case 4:
                ((MonthCalendarFragment) object).getClass();
                // Passes injector index 2 directly to the three-argument constructor; the trailing
                // 0 is the marker, which is never read.
                return new ScreenMembersInjector5(component, 2, 0);
            case 7:
                ((NotificationCentreActivity) object).getClass();
                return new ScreenMembersInjector5(component
                        , (AbstractBaseTwo) null);
            case 6:
                ((NewsActivity) object).getClass();
                return new ScreenMembersInjector5(component
                        , (NewsActivityModule) null);
            case 0:
                ((EllaRioActivity) object).getClass();
                // The two EllaRio screens get a MembersInjector instead of a
                // ScreenMembersInjector5, built the same way, with a null module whose cast type
                // selects the constructor.
                return new MembersInjector(component
                        , (EllaRioActivityModule) null);
            case 1:
                ((EllaRioFragment) object).getClass();
                return new MembersInjector(component
                        , (PlaceholderBase12) null);
            // Factory index 22 maps to injector index 20, the branch that also injects Gson.
            case 22:
                ((PlansActivity) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PlansActivityModule) null);
            case 5:
                ((MoveToMediaCollectionDialog) object).getClass();
                return new ScreenMembersInjector5(component
                        , (IterableUtils) null);
            case 9:
                ((OnboardingBrandFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PlaceholderBase25) null);
            case 3:
                ((MentionsFragment) object).getClass();
                // The 0 is the ignored marker of the (component, int) overload, not an index; that
                // overload always yields injector index 1, the MentionsFragment branch.
                return new ScreenMembersInjector5(component
                        , 0);
            case 2:
                ((MediaSourceActivity) object).getClass();
                // The single-argument constructor yields injector index 0, the MediaSourceActivity
                // branch.
                return new ScreenMembersInjector5(component);
            case 14:
                ((PexelsPhotosFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PexelsPhotosFragmentModule) null);
            case 15:
                ((PexelsVideosFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PlaceholderBase21) null);
            case 19:
                ((PixabayPhotosFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (UnusedBaseBeta) null);
            case 20:
                ((PixabayVideosFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PlaceholderBase2) null);
            case 26:
                ((ProductTagsActivity) object).getClass();
                return new ScreenMembersInjector5(component
                        , (ProductTagsActivityModule) null);
            case 27:
                ((ProductTagsPreviewFragment) object).getClass();
                return new ScreenMembersInjector5(component
                        , (PlaceholderBase17) null);
            // The only case that builds an injector for a service rather than a screen; injector
            // index 23 fills just its repository field.
            case 25:
                ((ProductTagUpdateMediaService) object).getClass();
                return new ScreenMembersInjector5(component
                        , (AbstractComponentTwo) null);
            // held back until these screens are in the build
            /*
            case 21:
                ((StrategyPlaceholderDialog2) object).getClass();
                return new ScreenMembersInjector5(component
                        , (ProviderTagSix) null);
            */
            // The default branch catches 29 and every other unlisted index, so a bad index fails
            // at the RecoveryFragment cast and does not fall through silently.
            default:
                ((RecoveryFragment) object).getClass();
                // AbstractInjectionKeyTwo yields injector index 27, the RecoveryFragment branch,
                // which matches the cast above.
                return new ScreenMembersInjector5(component
                        , (AbstractInjectionKeyTwo) null);
        }
    }

    /**
     * The marker argument only tells this overload apart from the two-argument one and is
     * otherwise ignored. For example, indices 0, 30 and -1 all become 0
     * (EllaRioActivity), while 29 is kept.
     */
    public ScreenMembersInjectorFactory(ApplicationComponent component, int injectorIndex, int marker) {
        // Indices outside 1..29 fall back to index 0.
        this(component, injectorIndex >= 1 && injectorIndex <= 29 ? injectorIndex : 0);
    }
}
