/*
 * Builds a class-keyed table of providers and installs it, together with a view model factory,
 * into an AICaptionActivity when inject is called. Most table values are provider fields read from
 * the ApplicationComponent given to the constructor. Nine caption-screen classes are instead
 * served by ModuleProvider objects that this component creates itself, each tagged with its own
 * index. The table and the dispatching injector that wraps it are rebuilt from the current field
 * values on every inject call rather than cached. The parent's provider fields and the nine local
 * ones must therefore all be non-null before the first injection, because the immutable map
 * refuses null values.
 */
package com.symero.planyourgramScheduler;

import androidx.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableMap;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.login.fragments.recovery.RecoveryFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.setNewPass.SetNewPassFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidDialog;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper;
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandIndustryFragment;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandNameFragment;
import com.symero.planyourgramScheduler.screens.onboarding.goal.OnboardingGoalFragment;
import com.symero.planyourgramScheduler.screens.onboarding.role.OnboardingRoleFragment;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoriesDialog;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.BaseHashtagListFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListDashboardSuggestedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSavedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSavedNonPostFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSuggestedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSuggestedNonPostsFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsSavedDashboardFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsTabsFragment;
import com.symero.planyourgramScheduler.screens.schedule.youtube.playlists.YoutubePlaylistsDialog;
import com.symero.planyourgramScheduler.screens.shareCatcher.ShareCatcherActivity;
import com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment.ShareGridFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.IndustriesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.TonesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AIPostIdeasCaptionGeneratorDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasImageGeneratedDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.info.AIPostIdeasDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksDialog;
import com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragment;
import com.symero.planyourgramScheduler.screens.onboarding.brand.business.OnboardingBrandFragment;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy.CreateStrategyCelebrationDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy.TopSheetStrategyDialog;
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsVideosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayVideosFragment;
import com.symero.planyourgramScheduler.services.productTaggingMedia.ProductTagUpdateMediaService;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandsFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPasswordDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPersonalInfoDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddTeamMemberDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.AICaptionAssistantDialog;
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity;
import com.symero.planyourgramScheduler.screens.calendar.fragments.bottomDialog.BottomPickerDialogFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.months.MonthCalendarFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.ContainerWeeksCalendarFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week.WeekFragment;
import com.symero.planyourgramScheduler.screens.connectAccount.browser.ConnectAccountWithBrowserActivity;
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.ConnectTikTokAccountActivity;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectSocialAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialSecondStep;
import com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioActivity;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment;
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceActivity;
import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity;
import com.symero.planyourgramScheduler.screens.imagePicker.CustomUIActivity;
import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.AddEmailAndPasswordDialog;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsCreateEditFragment;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsFragment;
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.ReelGridFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.FacebookPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.LinkedinPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PinterestPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PostPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.TikTokPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.YouTubePreviewFragment;
import com.symero.planyourgramScheduler.screens.main.media_collection.MediaCollectionMainFragment;
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment;
import com.symero.planyourgramScheduler.screens.plans.PlansActivity;
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextDialog;
import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.CalendarCreatePageFragment;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list.PinterestBoardsDialog;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.create_board.PinterestCreateBoardDialog;
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeFragment;
import com.symero.planyourgramScheduler.screens.schedule.reel_audio_name.ReelAudioNameDialog;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewDialog;
import com.symero.planyourgramScheduler.screens.schedule.youtube.category.YoutubeCategoriesDialog;
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.YoutubeTagsDialog;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferDialog;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferDialog;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import com.symero.planyourgramScheduler.services.fetchUser.FetchUserService;
import com.symero.planyourgramScheduler.services.upload.UploadService;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent.DiscloseVideoContentDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog;
// held back until StrategyPlaceholderDialog2 is in the build
/*
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog2;
*/
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesDialog;
import app.strategies.PostStrategiesGridFragment;
import app.strategies.ReelStrategiesGridFragment;
import app.strategies.StoryStrategiesGridFragment;
import com.symero.planyourgramScheduler.screens.schedule.edit.ImageEditActivity;
import com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment;
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment;
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsActivity;
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountsTagsActivity;
import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyFragment;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListActivity;
import com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsFragment;
import com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsFragment;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity;
import com.symero.planyourgramScheduler.screens.notifications.news.NewsActivity;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.AdjustDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.GeneratedResultPageFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.CaptionGeneratePageFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorFragment;

