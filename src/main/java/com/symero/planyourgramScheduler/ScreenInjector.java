/*
 * Fills the androidInjector and viewModelFactory fields of an AccountsTagsActivity with values
 * drawn from an ApplicationComponent. The constructor stores the component, then builds two
 * SwitchProviderFactory instances that differ only in their ids, 0 and 1. On every inject call, a
 * class-keyed ImmutableMap is rebuilt. It pairs activity, fragment, dialog and service classes
 * with providers, mostly read from the component, and the last two entries come from this object's
 * own factories. That map is wrapped in a DispatchingAndroidInjector. All provider fields that the
 * map reads must already be set when inject runs, because they are read at build time and not
 * captured earlier.
 */
package com.symero.planyourgramScheduler;

import androidx.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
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
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AIPostIdeasCaptionGeneratorDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasImageGeneratedDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.info.AIPostIdeasDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksDialog;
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
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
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
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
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
import com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragment;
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
import com.symero.planyourgramScheduler.screens.tagging.accounts.search.AccountsTagsSearchFragment;
import com.symero.planyourgramScheduler.screens.tagging.accounts.preview.AccountsTagsPreviewFragment;
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountsTagsActivity;
import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyFragment;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListActivity;
import com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsFragment;
import com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsFragment;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity;
import com.symero.planyourgramScheduler.screens.notifications.news.NewsActivity;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity;

/**
 * Implements AndroidInjector without a type argument, so inject accepts any Object at compile
 * time. The actual type check happens only at run time, in the cast inside inject.
 */
public final class ScreenInjector implements AndroidInjector {
  /**
   * Field initializers run before the constructor body, so self already refers to this object when
   * the constructor hands it to both factories. It is only a second name for this, and being final
   * it can never point anywhere else.
   */
  public final ScreenInjector self = this;

  /**
   * Supplies every provider in the map except the last two entries, and also supplies the view
   * model factory. It is assigned once, as the first statement of the constructor.
   */
  public final ApplicationComponent component;

  /**
   * Registered under AccountsTagsSearchFragment and created with id 0. The field is public and not
   * final, so whatever value it holds when createViewModelMap runs is what goes into the map. If
   * it were set to null, that put would throw NullPointerException, because ImmutableMap rejects
   * null values.
   */
  public SwitchProviderFactory searchFragmentProvider;

  /**
   * Registered under AccountsTagsPreviewFragment and created with id 1. Like the search provider,
   * it is read at map-build time, so a value assigned later applies to the next inject call rather
   * than to dispatchers built before.
   */
  public SwitchProviderFactory previewFragmentProvider;

  /**
   * The constructor does not check the component for null. A null component goes unnoticed here
   * and surfaces later as a NullPointerException on the first component field read, which happens
   * in createViewModelMap during inject.
   */
  public ScreenInjector(ApplicationComponent applicationComponent) {
    // This assignment comes before the two factories are created. As a result, the self reference
    // they receive already carries its component. Moving it below them would hand each factory an
    // injector whose component is still null at that moment.
    this.component = applicationComponent;
    // Both factories get the same injector, so the integer id is the only argument that tells them
    // apart.
    this.searchFragmentProvider = new SwitchProviderFactory(self, 0);
    // If the ids were swapped, the id-1 factory would end up registered under
    // AccountsTagsSearchFragment and the id-0 factory under AccountsTagsPreviewFragment. This is
    // because the map picks each factory by field, not by id.
    this.previewFragmentProvider = new SwitchProviderFactory(self, 1);
  }

  /**
   * Builds the whole class map again on every call instead of keeping one, so each call pays for
   * roughly a hundred puts plus an ImmutableMap build. Any change to the provider fields between
   * calls shows up only in the dispatchers built after that change.
   */
  @Override
  public final void inject(Object o) {
    // Any object other than an AccountsTagsActivity, or a subclass of it, makes this cast throw
    // ClassCastException before any field is touched. A null argument passes the cast. The next
    // line then still builds the map, because Java evaluates the right-hand side of a field
    // assignment before the null check on its target, and only the write itself throws
    // NullPointerException.
    AccountsTagsActivity activity = (AccountsTagsActivity) o;
    // The dispatcher stored here resolves providers by the exact class of the object given to it.
    // For example, a WeekFragment resolves to component.weekFragmentProvider, and an
    // AccountsTagsSearchFragment resolves to this object's searchFragmentProvider.
    activity.androidInjector = createViewModelMap();
    // The provider's result is cast to ViewModelProvider.Factory. If it yields any other type, the
    // cast throws ClassCastException after androidInjector has already been assigned, leaving that
    // field set and viewModelFactory unset. The same happens if get itself throws.
    activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
  }

