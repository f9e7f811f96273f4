package com.symero.planyourgramScheduler;

import com.google.common.collect.ImmutableMap;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandsFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPasswordDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPersonalInfoDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddTeamMemberDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.AICaptionAssistantDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AIPostIdeasCaptionGeneratorDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasImageGeneratedDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.info.AIPostIdeasDialog;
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
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectDialog;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialSecondStep;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsVideosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayVideosFragment;
import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity;
import com.symero.planyourgramScheduler.screens.imagePicker.CustomUIActivity;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.login.fragments.recovery.RecoveryFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.setNewPass.SetNewPassFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.AddEmailAndPasswordDialog;
import com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidDialog;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsCreateEditFragment;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsFragment;
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.ReelGridFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.FacebookPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.LinkedinPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PinterestPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PostPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.TikTokPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.YouTubePreviewFragment;
import com.symero.planyourgramScheduler.screens.main.media_collection.MediaCollectionMainFragment;
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy.CreateStrategyCelebrationDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog2;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesViewModel;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy.TopSheetStrategyDialog;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioActivity;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment;
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceActivity;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity;
import com.symero.planyourgramScheduler.screens.notifications.news.NewsActivity;
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity;
import com.symero.planyourgramScheduler.screens.onboarding.brand.business.OnboardingBrandFragment;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandIndustryFragment;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandNameFragment;
import com.symero.planyourgramScheduler.screens.onboarding.goal.OnboardingGoalFragment;
import com.symero.planyourgramScheduler.screens.onboarding.role.OnboardingRoleFragment;
import com.symero.planyourgramScheduler.screens.plans.PlansActivity;
import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyFragment;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListActivity;
import com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsFragment;
import com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsFragment;
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextDialog;
import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.CalendarCreatePageFragment;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.schedule.edit.ImageEditActivity;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.BaseHashtagListFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListDashboardSuggestedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSavedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSavedNonPostFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSuggestedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSuggestedNonPostsFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsSavedDashboardFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsTabsFragment;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksDialog;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list.PinterestBoardsDialog;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.create_board.PinterestCreateBoardDialog;
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeFragment;
import com.symero.planyourgramScheduler.screens.schedule.reel_audio_name.ReelAudioNameDialog;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent.DiscloseVideoContentDialog;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewDialog;
import com.symero.planyourgramScheduler.screens.schedule.youtube.category.YoutubeCategoriesDialog;
import com.symero.planyourgramScheduler.screens.schedule.youtube.playlists.YoutubePlaylistsDialog;
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.YoutubeTagsDialog;
import com.symero.planyourgramScheduler.screens.shareCatcher.ShareCatcherActivity;
import com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment.ShareGridFragment;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferDialog;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferDialog;
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountsTagsActivity;
import com.symero.planyourgramScheduler.screens.tagging.accounts.preview.AccountsTagsPreviewFragment;
import com.symero.planyourgramScheduler.screens.tagging.accounts.search.AccountsTagsSearchFragment;
import com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragment;
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsActivity;
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment;
import com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import com.symero.planyourgramScheduler.services.fetchUser.FetchUserService;
import com.symero.planyourgramScheduler.services.productTaggingMedia.ProductTagUpdateMediaService;
import com.symero.planyourgramScheduler.services.upload.UploadService;
import app.strategies.PostStrategiesGridFragment;
import app.strategies.ReelStrategiesGridFragment;
import app.strategies.StoryStrategiesGridFragment;

public final class ScreenInjector implements cq.b_2 {
  /**
   * Initialised before the constructor body runs, so the providers created there receive a
   * non-null reference to this injector.
   */
  public final ScreenInjector self = this;

  public final ApplicationComponent component;

  /**
   * Scoped to this injector rather than taken from the application component; registered for
   * AccountsTagsSearchFragment in the map.
   */
  public SwitchProviderFactory searchFragmentProvider;

  /**
   * Scoped to this injector rather than taken from the application component; registered for
   * AccountsTagsPreviewFragment in the map.
   */
  public SwitchProviderFactory previewFragmentProvider;

  /**
   * Both providers are created once per injector, so every map built by createViewModelMap shares
   * the same two instances.
   */
  public ScreenInjector(ApplicationComponent applicationComponent) {
    this.component = applicationComponent;
    // The second argument selects which binding the provider produces: 0 for the search fragment
    // and 1 for the preview fragment. Swapping the indices would hand each fragment the other's
    // injector.
    this.searchFragmentProvider = new SwitchProviderFactory(self, 0);
    this.previewFragmentProvider = new SwitchProviderFactory(self, 1);
  }