/**
 * Implements the raw AndroidInjector type, so inject accepts any Object and the cast inside it
 * decides what is really supported. Apart from the nine ModuleProvider fields it creates, every
 * value it hands out is read from the ApplicationComponent it was built with. Because the class is
 * final, that wiring cannot be changed by subclassing.
 */
final public class AppComponentImpl implements AndroidInjector {

    /**
     * Points at this same instance. The field initializer runs before the constructor body, so the
     * field is already set when the ModuleProvider objects are created, and being final it can
     * never point elsewhere.
     */
    public final AppComponentImpl selfRef = this;
    /**
     * Parent component that supplies most table values and the view model factory. It is set once
     * in the constructor and is final; if it were null, the first field read in inject or
     * buildViewModelMap would throw NullPointerException.
     */
    public final ApplicationComponent singletonComponent;

    /**
     * The fields from socialStarters through adjust are the nine providers this component builds
     * for itself, and each is registered under exactly one class near the end of
     * buildViewModelMap. They are public and not final, so a holder of this component can replace
     * one. buildViewModelMap reads the fields afresh on every call, so a replacement reaches the
     * next injector built, while injectors already handed out keep the old object. This one is the
     * value for SocialStartersFragment.
     */
    public ModuleProvider socialStarters;
    /**
     * Value for CategoriesDialog, the fifth of the nine local entries put into the table.
     */
    public ModuleProvider categories;
    /**
     * Value for CaptionGeneratorFragment, which is the very last entry put into the table.
     */
    public ModuleProvider captionGenerator;
    /**
     * Value for CaptionHistoryFragment, the first of the nine local entries put into the table,
     * although its index is 3.
     */
    public ModuleProvider captionHistory;
    /**
     * Value for CaptionGeneratePageFragment; its index is 4, although it is the eighth local entry
     * put into the table.
     */
    public ModuleProvider captionGeneratePage;
    /**
     * Value for IndustriesDialog, which is a different key from BrandIndustriesDialog; that class
     * is served by the parent component instead.
     */
    public ModuleProvider industries;
    /**
     * Value for TonesDialog, the third local entry put into the table.
     */
    public ModuleProvider tones;
    /**
     * Value for GeneratedResultPageFragment, the seventh local entry put into the table.
     */
    public ModuleProvider generatedResultPage;
    /**
     * Value for AdjustDialog. It is created last, so it is the field that stays null the longest
     * during construction.
     */
    public ModuleProvider adjust;

    /**
     * Receives an already built parent and creates the nine local providers. No injector table is
     * made here; a new one is built on each inject call instead.
     */
    public AppComponentImpl(ApplicationComponent singletonComponent) {
        // Assigned before any provider is created, so a ModuleProvider that reaches the parent
        // through the component reference it receives finds it set, even while this constructor is
        // still running.
        this.singletonComponent = singletonComponent;
        // Each ModuleProvider gets this component, not yet fully constructed, plus an index.
        // Indices run from 0 through 8 in declaration order with no gaps or repeats, and they do
        // not follow the order in which the providers are later put into the table. Because the
        // fields are assigned one by one, a provider that read a sibling field during its own
        // construction would see null for any sibling created after it: socialStarters, at index
        // 0, would find all eight others still null.
        socialStarters = new ModuleProvider(this, 0);
        // Index 1. When this line runs, only socialStarters is set among the local fields; the
        // seven below are still null.
        categories = new ModuleProvider(this, 1);
        captionGenerator = new ModuleProvider(this, 2);
        captionHistory = new ModuleProvider(this, 3);
        captionGeneratePage = new ModuleProvider(this, 4);
        industries = new ModuleProvider(this, 5);
        tones = new ModuleProvider(this, 6);
        generatedResultPage = new ModuleProvider(this, 7);
        // Only after this last assignment are all nine fields non-null. buildViewModelMap relies
        // on that, because ImmutableMap.Builder.put throws NullPointerException for a null value.
        adjust = new ModuleProvider(this, 8);
    }