  // Maps every injectable class to its injector provider; there are no string keys.
  public final DispatchingAndroidInjector createViewModelMap() {
    // The value 136 is only a presizing hint for Guava's builder, so adding or removing entries
    // never fails on count. Each put rejects a null key or value with NullPointerException. build
    // throws IllegalArgumentException when the same class was put twice, so a new screen needs
    // exactly one put with a class not yet listed. Iteration follows insertion order, but lookups
    // are by key, so the position of a new entry does not matter.
    ImmutableMap map = ImmutableMap.builderWithExpectedSize(136)
            .put(LoginActivity.class, component.loginActivityProvider)
            .put(MainActivity.class, component.mainActivityProvider)
            .put(HashtagsTabsFragment.class, component.hashtagsTabsFragmentProvider)
            .put(DisconnectDialog.class, component.disconnectDialogProvider)
            .put(ProductTagUpdateMediaService.class, component.productTagUpdateMediaServiceProvider)
            .put(SettingsActivity.class, component.settingsActivityProvider)
            .put(SettingsOverviewFragment.class, component.settingsOverviewFragmentProvider)
            .put(SettingsBrandsFragment.class, component.settingsBrandsFragmentProvider)
            .put(SettingsTeamFragment.class, component.settingsTeamFragmentProvider)
            .put(SettingsTeamDetailsDialogFragment.class, component.settingsTeamDetailsDialogFragmentProvider)
            .put(AddTeamMemberDialog.class, component.addTeamMemberDialogProvider)
            .put(RensaLixDialog.class, component.rensaLixDialogProvider)
            .put(SettingsEditPersonalInfoDialog.class, component.settingsEditPersonalInfoDialogProvider)
            .put(SettingsEditPasswordDialog.class, component.settingsEditPasswordDialogProvider)
            .put(UploadService.class, component.uploadServiceProvider)
            .put(ContainerService.class, component.containerServiceProvider)
            .put(HomeFragment.class, component.homeFragmentProvider)
            .put(AddEmailAndPasswordDialog.class, component.addEmailAndPasswordDialogProvider)
            .put(MediaCollectionMainFragment.class, component.mediaCollectionMainFragmentProvider)
            .put(YouTubePreviewFragment.class, component.youTubePreviewFragmentProvider)
            .put(PinterestPreviewFragment.class, component.pinterestPreviewFragmentProvider)
            .put(TikTokPreviewFragment.class, component.tikTokPreviewFragmentProvider)
            .put(PostPreviewFragment.class, component.postPreviewFragmentProvider)
            .put(LinkedinPreviewFragment.class, component.linkedinPreviewFragmentProvider)
            .put(FacebookPreviewFragment.class, component.facebookPreviewFragmentProvider)
            .put(PostGridFragment.class, component.postGridFragmentProvider)
            .put(StoryGridFragment.class, component.storyGridFragmentProvider)
            .put(ReelGridFragment.class, component.reelGridFragmentProvider)
            .put(BusinessAccountsDialog.class, component.businessAccountsDialogProvider)
            .put(ConnectAccountWithBrowserActivity.class, component.connectAccountWithBrowserActivityProvider)
            .put(HashtagsFragment.class, component.hashtagsFragmentProvider)
            .put(LocationsFragment.class, component.locationsFragmentProvider)
            .put(StrategiesFragment.class, component.strategiesFragmentProvider)
            .put(CalendarCreatePageFragment.class, component.calendarCreatePageFragmentProvider)
            .put(ResultFragment.class, component.resultFragmentProvider)
            .put(PlansActivity.class, component.plansActivityProvider)
            .put(ReelPlaceholderFragment.class, component.reelPlaceholderFragmentProvider)
            .put(PostStrategiesGridFragment.class, component.postStrategiesGridFragmentProvider)
            .put(StoryStrategiesGridFragment.class, component.storyStrategiesGridFragmentProvider)
            .put(ReelStrategiesGridFragment.class, component.reelStrategiesGridFragmentProvider)
            .put(ImageEditActivity.class, component.imageEditActivityProvider)
            .put(AccountsTagsActivity.class, component.accountsTagsActivityProvider)
            .put(NewsActivity.class, component.newsActivityProvider)
            .put(NotificationCentreActivity.class, component.notificationCentreActivityProvider)
            .put(ReplyListActivity.class, component.replyListActivityProvider)
            .put(ReplyFragment.class, component.replyFragmentProvider)
            .put(CommentsFragment.class, component.commentsFragmentProvider)
            .put(MentionsFragment.class, component.mentionsFragmentProvider)
            .put(ReplyActivity.class, component.replyActivityProvider)
            .put(SignInFragment.class, component.signInFragmentProvider)
            .put(SignUpFragment.class, component.signUpFragmentProvider)
            .put(RecoveryFragment.class, component.recoveryFragmentProvider)
            .put(SetNewPassFragment.class, component.setNewPassFragmentProvider)
            .put(BaseHashtagListFragment.class, component.baseHashtagListFragmentProvider)
            .put(HashtagListSuggestedFragment.class, component.hashtagListSuggestedFragmentProvider)
            .put(HashtagListSavedFragment.class, component.hashtagListSavedFragmentProvider)
            .put(HashtagsSavedDashboardFragment.class, component.hashtagsSavedDashboardFragmentProvider)
            .put(HashtagListDashboardSuggestedFragment.class, component.hashtagListDashboardSuggestedFragmentProvider)
            .put(HashtagListSuggestedNonPostsFragment.class, component.hashtagListSuggestedNonPostsFragmentProvider)
            .put(HashtagListSavedNonPostFragment.class, component.hashtagListSavedNonPostFragmentProvider)
            .put(ShareCatcherActivity.class, component.shareCatcherActivityProvider)
            .put(ShareGridFragment.class, component.shareGridFragmentProvider)
            .put(TopSheetStrategyDialog.class, component.topSheetStrategyDialogProvider)
            .put(FreeContentActivity.class, component.freeContentActivityProvider)
            .put(PexelsPhotosFragment.class, component.pexelsPhotosFragmentProvider)
            .put(PexelsVideosFragment.class, component.pexelsVideosFragmentProvider)
            .put(PixabayPhotosFragment.class, component.pixabayPhotosFragmentProvider)
            .put(PixabayVideosFragment.class, component.pixabayVideosFragmentProvider)
            .put(InstaMigrationDialog.class, component.instaMigrationDialogProvider)
            .put(FetchUserService.class, component.fetchUserServiceProvider)
            .put(CalendarActivity.class, component.calendarActivityProvider)
            .put(MonthCalendarFragment.class, component.monthCalendarFragmentProvider)
            .put(WeekFragment.class, component.weekFragmentProvider)
            .put(ContainerWeeksCalendarFragment.class, component.containerWeeksCalendarFragmentProvider)
            .put(RearrangeFragment.class, component.rearrangeFragmentProvider)
            .put(CreateBrandDialog.class, component.createBrandDialogProvider)
            .put(ConnectSocialAccountsDialog.class, component.connectSocialAccountsDialogProvider)
            .put(BrandIndustriesDialog.class, component.brandIndustriesDialogProvider)
            .put(HashtagsCreateEditFragment.class, component.hashtagsCreateEditFragmentProvider)
            .put(HashtagCreateEditActivity.class, component.hashtagCreateEditActivityProvider)
            .put(BottomPickerDialogFragment.class, component.bottomPickerDialogFragmentProvider)
            .put(EllaRioActivity.class, component.ellaRioActivityProvider)
            .put(EllaRioFragment.class, component.ellaRioFragmentProvider)
            .put(MediaSourceActivity.class, component.mediaSourceActivityProvider)
            .put(MoveToMediaCollectionDialog.class, component.moveToMediaCollectionDialogProvider)
            // The map's StrategyTemplatesViewModel is the templates dialog as a screen.
            .put(StrategyTemplatesDialog.class, component.strategyTemplatesViewModelProvider)
            .put(CreatePageActivity.class, component.createPageActivityProvider)
            .put(YoutubePlaylistsDialog.class, component.youtubePlaylistsDialogProvider)
            .put(CreateStrategyCelebrationDialog.class, component.createStrategyCelebrationDialogProvider)
            .put(WhoCanViewDialog.class, component.whoCanViewDialogProvider)
            .put(ReelAudioNameDialog.class, component.reelAudioNameDialogProvider)
            .put(PinterestBoardsDialog.class, component.pinterestBoardsDialogProvider)
            .put(PinterestCreateBoardDialog.class, component.pinterestCreateBoardDialogProvider)
            .put(YoutubeCategoriesDialog.class, component.youtubeCategoriesDialogProvider)
            .put(YoutubeTagsDialog.class, component.youtubeTagsDialogProvider)
            .put(CustomUIActivity.class, component.customUIActivityProvider)
            .put(DropboxFilesActivity.class, component.dropboxFilesActivityProvider)
            .put(GoogleDriveFilesActivity.class, component.googleDriveFilesActivityProvider)
            .put(DialogEndFreeTrialFirstStep.class, component.dialogEndFreeTrialFirstStepProvider)
            .put(DialogEndFreeTrialSecondStep.class, component.dialogEndFreeTrialSecondStepProvider)
            .put(UploadDialog.class, component.uploadDialogProvider)
            .put(AICaptionActivity.class, component.aiCaptionActivityProvider)
            .put(AICaptionAssistantDialog.class, component.aiCaptionAssistantDialogProvider)
            .put(UpgradeDialog.class, component.upgradeDialogProvider)
            .put(AICreditsOfferDialog.class, component.aiCreditsOfferDialogProvider)
            .put(DiscloseVideoContentDialog.class, component.discloseVideoContentDialogProvider)
            .put(StrategyPlaceholderDialog.class, component.strategyPlaceholderDialogProvider)
            // held back until StrategyPlaceholderDialog2 is in the build
            /*
            .put(StrategyPlaceholderDialog2.class, component.strategyPlaceholderDialog2Provider)
            */
            .put(ProductTagsActivity.class, component.productTagsActivityProvider)
            .put(ProductTagsPreviewFragment.class, component.productTagsPreviewFragmentProvider)
            .put(SearchProductTagsFragment.class, component.searchProductTagsFragmentProvider)
            .put(TokenDebugActivityHelper.class, component.tokenDebugActivityHelperProvider)
            .put(ConnectTikTokAccountActivity.class, component.connectTikTokAccountActivityProvider)
            .put(FacebookAccountsDialog.class, component.facebookAccountsDialogProvider)
            .put(ImpulseOfferDialog.class, component.impulseOfferDialogProvider)
            .put(BlackFridayOfferDialog.class, component.blackFridayOfferDialogProvider)
            .put(EvriNiaActivity.class, component.evriNiaActivityProvider)
            .put(StripeIsUnpaidDialog.class, component.stripeIsUnpaidDialogProvider)
            .put(OnboardingActivity.class, component.onboardingActivityProvider)
            .put(OnboardingRoleFragment.class, component.onboardingRoleFragmentProvider)
            .put(OnboardingGoalFragment.class, component.onboardingGoalFragmentProvider)
            .put(OnboardingBrandFragment.class, component.onboardingBrandFragmentProvider)
            .put(OnboardingPersonalBrandNameFragment.class, component.onboardingPersonalBrandNameFragmentProvider)
            .put(OnboardingPersonalBrandIndustryFragment.class, component.onboardingPersonalBrandIndustryFragmentProvider)
            .put(EditLinkDialog.class, component.editLinkDialogProvider)
            .put(LinktreeScheduleLinksDialog.class, component.linktreeScheduleLinksDialogProvider)
            .put(AIPostIdeasDialog.class, component.aiPostIdeasDialogProvider)
            .put(AIPostIdeasImageGeneratedDialog.class, component.aiPostIdeasImageGeneratedDialogProvider)
            .put(AIPostIdeasCaptionGeneratorDialog.class, component.aiPostIdeasCaptionGeneratorDialogProvider)
            .put(SelectLinktreeAccountDialog.class, component.selectLinktreeAccountDialogProvider)
            .put(ConnectLinkedinAccountDialog.class, component.connectLinkedinAccountDialogProvider)
            .put(AddAltTextDialog.class, component.addAltTextDialogProvider)
            .put(UpgradeLinktreeDialog.class, component.upgradeLinktreeDialogProvider)
            .put(TopSheetDialog.class, component.topSheetDialogProvider)
            .put(AccountsTagsPreviewFragment.class, previewFragmentProvider)
            .put(AccountsTagsSearchFragment.class, this.searchFragmentProvider)
            .build();
    // The second argument is the map keyed by class-name strings, passed here as an empty
    // ImmutableMap, so the first map is the dispatcher's only source of factories. Both maps are
    // immutable, which fixes the set of classes this dispatcher can serve at the moment inject
    // builds it. An object whose class is absent from the first map finds no factory through this
    // dispatcher.
    return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
  }
}