  /**
   * Injects members into the activity this injector was built for. Any argument that is not an
   * AccountsTagsActivity fails with a ClassCastException at the cast.
   */
  @Override
  public final void a(Object o) {
    AccountsTagsActivity activity = (AccountsTagsActivity) o;
    // A new map is built on every call, so each injected activity gets its own dispatching
    // injector. The providers inside it are shared.
    activity.androidInjector = createViewModelMap();
    // Fetched from the application-wide provider, so the factory comes from the component and is
    // not specific to this activity.
    activity.viewModelFactory = (androidx.lifecycle.p1_2) component.viewModelFactoryProvider.get();
  }

  // Maps every injectable class to its injector provider; there are no string keys.
  public final androidx.room.e0_2 createViewModelMap() {
    // The expected size only pre-sizes the builder; more or fewer entries still work. build()
    // throws IllegalArgumentException if the same class is put twice, so each class may appear
    // only once. Iteration follows insertion order. Most values come from the application
    // component. The last two use this injector's own providers, so those fragments get bindings
    // scoped to the activity.
    ImmutableMap map = ImmutableMap.builderWithExpectedSize(136)
            .put(LoginActivity.class, component.loginActivityInjectorProvider)
            .put(MainActivity.class, component.mainActivityInjectorProvider)
            .put(SettingsActivity.class, component.settingsActivityInjectorProvider)
            .put(SettingsOverviewFragment.class, component.settingsOverviewFragmentInjectorProvider)
            .put(SettingsBrandsFragment.class, component.settingsBrandsFragmentInjectorProvider)
            .put(SettingsTeamFragment.class, component.settingsTeamFragmentInjectorProvider)
            .put(SettingsTeamDetailsDialogFragment.class, component.settingsTeamDetailsDialogFragmentInjectorProvider)
            .put(AddTeamMemberDialog.class, component.addTeamMemberDialogInjectorProvider)
            .put(RensaLixDialog.class, component.rensaLixDialogInjectorProvider)
            .put(SettingsEditPersonalInfoDialog.class, component.settingsEditPersonalInfoDialogInjectorProvider)
            .put(SettingsEditPasswordDialog.class, component.settingsEditPasswordDialogInjectorProvider)
            .put(UploadService.class, component.uploadServiceInjectorProvider)
            .put(ProductTagUpdateMediaService.class, component.productTagUpdateMediaServiceInjectorProvider)
            .put(ContainerService.class, component.containerServiceInjectorProvider)
            .put(HomeFragment.class, component.homeFragmentInjectorProvider)
            .put(AddEmailAndPasswordDialog.class, component.addEmailAndPasswordDialogInjectorProvider)
            .put(MediaCollectionMainFragment.class, component.mediaCollectionMainFragmentInjectorProvider)
            .put(YouTubePreviewFragment.class, component.youTubePreviewFragmentInjectorProvider)
            .put(PinterestPreviewFragment.class, component.pinterestPreviewFragmentInjectorProvider)
            .put(TikTokPreviewFragment.class, component.tikTokPreviewFragmentInjectorProvider)
            .put(PostPreviewFragment.class, component.postPreviewFragmentInjectorProvider)
            .put(LinkedinPreviewFragment.class, component.linkedinPreviewFragmentInjectorProvider)
            .put(FacebookPreviewFragment.class, component.facebookPreviewFragmentInjectorProvider)
            .put(PostGridFragment.class, component.postGridFragmentInjectorProvider)
            .put(StoryGridFragment.class, component.storyGridFragmentInjectorProvider)
            .put(ReelGridFragment.class, component.reelGridFragmentInjectorProvider)
            .put(BusinessAccountsDialog.class, component.businessAccountsDialogInjectorProvider)
            .put(ConnectAccountWithBrowserActivity.class, component.connectAccountWithBrowserActivityInjectorProvider)
            .put(TopSheetDialog.class, component.topSheetDialogInjectorProvider)
            .put(HashtagsFragment.class, component.hashtagsFragmentInjectorProvider)
            .put(LocationsFragment.class, component.locationsFragmentInjectorProvider)
            .put(AccountsTagsActivity.class, component.accountsTagsActivityInjectorProvider)
            .put(ReelPlaceholderFragment.class, component.reelPlaceholderFragmentInjectorProvider)
            .put(StrategiesFragment.class, component.strategiesFragmentInjectorProvider)
            .put(CalendarCreatePageFragment.class, component.calendarCreatePageFragmentInjectorProvider)
            .put(HashtagsTabsFragment.class, component.hashtagsTabsFragmentInjectorProvider)
            .put(PostStrategiesGridFragment.class, component.postStrategiesGridFragmentInjectorProvider)
            .put(StoryStrategiesGridFragment.class, component.storyStrategiesGridFragmentInjectorProvider)
            .put(ReelStrategiesGridFragment.class, component.reelStrategiesGridFragmentInjectorProvider)
            .put(ReplyListActivity.class, component.replyListActivityInjectorProvider)
            .put(ReplyFragment.class, component.replyFragmentInjectorProvider)
            .put(CommentsFragment.class, component.commentsFragmentInjectorProvider)
            .put(MentionsFragment.class, component.mentionsFragmentInjectorProvider)
            .put(ReplyActivity.class, component.replyActivityInjectorProvider)
            .put(ImageEditActivity.class, component.imageEditActivityInjectorProvider)
            .put(NewsActivity.class, component.newsActivityInjectorProvider)
            .put(NotificationCentreActivity.class, component.notificationCentreActivityInjectorProvider)
            .put(ResultFragment.class, component.resultFragmentInjectorProvider)
            .put(PlansActivity.class, component.plansActivityInjectorProvider)
            .put(DisconnectDialog.class, component.disconnectDialogInjectorProvider)
            .put(SignInFragment.class, component.signInFragmentInjectorProvider)
            .put(SignUpFragment.class, component.signUpFragmentInjectorProvider)
            .put(RecoveryFragment.class, component.recoveryFragmentInjectorProvider)
            .put(SetNewPassFragment.class, component.setNewPassFragmentInjectorProvider)
            .put(InstaMigrationDialog.class, component.instaMigrationDialogInjectorProvider)
            .put(ShareCatcherActivity.class, component.shareCatcherActivityInjectorProvider)
            .put(ShareGridFragment.class, component.shareGridFragmentInjectorProvider)
            .put(FreeContentActivity.class, component.freeContentActivityInjectorProvider)
            .put(PexelsPhotosFragment.class, component.pexelsPhotosFragmentInjectorProvider)
            .put(PexelsVideosFragment.class, component.pexelsVideosFragmentInjectorProvider)
            .put(PixabayPhotosFragment.class, component.pixabayPhotosFragmentInjectorProvider)
            .put(PixabayVideosFragment.class, component.pixabayVideosFragmentInjectorProvider)
            .put(FetchUserService.class, component.fetchUserServiceInjectorProvider)
            .put(StrategyTemplatesViewModel.class, component.strategyTemplatesInjectorProvider)
            .put(CalendarActivity.class, component.calendarActivityInjectorProvider)
            .put(MonthCalendarFragment.class, component.monthCalendarFragmentInjectorProvider)
            .put(WeekFragment.class, component.weekFragmentInjectorProvider)
            .put(ContainerWeeksCalendarFragment.class, component.containerWeeksCalendarFragmentInjectorProvider)
            .put(TopSheetStrategyDialog.class, component.topSheetStrategyDialogInjectorProvider)
            .put(RearrangeFragment.class, component.rearrangeFragmentInjectorProvider)
            .put(CreateBrandDialog.class, component.createBrandDialogInjectorProvider)
            .put(ConnectSocialAccountsDialog.class, component.connectSocialAccountsDialogInjectorProvider)
            .put(BrandIndustriesDialog.class, component.brandIndustriesDialogInjectorProvider)
            .put(BaseHashtagListFragment.class, component.baseHashtagListFragmentInjectorProvider)
            .put(HashtagListSuggestedFragment.class, component.hashtagListSuggestedFragmentInjectorProvider)
            .put(HashtagListSavedFragment.class, component.hashtagListSavedFragmentInjectorProvider)
            .put(HashtagsSavedDashboardFragment.class, component.hashtagsSavedDashboardFragmentInjectorProvider)
            .put(HashtagsCreateEditFragment.class, component.hashtagsCreateEditFragmentInjectorProvider)
            .put(HashtagCreateEditActivity.class, component.hashtagCreateEditActivityInjectorProvider)
            .put(HashtagListDashboardSuggestedFragment.class, component.hashtagListDashboardSuggestedFragmentInjectorProvider)
            .put(HashtagListSuggestedNonPostsFragment.class, component.hashtagListSuggestedNonPostsFragmentInjectorProvider)
            .put(HashtagListSavedNonPostFragment.class, component.hashtagListSavedNonPostFragmentInjectorProvider)
            .put(BottomPickerDialogFragment.class, component.bottomPickerDialogFragmentInjectorProvider)
            .put(EllaRioActivity.class, component.ellaRioActivityInjectorProvider)
            .put(EllaRioFragment.class, component.ellaRioFragmentInjectorProvider)
            .put(MediaSourceActivity.class, component.mediaSourceActivityInjectorProvider)
            .put(MoveToMediaCollectionDialog.class, component.moveToMediaCollectionDialogInjectorProvider)
            .put(CreatePageActivity.class, component.createPageActivityInjectorProvider)
            .put(WhoCanViewDialog.class, component.whoCanViewDialogInjectorProvider)
            .put(DiscloseVideoContentDialog.class, component.discloseVideoContentDialogInjectorProvider)
            .put(ReelAudioNameDialog.class, component.reelAudioNameDialogInjectorProvider)
            .put(PinterestBoardsDialog.class, component.pinterestBoardsDialogInjectorProvider)
            .put(PinterestCreateBoardDialog.class, component.pinterestCreateBoardDialogInjectorProvider)
            .put(YoutubePlaylistsDialog.class, component.youtubePlaylistsDialogInjectorProvider)
            .put(YoutubeCategoriesDialog.class, component.youtubeCategoriesDialogInjectorProvider)
            .put(YoutubeTagsDialog.class, component.youtubeTagsDialogInjectorProvider)
            .put(CustomUIActivity.class, component.customUiActivityInjectorProvider)
            .put(DropboxFilesActivity.class, component.dropboxFilesActivityInjectorProvider)
            .put(GoogleDriveFilesActivity.class, component.googleDriveFilesActivityInjectorProvider)
            .put(SearchProductTagsFragment.class, component.searchProductTagsFragmentInjectorProvider)
            .put(ProductTagsPreviewFragment.class, component.productTagsPreviewFragmentInjectorProvider)
            .put(ProductTagsActivity.class, component.productTagsActivityInjectorProvider)
            .put(DialogEndFreeTrialFirstStep.class, component.dialogEndFreeTrialFirstStepInjectorProvider)
            .put(DialogEndFreeTrialSecondStep.class, component.dialogEndFreeTrialSecondStepInjectorProvider)
            .put(UploadDialog.class, component.uploadDialogInjectorProvider)
            .put(AICaptionActivity.class, component.aiCaptionActivityInjectorProvider)
            .put(AICaptionAssistantDialog.class, component.aiCaptionAssistantDialogInjectorProvider)
            .put(StrategyPlaceholderDialog.class, component.strategyPlaceholderDialogInjectorProvider)
            .put(StrategyPlaceholderDialog2.class, component.strategyPlaceholderDialog2InjectorProvider)
            .put(CreateStrategyCelebrationDialog.class, component.createStrategyCelebrationDialogInjectorProvider)
            .put(UpgradeDialog.class, component.upgradeDialogInjectorProvider)
            .put(AICreditsOfferDialog.class, component.aiCreditsOfferDialogInjectorProvider)
            .put(TokenDebugActivityHelper.class, component.tokenDebugActivityHelperInjectorProvider)
            .put(ConnectTikTokAccountActivity.class, component.connectTikTokAccountActivityInjectorProvider)
            .put(FacebookAccountsDialog.class, component.facebookAccountsDialogInjectorProvider)
            .put(ImpulseOfferDialog.class, component.impulseOfferDialogInjectorProvider)
            .put(BlackFridayOfferDialog.class, component.blackFridayOfferDialogInjectorProvider)
            .put(EvriNiaActivity.class, component.evriNiaActivityInjectorProvider)
            .put(StripeIsUnpaidDialog.class, component.stripeIsUnpaidDialogInjectorProvider)
            .put(OnboardingActivity.class, component.onboardingActivityInjectorProvider)
            .put(OnboardingRoleFragment.class, component.onboardingRoleFragmentInjectorProvider)
            .put(OnboardingGoalFragment.class, component.onboardingGoalFragmentInjectorProvider)
            .put(OnboardingBrandFragment.class, component.onboardingBrandFragmentInjectorProvider)
            .put(OnboardingPersonalBrandNameFragment.class, component.onboardingPersonalBrandNameFragmentInjectorProvider)
            .put(OnboardingPersonalBrandIndustryFragment.class, component.onboardingPersonalBrandIndustryFragmentInjectorProvider)
            .put(ConnectLinkedinAccountDialog.class, component.connectLinkedinAccountDialogInjectorProvider)
            .put(AIPostIdeasDialog.class, component.aiPostIdeasDialogInjectorProvider)
            .put(AIPostIdeasImageGeneratedDialog.class, component.aiPostIdeasImageGeneratedDialogInjectorProvider)
            .put(AIPostIdeasCaptionGeneratorDialog.class, component.aiPostIdeasCaptionGeneratorDialogInjectorProvider)
            .put(AddAltTextDialog.class, component.addAltTextDialogInjectorProvider)
            .put(EditLinkDialog.class, component.editLinkDialogInjectorProvider)
            .put(LinktreeScheduleLinksDialog.class, component.linktreeScheduleLinksDialogInjectorProvider)
            .put(SelectLinktreeAccountDialog.class, component.selectLinktreeAccountDialogInjectorProvider)
            .put(UpgradeLinktreeDialog.class, component.upgradeLinktreeDialogInjectorProvider)
            .put(AccountsTagsSearchFragment.class, this.searchFragmentProvider)
            .put(AccountsTagsPreviewFragment.class, previewFragmentProvider)
            .build();
    // The second map passed here is empty, so only the class keys above can be resolved. A class
    // missing from the first map has no injector.
    return new androidx.room.e0_2(map, ImmutableMap.of());
  }
}