    /**
     * The cast on the left side is evaluated first. A non-AICaptionActivity argument therefore
     * throws ClassCastException before the table is built or any field is written. A null argument
     * passes the cast, the table is built, and the assignment then throws NullPointerException.
     * Each call builds a fresh injector and calls viewModelFactoryMapProvider.get() again, so
     * injecting the same activity twice overwrites both fields. The injector is assigned before
     * the factory is fetched, so if get() throws, the activity keeps the new injector alongside
     * whatever factory it had before.
     */
    @Override
    public final void inject(Object instance) {
        ((AICaptionActivity) instance).androidInjector = buildViewModelMap();
        ((AICaptionActivity) instance).viewModelFactory = (ViewModelProvider.Factory) singletonComponent.viewModelFactoryMapProvider.get();
    }

    /**
     * The second argument is an empty string-keyed map, so the returned injector can handle only
     * the classes put below. Dagger's dispatching injector looks up the instance's exact runtime
     * class, so an entry for one class does not cover its subclasses. The expected size of 143
     * only presizes the builder and is never checked against the number of puts. The raw builder
     * skips generic type checks on keys and values, but build() throws IllegalArgumentException if
     * a class is put twice, and put throws NullPointerException if a provider field is still null.
     */
    public final DispatchingAndroidInjector buildViewModelMap() {
        // Maps each injectable class to the provider that supplies it
        return DispatchingAndroidInjector_Factory.newInstance(
                ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(143))
                    .put(LoginActivity.class, singletonComponent.loginActivityProvider)
                    .put(MainActivity.class, singletonComponent.mainActivityProvider)
                    .put(HashtagsTabsFragment.class, singletonComponent.hashtagsTabsFragmentProvider)
                    .put(DisconnectDialog.class, singletonComponent.disconnectDialogProvider)
                    .put(ProductTagUpdateMediaService.class, singletonComponent.productTagUpdateMediaServiceProvider)
                    .put(SettingsActivity.class, singletonComponent.settingsActivityProvider)
                    .put(SettingsOverviewFragment.class, singletonComponent.settingsOverviewFragmentProvider)
                    .put(SettingsBrandsFragment.class, singletonComponent.settingsBrandsFragmentProvider)
                    .put(SettingsTeamFragment.class, singletonComponent.settingsTeamFragmentProvider)
                    .put(SettingsTeamDetailsDialogFragment.class, singletonComponent.settingsTeamDetailsDialogFragmentProvider)
                    .put(AddTeamMemberDialog.class, singletonComponent.addTeamMemberDialogProvider)
                    .put(RensaLixDialog.class, singletonComponent.rensaLixDialogProvider)
                    .put(SettingsEditPersonalInfoDialog.class, singletonComponent.settingsEditPersonalInfoDialogProvider)
                    .put(SettingsEditPasswordDialog.class, singletonComponent.settingsEditPasswordDialogProvider)
                    .put(UploadService.class, singletonComponent.uploadServiceProvider)
                    .put(ContainerService.class, singletonComponent.containerServiceProvider)
                    .put(HomeFragment.class, singletonComponent.homeFragmentProvider)
                    .put(AddEmailAndPasswordDialog.class, singletonComponent.addEmailAndPasswordDialogProvider)
                    .put(MediaCollectionMainFragment.class, singletonComponent.mediaCollectionMainFragmentProvider)
                    .put(YouTubePreviewFragment.class, singletonComponent.youTubePreviewFragmentProvider)
                    .put(PinterestPreviewFragment.class, singletonComponent.pinterestPreviewFragmentProvider)
                    .put(TikTokPreviewFragment.class, singletonComponent.tikTokPreviewFragmentProvider)
                    .put(PostPreviewFragment.class, singletonComponent.postPreviewFragmentProvider)
                    .put(LinkedinPreviewFragment.class, singletonComponent.linkedinPreviewFragmentProvider)
                    .put(FacebookPreviewFragment.class, singletonComponent.facebookPreviewFragmentProvider)
                    .put(PostGridFragment.class, singletonComponent.postGridFragmentProvider)
                    .put(StoryGridFragment.class, singletonComponent.storyGridFragmentProvider)
                    .put(ReelGridFragment.class, singletonComponent.reelGridFragmentProvider)
                    .put(BusinessAccountsDialog.class, singletonComponent.businessAccountsDialogProvider)
                    .put(ConnectAccountWithBrowserActivity.class, singletonComponent.connectAccountWithBrowserActivityProvider)
                    .put(HashtagsFragment.class, singletonComponent.hashtagsFragmentProvider)
                    .put(StrategiesFragment.class, singletonComponent.strategiesFragmentProvider)
                    .put(CalendarCreatePageFragment.class, singletonComponent.calendarCreatePageFragmentProvider)
                    .put(ResultFragment.class, singletonComponent.resultFragmentProvider)
                    .put(PlansActivity.class, singletonComponent.plansActivityProvider)
                    .put(ReelPlaceholderFragment.class, singletonComponent.reelPlaceholderFragmentProvider)
                    .put(PostStrategiesGridFragment.class, singletonComponent.postStrategiesGridFragmentProvider)
                    .put(StoryStrategiesGridFragment.class, singletonComponent.storyStrategiesGridFragmentProvider)
                    .put(ReelStrategiesGridFragment.class, singletonComponent.reelStrategiesGridFragmentProvider)
                    .put(ImageEditActivity.class, singletonComponent.imageEditActivityProvider)
                    .put(AccountsTagsActivity.class, singletonComponent.accountsTagsActivityProvider)
                    .put(NewsActivity.class, singletonComponent.newsActivityProvider)
                    .put(NotificationCentreActivity.class, singletonComponent.notificationCentreActivityProvider)
                    .put(ReplyListActivity.class, singletonComponent.replyListActivityProvider)
                    .put(ReplyFragment.class, singletonComponent.replyFragmentProvider)
                    .put(CommentsFragment.class, singletonComponent.commentsFragmentProvider)
                    .put(MentionsFragment.class, singletonComponent.mentionsFragmentProvider)
                    .put(ReplyActivity.class, singletonComponent.replyActivityProvider)
                    .put(SignInFragment.class, singletonComponent.signInFragmentProvider)
                    .put(SignUpFragment.class, singletonComponent.signUpFragmentProvider)
                    .put(RecoveryFragment.class, singletonComponent.recoveryFragmentProvider)
                    .put(SetNewPassFragment.class, singletonComponent.setNewPassFragmentProvider)
                    .put(BaseHashtagListFragment.class, singletonComponent.baseHashtagListFragmentProvider)
                    .put(HashtagListSuggestedFragment.class, singletonComponent.hashtagListSuggestedFragmentProvider)
                    .put(HashtagListSavedFragment.class, singletonComponent.hashtagListSavedFragmentProvider)
                    .put(HashtagsSavedDashboardFragment.class, singletonComponent.hashtagsSavedDashboardFragmentProvider)
                    .put(HashtagListDashboardSuggestedFragment.class, singletonComponent.hashtagListDashboardSuggestedFragmentProvider)
                    .put(HashtagListSuggestedNonPostsFragment.class, singletonComponent.hashtagListSuggestedNonPostsFragmentProvider)
                    .put(HashtagListSavedNonPostFragment.class, singletonComponent.hashtagListSavedNonPostFragmentProvider)
                    .put(ShareCatcherActivity.class, singletonComponent.shareCatcherActivityProvider)
                    .put(ShareGridFragment.class, singletonComponent.shareGridFragmentProvider)
                    .put(TopSheetStrategyDialog.class, singletonComponent.topSheetStrategyDialogProvider)
                    .put(FreeContentActivity.class, singletonComponent.freeContentActivityProvider)
                    .put(PexelsPhotosFragment.class, singletonComponent.pexelsPhotosFragmentProvider)
                    .put(PexelsVideosFragment.class, singletonComponent.pexelsVideosFragmentProvider)
                    .put(PixabayPhotosFragment.class, singletonComponent.pixabayPhotosFragmentProvider)
                    .put(PixabayVideosFragment.class, singletonComponent.pixabayVideosFragmentProvider)
                    .put(InstaMigrationDialog.class, singletonComponent.instaMigrationDialogProvider)
                    .put(FetchUserService.class, singletonComponent.fetchUserServiceProvider)
                    .put(CalendarActivity.class, singletonComponent.calendarActivityProvider)
                    .put(MonthCalendarFragment.class, singletonComponent.monthCalendarFragmentProvider)
                    .put(WeekFragment.class, singletonComponent.weekFragmentProvider)
                    .put(ContainerWeeksCalendarFragment.class, singletonComponent.containerWeeksCalendarFragmentProvider)
                    .put(RearrangeFragment.class, singletonComponent.rearrangeFragmentProvider)
                    .put(CreateBrandDialog.class, singletonComponent.createBrandDialogProvider)
                    .put(ConnectSocialAccountsDialog.class, singletonComponent.connectSocialAccountsDialogProvider)
                    .put(BrandIndustriesDialog.class, singletonComponent.brandIndustriesDialogProvider)
                    .put(HashtagsCreateEditFragment.class, singletonComponent.hashtagsCreateEditFragmentProvider)
                    .put(HashtagCreateEditActivity.class, singletonComponent.hashtagCreateEditActivityProvider)
                    .put(BottomPickerDialogFragment.class, singletonComponent.bottomPickerDialogFragmentProvider)
                    .put(EllaRioActivity.class, singletonComponent.ellaRioActivityProvider)
                    .put(EllaRioFragment.class, singletonComponent.ellaRioFragmentProvider)
                    .put(MediaSourceActivity.class, singletonComponent.mediaSourceActivityProvider)
                    .put(MoveToMediaCollectionDialog.class, singletonComponent.moveToMediaCollectionDialogProvider)
                    // The map's StrategyTemplatesViewModel is the templates dialog as a screen.
                    .put(StrategyTemplatesDialog.class, singletonComponent.strategyTemplatesViewModelProvider)
                    .put(CreatePageActivity.class, singletonComponent.createPageActivityProvider)
                    .put(YoutubePlaylistsDialog.class, singletonComponent.youtubePlaylistsDialogProvider)
                    .put(CreateStrategyCelebrationDialog.class, singletonComponent.createStrategyCelebrationDialogProvider)
                    .put(WhoCanViewDialog.class, singletonComponent.whoCanViewDialogProvider)
                    .put(ReelAudioNameDialog.class, singletonComponent.reelAudioNameDialogProvider)
                    .put(PinterestBoardsDialog.class, singletonComponent.pinterestBoardsDialogProvider)
                    .put(PinterestCreateBoardDialog.class, singletonComponent.pinterestCreateBoardDialogProvider)
                    .put(YoutubeCategoriesDialog.class, singletonComponent.youtubeCategoriesDialogProvider)
                    .put(YoutubeTagsDialog.class, singletonComponent.youtubeTagsDialogProvider)
                    .put(CustomUIActivity.class, singletonComponent.customUIActivityProvider)
                    .put(DropboxFilesActivity.class, singletonComponent.dropboxFilesActivityProvider)
                    .put(GoogleDriveFilesActivity.class, singletonComponent.googleDriveFilesActivityProvider)
                    .put(DialogEndFreeTrialFirstStep.class, singletonComponent.dialogEndFreeTrialFirstStepProvider)
                    .put(DialogEndFreeTrialSecondStep.class, singletonComponent.dialogEndFreeTrialSecondStepProvider)
                    .put(UploadDialog.class, singletonComponent.uploadDialogProvider)
                    .put(AICaptionActivity.class, singletonComponent.aiCaptionActivityProvider)
                    .put(AICaptionAssistantDialog.class, singletonComponent.aiCaptionAssistantDialogProvider)
                    .put(DiscloseVideoContentDialog.class, singletonComponent.discloseVideoContentDialogProvider)
                    .put(StrategyPlaceholderDialog.class, singletonComponent.strategyPlaceholderDialogProvider)
                    // held back until StrategyPlaceholderDialog2 is in the build
                    /*
                    .put(StrategyPlaceholderDialog2.class, singletonComponent.strategyPlaceholderDialog2Provider)
                    */
                    .put(ProductTagsActivity.class, singletonComponent.productTagsActivityProvider)
                    .put(ProductTagsPreviewFragment.class, singletonComponent.productTagsPreviewFragmentProvider)
                    .put(SearchProductTagsFragment.class, singletonComponent.searchProductTagsFragmentProvider)
                    .put(UpgradeDialog.class, singletonComponent.upgradeDialogProvider)
                    .put(AICreditsOfferDialog.class, singletonComponent.aiCreditsOfferDialogProvider)
                    .put(TokenDebugActivityHelper.class, singletonComponent.tokenDebugActivityHelperProvider)
                    .put(ConnectTikTokAccountActivity.class, singletonComponent.connectTikTokAccountActivityProvider)
                    .put(FacebookAccountsDialog.class, singletonComponent.facebookAccountsDialogProvider)
                    .put(ImpulseOfferDialog.class, singletonComponent.impulseOfferDialogProvider)
                    .put(BlackFridayOfferDialog.class, singletonComponent.blackFridayOfferDialogProvider)
                    .put(EvriNiaActivity.class, singletonComponent.evriNiaActivityProvider)
                    .put(StripeIsUnpaidDialog.class, singletonComponent.stripeIsUnpaidDialogProvider)
                    .put(OnboardingActivity.class, singletonComponent.onboardingActivityProvider)
                    .put(OnboardingRoleFragment.class, singletonComponent.onboardingRoleFragmentProvider)
                    .put(OnboardingGoalFragment.class, singletonComponent.onboardingGoalFragmentProvider)
                    .put(OnboardingBrandFragment.class, singletonComponent.onboardingBrandFragmentProvider)
                    .put(OnboardingPersonalBrandNameFragment.class, singletonComponent.onboardingPersonalBrandNameFragmentProvider)
                    .put(OnboardingPersonalBrandIndustryFragment.class, singletonComponent.onboardingPersonalBrandIndustryFragmentProvider)
                    .put(EditLinkDialog.class, singletonComponent.editLinkDialogProvider)
                    .put(LinktreeScheduleLinksDialog.class, singletonComponent.linktreeScheduleLinksDialogProvider)
                    .put(LocationsFragment.class, singletonComponent.locationsFragmentProvider)
                    .put(AIPostIdeasDialog.class, singletonComponent.aiPostIdeasDialogProvider)
                    .put(AIPostIdeasImageGeneratedDialog.class, singletonComponent.aiPostIdeasImageGeneratedDialogProvider)
                    .put(AIPostIdeasCaptionGeneratorDialog.class, singletonComponent.aiPostIdeasCaptionGeneratorDialogProvider)
                    .put(SelectLinktreeAccountDialog.class, singletonComponent.selectLinktreeAccountDialogProvider)
                    .put(ConnectLinkedinAccountDialog.class, singletonComponent.connectLinkedinAccountDialogProvider)
                    .put(AddAltTextDialog.class, singletonComponent.addAltTextDialogProvider)
                    .put(UpgradeLinktreeDialog.class, singletonComponent.upgradeLinktreeDialogProvider)
                    .put(TopSheetDialog.class, singletonComponent.topSheetDialogProvider)
                    .put(CaptionHistoryFragment.class, captionHistory)
                    .put(IndustriesDialog.class, industries)
                    .put(TonesDialog.class, tones)
                    .put(SocialStartersFragment.class, socialStarters)
                    .put(CategoriesDialog.class, categories)
                    .put(AdjustDialog.class, adjust)
                    .put(GeneratedResultPageFragment.class, generatedResultPage)
                    .put(CaptionGeneratePageFragment.class, captionGeneratePage)
                    .put(CaptionGeneratorFragment.class, captionGenerator)
                    .build(),
                ImmutableMap.of()
        );
    }
}
