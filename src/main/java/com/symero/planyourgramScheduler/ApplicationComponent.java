/*
 * Assembles the app's dependency graph from Dagger runtime pieces and hands it to the application.
 * Shared services are built from module factories, most of them wrapped in DoubleCheck so that
 * each wrapper creates its value once, on the first get(). These services include the preferences,
 * the account, the Retrofit-based remote services and the repositories. Those providers are then
 * passed into switching providers that pick what to build by a case index, and the view-model
 * providers are collected into a class-keyed map behind one factory provider. The constructor runs
 * initialize once; later, inject installs a DispatchingAndroidInjector that maps activity,
 * fragment, dialog and service classes to injector providers holding this component.
 */
package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.screens.main.home.HomeFragment;
import com.symero.planyourgramScheduler.screens.main.media_collection.MediaCollectionMainFragment;
import com.google.common.collect.ImmutableMap;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.account.AccountModule_ProvideAccountFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideGsonFactory;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferencesModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferencesModule_ProvideClearablePreferencesFactory;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferencesModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferencesModule_ProvideEncryptedPreferencesFactory;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferencesModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferencesModule_ProvidePersistentPreferencesFactory;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SwitchingProvider;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import app.injection.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.LinkedHashMap;
import javax.inject.Provider;

import com.symero.planyourgramScheduler.screens.onboarding.role.SingleSwitchingProvider;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideAIOkHttpClientFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideAIRemoteServiceFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideAIRetrofitFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideAiCaptionRepositorySourceFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideGraphQLHttpInterceptorFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideGraphQlOkHttpClientFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideGraphQlRemoteServiceFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideGraphQlRepositoryFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideGraphQlRetrofitFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideIAInterceptorFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideInterceptorFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideLocalDateSourceFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideNotificationCentreRepositoryFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideOkHttpClientFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideRemoteServiceFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideRetrofitFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideUploadMediaOkHttpClientFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideUploadMediaRemoteServiceFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideUploadMediaRepositoryFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideUploadMediaRetrofitFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideSubscriptionFeatureRepositoryFactory;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideDataSourceFactory;
import com.symero.planyourgramScheduler.screens.connectAccount.browser.ConnectAccountWithBrowserActivity;
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.ConnectTikTokAccountActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPasswordDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPersonalInfoDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectSocialAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialSecondStep;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AIPostIdeasCaptionGeneratorDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasImageGeneratedDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.info.AIPostIdeasDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddTeamMemberDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixDialog;
import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandsFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment;
import com.symero.planyourgramScheduler.screens.imagePicker.CustomUIActivity;
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity;
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentViewModelFactory;
// held back: TripleSwitchingProvider is in no file (its providers are built by overview.SwitchingProvider, the same cases)
/*
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.TripleSwitchingProvider;
*/
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule_ProvideWebSocketRepositoryFactory;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModelFactory;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog;
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialog;
import com.symero.planyourgramScheduler.screens.login.fragments.recovery.RecoveryFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.setNewPass.SetNewPassFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment;
import com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.FacebookPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.LinkedinPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PinterestPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PostPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.TikTokPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.YouTubePreviewFragment;
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandIndustryFragment;
import com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandNameFragment;
import com.symero.planyourgramScheduler.screens.onboarding.goal.OnboardingGoalFragment;
import com.symero.planyourgramScheduler.screens.onboarding.role.OnboardingRoleFragment;

import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper;
import com.symero.planyourgramScheduler.screens.schedule.reel_audio_name.ReelAudioNameDialog;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewDialog;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import com.symero.planyourgramScheduler.services.upload.UploadService;
import com.symero.planyourgramScheduler.screens.schedule.youtube.category.YoutubeCategoriesDialog;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.boards_list.PinterestBoardsDialog;
import com.symero.planyourgramScheduler.screens.schedule.pinterest.create_board.PinterestCreateBoardDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.AICaptionAssistantDialog;
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeFragment;
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeViewModelImpl_Factory;

import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioActivity;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment;
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.YoutubeTagsDialog;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsCreateEditFragment;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment;
import app.strategies.PostGridStrategy;
import app.strategies.PostStrategiesGridFragment;
import app.strategies.ReelGridStrategy;
import app.strategies.ReelStrategiesGridFragment;
import app.strategies.StoryGridStrategy;
import app.strategies.StoryStrategiesGridFragment;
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
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextDialog;
import com.symero.planyourgramScheduler.screens.plans.PlansActivity;
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksDialog;
import com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragment;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferDialog;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog;
import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.AddEmailAndPasswordDialog;
import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.CalendarCreatePageFragment;
import com.symero.planyourgramScheduler.screens.onboarding.brand.business.OnboardingBrandFragment;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountDialog;
import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyFragment;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListActivity;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy.TopSheetStrategyDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceActivity;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent.DiscloseVideoContentDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog;
import com.symero.planyourgramScheduler.services.productTaggingMedia.ProductTagUpdateMediaService;
import com.symero.planyourgramScheduler.screens.schedule.edit.ImageEditActivity;
import com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment;
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment;
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsActivity;
import com.symero.planyourgramScheduler.screens.tagging.accounts.search.AccountsTagsSearchViewModel_Factory;
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountsTagsActivity;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity;
import com.symero.planyourgramScheduler.screens.notifications.news.NewsActivity;
import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreActivity;
import com.symero.planyourgramScheduler.services.fetchUser.FetchUserService;
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity;
import com.symero.planyourgramScheduler.screens.calendar.fragments.bottomDialog.BottomPickerDialogFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.months.MonthCalendarFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.ContainerWeeksCalendarFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week.WeekFragment;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;

/**
 * Holds every provider in a public field, readable by anything that holds the component, including
 * the switching providers created with self. Apart from repositoryDataModule, these fields are
 * written only inside initialize, which the constructor calls once, and nothing in this class
 * reassigns them later. After construction the component has one job as a MembersInjector: inject
 * fills PlannApplication.injector. Nothing here is synchronized. The DoubleCheck wrappers handle
 * concurrent first calls themselves, but every provider field is expected to be fully assigned
 * before any of them is used.
 */
public final class ApplicationComponent implements MembersInjector {
  /**
   * Same reference as this, set by a field initializer, which Java runs before the constructor
   * body, so it is already non-null when initialize passes it to the switch providers. It is an
   * alias, not a copy, so providers holding it see every field this component assigns later in
   * initialize.
   */
  public final ApplicationComponent self = this;

  /**
   * The only module kept as a field. The constructor stores it before calling initialize, so it is
   * set before any provider receives self. The other modules are used only inside initialize,
   * through the factories created from them, and the component keeps no direct field for them.
   */
  public final RepositoryDataModule repositoryDataModule;

  /**
   * Wraps the PlannApplication passed to the constructor, and every get() returns that same
   * instance. The preferences, the local data source, the OkHttp clients of the main and AI
   * chains, the subscription feature, data source, AI caption, GraphQL and upload repositories all
   * take it as an argument.
   */
  public InstanceFactory applicationProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache what it yields. The same provider
   * object is handed to the main, AI, GraphQL and upload-media Retrofit factories and to the data
   * source.
   */
  public RepositoryDataModule_ProvideGsonFactory gsonProvider;

  /**
   * Cached by DoubleCheck: the first get() builds the preferences from the clearable module and
   * the application, and later calls return that same object. In this file it feeds only the
   * account provider.
   */
  public Provider clearablePreferencesProvider;

  /**
   * Cached in the same way as its clearable counterpart, and in this file used only as the
   * account's second input.
   */
  public Provider persistentPreferencesProvider;

  /**
   * The single cached account, built from the clearable, persistent and encrypted preferences.
   * Several consumers share it, so all of them see one instance: the request interceptors of the
   * main, AI and GraphQL chains, the AI caption, GraphQL and data source repositories, and many
   * view-model providers.
   */
  public Provider accountProvider;
  /**
   * Cached provider wrapping ScreenFactorySwitchProvider case 0, which sits over the class-keyed
   * view-model map. It is assigned near the end of initialize, after every map entry is in place,
   * and stays null until that point.
   */
  public Provider viewModelFactoryMapProvider;

  /**
   * Top of the main HTTP chain. An interceptor bound to the account feeds an OkHttp client given
   * the application, then Retrofit with Gson, then the service. Only the Retrofit and service
   * steps are wrapped in DoubleCheck, and the interceptor and client factories are not. In this
   * file the service feeds only dataSourceProvider.
   */
  public Provider remoteServiceProvider;
  /**
   * One cached local data source, built from the module and the application. It is passed into the
   * AI caption, subscription feature, data source and GraphQL repository providers, so all four
   * share one instance.
   */
  public Provider localDataSourceProvider;
  /**
   * Cached notification-centre repository whose factory takes only the module. It reaches both the
   * notification centre view model (SwitchingProvider case 24) and the WebSocket repository, so
   * they work on the same instance.
   */
  public Provider notificationCentreRepositoryProvider;
  /**
   * Cached AI caption repository. It has its own Retrofit stack with the IA interceptor, and it
   * also takes the local data source and the account. The caption history, post-ideas generator
   * and caption-from-post-ideas providers read it, and so does CaptionGeneratorViewModelFactory.
   */
  public Provider aiCaptionRepositoryProvider;
  /**
   * Assigned last in initialize. Its OkHttp client factory takes only the module, so unlike the
   * main, AI and GraphQL chains the client gets neither an account-bound interceptor nor the
   * application from this graph.
   */
  public Provider uploadMediaRepositoryProvider;
  /**
   * Cached subscription feature repository, built from the application and the local data source.
   * Many view-model providers receive it next to the data source, and
   * uploadLimitationViewModelProvider receives it on its own.
   */
  public Provider subscriptionFeatureRepositoryProvider;
  /**
   * The central cached data source, combining the application, remote service, local data source,
   * account and Gson. Most view-model providers below take it. It must therefore be assigned
   * before any of them is constructed, because Java passes the field's current value and an
   * earlier call would hand them null.
   */
  public Provider dataSourceProvider;
  /**
   * SwitchingProvider here is the imported accountSettings.pages.team.list class. Built as case 14
   * with the data source and the account, this is the value stored under LoginViewModel.class in
   * the view-model map.
   */
  public SwitchingProvider loginViewModelProvider;

  /**
   * Written out in full because its simple name clashes with the imported team.list
   * SwitchingProvider; this one is a different class from the overview package. Its cases 0 to 6
   * are each used once in this file, and callers pass three providers in differing orders.
   */
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider mainViewModelProvider;

  public com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider createPageViewModelProvider;

  /**
   * ScreenFactorySwitchProvider takes one provider and a case index, and the field order does not
   * follow the indices. For example, stripeIsUnpaid is case 21 and postPreviewFragment is case 23,
   * so look the number up in initialize.
   */
  public ScreenFactorySwitchProvider stripeIsUnpaidViewModelProvider;
  public ScreenFactorySwitchProvider postPreviewFragmentViewModelProvider;
  public ScreenFactorySwitchProvider onboardingGoalViewModelProvider;
  /**
   * SingleSwitchingProvider is used with two constructors in this file: one takes a provider and a
   * case index, as here with case 0, and one takes only the view-model map. Among the indexed
   * uses, cases 0 to 11 each appear once.
   */
  public SingleSwitchingProvider onboardingRoleViewModelProvider;
  public ScreenFactorySwitchProvider personalViewModelProvider;
  public SwitchingProvider notificationCentreViewModelProvider;

  public ScreenFactorySwitchProvider tokenDebugViewModelProvider;
  /**
   * The PostGridFeed, StoryGridFeed and ReelGridFeed keys map to SwitchingProvider cases 16, 18
   * and 17, each with the data source and the account. Story is 18 and reel is 17, so the numbers
   * do not follow the field order.
   */
  public SwitchingProvider postGridFeedProvider;
  public SwitchingProvider storyGridFeedProvider;
  public SwitchingProvider reelGridFeedProvider;
  public ScreenFactorySwitchProvider mainWorkspaceViewModelProvider;

  public SwitchingProvider hashtagsViewModelProvider;
  public SwitchingProvider plansActivityViewModelProvider;
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider settingsOverviewViewModelProvider;
  public SwitchingProvider connectAccountViewModelProvider;
  public SwitchingProvider newsViewModelProvider;
  /**
   * A dedicated factory class instead of a switching provider. It is built from the data source
   * alone and stored under RearrangeViewModel.class, while the factory's own name refers to
   * RearrangeViewModelImpl.
   */
  public RearrangeViewModelImpl_Factory rearrangeViewModelProvider;
  public SwitchingProvider ellaRioViewModelProvider;
  public ScreenFactorySwitchProvider settingsViewModelProvider;
  public SwitchingProvider strategiesViewModelProvider;
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider postGridStrategyProvider;
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider storyGridStrategyProvider;
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider reelGridStrategyProvider;
  /**
   * A third SwitchingProvider class, from the linktree_account package. Its cases 0 to 3 are each
   * used once, with either the data source or the GraphQL repository in the first slot.
   */
  public com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SwitchingProvider shareCatcherViewModelProvider;
  public ScreenFactorySwitchProvider uploadLimitationViewModelProvider;
  public SwitchingProvider settingsTeamViewModelProvider;
  public SwitchingProvider hashtagsFragmentViewModelProvider;
  public ScreenFactorySwitchProvider teamDetailsViewModelProvider;
  public com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SwitchingProvider impulseOfferViewModelProvider;
  public com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SwitchingProvider blackFridayOfferViewModelProvider;
  public ScreenFactorySwitchProvider createBrandViewModelProvider;
  public ScreenFactorySwitchProvider industriesViewModelProvider;
  public ScreenFactorySwitchProvider connectAccountsViewModelProvider;
  /**
   * Written out in full, yet this is the same team.list SwitchingProvider class as the imported
   * one. Across both spellings, cases 0 to 29 are each used exactly once. These four fields take
   * cases 8, 9, 10 and 11, all with the data source and the account.
   */
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SwitchingProvider connectLinkedinAccountViewModelProvider;
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SwitchingProvider businessAccountsModelProvider;
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SwitchingProvider facebookAccountsViewModelProvider;
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SwitchingProvider endFreeTrialViewModelProvider;
  /**
   * ScreenFactorySwitchProvider case 24 with the data source. For StrategyTemplatesViewModel.class
   * the view-model map returns this provider, not strategyTemplatesViewModelProvider.
   */
  public ScreenFactorySwitchProvider strategyTemplatesViewModel2Provider;
  public SwitchingProvider captionHistoryViewModelProvider;

  public SwitchingProvider resultFragmentViewModelProvider;

  public ScreenFactorySwitchProvider disconnectViewModelProvider;
  public SwitchingProvider aiPostIdeasGeneratorViewModelProvider;
  public SwitchingProvider aiCaptionGeneratorFromPostIdeasViewModelProvider;
  public SwitchingProvider aiCreditsViewModelProvider;
  public ScreenFactorySwitchProvider rensaLixViewModelProvider;
  public ScreenFactorySwitchProvider addMemberViewModelProvider;
  /**
   * locationsFragmentViewModelProvider, linktreeScheduleLinksViewModelProvider and
   * linkEditorViewModelProvider are SingleSwitchingProvider cases 8, 7 and 6, each built from the
   * data source alone.
   */
  public SingleSwitchingProvider locationsFragmentViewModelProvider;
  public SingleSwitchingProvider linktreeScheduleLinksViewModelProvider;
  public SingleSwitchingProvider linkEditorViewModelProvider;
  /**
   * Apart from selectLinktreeAccountViewModelProvider, this is the only provider given the GraphQL
   * repository. As overview.SwitchingProvider case 6 it takes that repository first, then the data
   * source and the account.
   */
  public com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider linktreeViewModelProvider;
  /**
   * ImagePickerController is a key in the view-model map like the view models, and this
   * ScreenFactorySwitchProvider case 17 is its value.
   */
  public ScreenFactorySwitchProvider imagePickerControllerProvider;
  public ScreenFactorySwitchProvider moveToMediaCollectionViewModelProvider;
  public ScreenFactorySwitchProvider addPasswordEmailViewModelProvider;
  public SingleSwitchingProvider calendarFragmentViewModelProvider;
  public SwitchingProvider businessViewModelProvider;
  public com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SwitchingProvider selectLinktreeAccountViewModelProvider;
  public SwitchingProvider replyDetailsViewModelProvider;
  public SwitchingProvider createStrategyViewModelProvider;
  public ScreenFactorySwitchProvider mediaSourceViewModelProvider;
  /**
   * tokenViewModelProvider (case 19) and tokenDebugViewModelProvider (case 25) are separate
   * ScreenFactorySwitchProvider cases, stored under TokenViewModel.class and
   * TokenDebugViewModel.class.
   */
  public ScreenFactorySwitchProvider tokenViewModelProvider;
  /**
   * A dedicated factory built from the data source alone and stored under
   * FreeContentViewModel.class.
   */
  public FreeContentViewModelFactory freeContentViewModelProvider;
  public SingleSwitchingProvider mediaUploadViewModelProvider;
  public ScreenFactorySwitchProvider reelPlaceholderFragmentViewModelProvider;
  /**
   * SwitchingProvider case 22 with the data source and subscription features, stored under
   * StrategyPlaceholderViewModel.class. The dialog itself is injected through
   * ServiceSwitchProvider case 8.
   */
  public SwitchingProvider strategyPlaceholderViewModelProvider;
  // held back until the data sources and view models below are in the build
  /*








  public ScreenFactorySwitchProvider topSheetViewModelProvider;







































  public ScreenFactorySwitchProvider uploadViewModelProvider;































  */
  public SingleSwitchingProvider productTagsViewModelProvider;
  /**
   * A dedicated factory built only from the data source and stored under
   * AccountsTagsSearchViewModel.class.
   */
  public AccountsTagsSearchViewModel_Factory accountsTagsSearchViewModelProvider;
  /**
   * The reply list, comments and mentions view models are SingleSwitchingProvider cases 1, 2 and 3
   * with the data source. Their screens use UseCaseSwitchProvider cases 8 to 11.
   */
  public SingleSwitchingProvider replyListViewModelProvider;
  public SingleSwitchingProvider commentsViewModelProvider;
  public SingleSwitchingProvider mentionsViewModelProvider;
  public SingleSwitchingProvider evriNiaViewModelProvider;
  /**
   * SingleSwitchingProvider case 11 is the only indexed case that is not given dataSourceProvider
   * directly. It receives a cached WebSocket repository built from the data source and the
   * notification-centre repository.
   */
  public SingleSwitchingProvider webSocketViewModelProvider;
  /**
   * A dedicated factory taking four providers: the AI caption repository, the data source, the
   * subscription features and the account. That is the widest set of any view-model provider in
   * this file.
   */
  public CaptionGeneratorViewModelFactory captionGeneratorViewModelProvider;
  /**
   * linktreeLimits (11), upgradeDialog (12) and instaMigrationDialog (13) are consecutive
   * ScreenFactorySwitchProvider cases with the data source. upgradeLimits and uploadViewModel2 are
   * SwitchingProvider cases 12 and 13. Equal numbers in different classes are unrelated.
   */
  public ScreenFactorySwitchProvider linktreeLimitsViewModelProvider;
  public SwitchingProvider upgradeLimitsViewModelProvider;
  public ScreenFactorySwitchProvider upgradeDialogViewModelProvider;
  public SwitchingProvider uploadViewModel2Provider;
  public ScreenFactorySwitchProvider instaMigrationDialogViewModelProvider;

  /**
   * Stores the repository module, then hands all wiring to initialize. If instanceParam is null,
   * initialize throws NullPointerException after the injector switch providers are assigned. The
   * constructor then fails, so no component is returned to the caller.
   */
  public ApplicationComponent(
      AccountModule accountModuleParam,
      RepositoryDataModule repositoryDataModuleParam,
      PersistentPreferencesModule persistentPreferencesModuleParam,
      ClearablePreferencesModule clearablePreferencesModuleParam,
      EncryptedPreferencesModule encryptedPreferencesModuleParam,
      PlannApplication instanceParam) {

    // Set before initialize so the field is already filled when the providers that receive self
    // are created.
    this.repositoryDataModule = repositoryDataModuleParam;
    // Passes the module parameters straight through. initialize is private and called only here,
    // so each component builds its graph exactly once.
    initialize(
        accountModuleParam,
        repositoryDataModuleParam,
        persistentPreferencesModuleParam,
        clearablePreferencesModuleParam,
        encryptedPreferencesModuleParam,
        instanceParam);

  }

  /**
   * RepositorySwitchProvider fields are injector providers keyed by screen class in
   * buildViewModelFactory. Each holds this component and one case index, and across the fields of
   * this type the indices 0 to 29 are each used once. For example, loginActivityProvider is case
   * 15 and is the entry for LoginActivity.class.
   */
  public RepositorySwitchProvider loginActivityProvider;

  public RepositorySwitchProvider mainActivityProvider;
  public RepositorySwitchProvider uploadServiceProvider;
  public RepositorySwitchProvider containerServiceProvider;

  public RepositorySwitchProvider homeFragmentProvider;
  public RepositorySwitchProvider mediaCollectionMainFragmentProvider;
  public RepositorySwitchProvider postGridFragmentProvider;
  public RepositorySwitchProvider storyGridFragmentProvider;
  public RepositorySwitchProvider reelGridFragmentProvider;
  public RepositorySwitchProvider youTubePreviewFragmentProvider;
  public RepositorySwitchProvider pinterestPreviewFragmentProvider;
  public RepositorySwitchProvider tikTokPreviewFragmentProvider;
  public RepositorySwitchProvider postPreviewFragmentProvider;
  public RepositorySwitchProvider linkedinPreviewFragmentProvider;
  public RepositorySwitchProvider facebookPreviewFragmentProvider;
  public RepositorySwitchProvider connectAccountWithBrowserActivityProvider;
  public RepositorySwitchProvider hashtagsFragmentProvider;
  /**
   * UseCaseSwitchProvider fields follow the same pattern with their own numbering, cases 0 to 29
   * each used once; settingsActivityProvider is case 7, for SettingsActivity.class. A case number
   * carries no meaning across classes: UseCaseSwitchProvider 18 and RepositorySwitchProvider 18
   * are unrelated.
   */
  public UseCaseSwitchProvider settingsActivityProvider;

  public UseCaseSwitchProvider settingsOverviewFragmentProvider;

  /**
   * ServiceSwitchProvider injector providers. In initialize no index is used twice among them;
   * settingsEditPersonalInfoDialogProvider, for example, is case 10.
   */
  public ServiceSwitchProvider settingsEditPersonalInfoDialogProvider;

  public ServiceSwitchProvider settingsEditPasswordDialogProvider;
  public UseCaseSwitchProvider strategiesFragmentProvider;
  public UseCaseSwitchProvider postStrategiesGridFragmentProvider;
  public UseCaseSwitchProvider storyStrategiesGridFragmentProvider;
  public UseCaseSwitchProvider reelStrategiesGridFragmentProvider;
  public UseCaseSwitchProvider hashtagsTabsFragmentProvider;
  public UseCaseSwitchProvider plansActivityProvider;

  public UseCaseSwitchProvider resultFragmentProvider;

  public UseCaseSwitchProvider disconnectDialogProvider;
  /**
   * HelperSwitchProvider injector providers, numbered 0 to 13 with each index used once;
   * addTeamMemberDialogProvider is case 2.
   */
  public HelperSwitchProvider addTeamMemberDialogProvider;
  public HelperSwitchProvider rensaLixDialogProvider;
  public UseCaseSwitchProvider settingsBrandsFragmentProvider;
  /**
   * A ScreenFactorySwitchProvider (case 2) declared among the injector providers but used as a
   * view-model provider. initialize assigns it right before putting it under
   * SettingsBrandViewModel.class.
   */
  public ScreenFactorySwitchProvider settingsBrandViewModelProvider;
  /**
   * ManagerSwitchProvider injector providers, cases 0 to 29 each used once;
   * settingsTeamFragmentProvider is case 10.
   */
  public ManagerSwitchProvider settingsTeamFragmentProvider;
  public ManagerSwitchProvider settingsTeamDetailsDialogFragmentProvider;
  public RepositorySwitchProvider addEmailAndPasswordDialogProvider;
  public UseCaseSwitchProvider replyListActivityProvider;
  public UseCaseSwitchProvider replyFragmentProvider;
  public UseCaseSwitchProvider commentsFragmentProvider;
  public UseCaseSwitchProvider mentionsFragmentProvider;
  public UseCaseSwitchProvider replyActivityProvider;
  /**
   * Services are injected through the same map as screens. ProductTagUpdateMediaService,
   * UploadService and ContainerService use RepositorySwitchProvider cases 8, 2 and 9.
   */
  public RepositorySwitchProvider productTagUpdateMediaServiceProvider;
  public UseCaseSwitchProvider reelPlaceholderFragmentProvider;
  public UseCaseSwitchProvider imageEditActivityProvider;
  public RepositorySwitchProvider accountsTagsActivityProvider;
  public UseCaseSwitchProvider newsActivityProvider;

  public UseCaseSwitchProvider notificationCentreActivityProvider;

  public UseCaseSwitchProvider signInFragmentProvider;

  public UseCaseSwitchProvider signUpFragmentProvider;

  public UseCaseSwitchProvider recoveryFragmentProvider;

  public UseCaseSwitchProvider setNewPassFragmentProvider;
  public ServiceSwitchProvider stripeIsUnpaidDialogProvider;
  public ServiceSwitchProvider onboardingActivityProvider;
  public ServiceSwitchProvider onboardingRoleFragmentProvider;
  public ServiceSwitchProvider onboardingGoalFragmentProvider;
  public ServiceSwitchProvider onboardingPersonalBrandNameFragmentProvider;
  public ServiceSwitchProvider onboardingPersonalBrandIndustryFragmentProvider;

  /**
   * TokenDebugActivityHelper also has an entry in the injector map, through ServiceSwitchProvider
   * case 14.
   */
  public ServiceSwitchProvider tokenDebugActivityHelperProvider;
  public HelperSwitchProvider reelAudioNameDialogProvider;
  public HelperSwitchProvider whoCanViewDialogProvider;
  public HelperSwitchProvider youtubeCategoriesDialogProvider;
  public ServiceSwitchProvider connectTikTokAccountActivityProvider;
  public HelperSwitchProvider pinterestBoardsDialogProvider;
  public HelperSwitchProvider youtubeTagsDialogProvider;
  /**
   * RearrangeFragment is injected through ManagerSwitchProvider case 11, while its view model
   * comes from RearrangeViewModelImpl_Factory in the view-model map.
   */
  public ManagerSwitchProvider rearrangeFragmentProvider;
  public HelperSwitchProvider pinterestCreateBoardDialogProvider;
  public ManagerSwitchProvider hashtagsCreateEditFragmentProvider;
  public ManagerSwitchProvider hashtagCreateEditActivityProvider;
  public ManagerSwitchProvider ellaRioFragmentProvider;
  public ManagerSwitchProvider ellaRioActivityProvider;
  public ManagerSwitchProvider baseHashtagListFragmentProvider;
  public ManagerSwitchProvider hashtagListSuggestedFragmentProvider;
  public ManagerSwitchProvider hashtagListSavedFragmentProvider;
  public ManagerSwitchProvider hashtagsSavedDashboardFragmentProvider;
  public ManagerSwitchProvider hashtagListDashboardSuggestedFragmentProvider;
  public ManagerSwitchProvider hashtagListSuggestedNonPostsFragmentProvider;
  public ManagerSwitchProvider hashtagListSavedNonPostFragmentProvider;
  public HelperSwitchProvider youtubePlaylistsDialogProvider;
  public UseCaseSwitchProvider shareCatcherActivityProvider;
  public UseCaseSwitchProvider shareGridFragmentProvider;
  public ManagerSwitchProvider createBrandDialogProvider;
  public ManagerSwitchProvider brandIndustriesDialogProvider;
  public RepositorySwitchProvider addAltTextDialogProvider;
  public ManagerSwitchProvider connectSocialAccountsDialogProvider;
  public ServiceSwitchProvider connectLinkedinAccountDialogProvider;
  public RepositorySwitchProvider businessAccountsDialogProvider;
  public ServiceSwitchProvider facebookAccountsDialogProvider;
  public ServiceSwitchProvider dialogEndFreeTrialFirstStepProvider;
  public ServiceSwitchProvider dialogEndFreeTrialSecondStepProvider;
  /**
   * Despite its name, this is a ManagerSwitchProvider (case 4) registered in the injector map for
   * StrategyTemplatesDialog.class. It is not a view-model provider.
   */
  public ManagerSwitchProvider strategyTemplatesViewModelProvider;
  public HelperSwitchProvider dropboxFilesActivityProvider;
  public ServiceSwitchProvider aiPostIdeasDialogProvider;
  public RepositorySwitchProvider aiPostIdeasImageGeneratedDialogProvider;
  public RepositorySwitchProvider aiPostIdeasCaptionGeneratorDialogProvider;
  public RepositorySwitchProvider editLinkDialogProvider;
  public RepositorySwitchProvider linktreeScheduleLinksDialogProvider;
  public HelperSwitchProvider googleDriveFilesActivityProvider;
  public RepositorySwitchProvider locationsFragmentProvider;
  public ServiceSwitchProvider impulseOfferDialogProvider;
  public ServiceSwitchProvider blackFridayOfferDialogProvider;
  public ServiceSwitchProvider evriNiaActivityProvider;
  public ManagerSwitchProvider moveToMediaCollectionDialogProvider;
  public UseCaseSwitchProvider calendarCreatePageFragmentProvider;
  public ServiceSwitchProvider onboardingBrandFragmentProvider;
  public RepositorySwitchProvider selectLinktreeAccountDialogProvider;
  public ManagerSwitchProvider topSheetStrategyDialogProvider;
  /**
   * ServiceSwitchProvider case 11, keyed in the injector map by the fully qualified
   * CreateStrategyCelebrationDialog class, which has no import.
   */
  public ServiceSwitchProvider createStrategyCelebrationDialogProvider;
  public HelperSwitchProvider customUIActivityProvider;

  public ManagerSwitchProvider mediaSourceActivityProvider;
  public UseCaseSwitchProvider freeContentActivityProvider;
  /**
   * Of the four free-content grid fragment providers, this one is UseCaseSwitchProvider case 28,
   * while the other three are ManagerSwitchProvider cases 0 to 2. An index only has meaning within
   * its declared type, so changing the type changes which case it selects.
   */
  public UseCaseSwitchProvider pexelsPhotosFragmentProvider;
  public ManagerSwitchProvider pexelsVideosFragmentProvider;
  public ManagerSwitchProvider pixabayPhotosFragmentProvider;
  public ManagerSwitchProvider pixabayVideosFragmentProvider;
  public HelperSwitchProvider discloseVideoContentDialogProvider;
  public ServiceSwitchProvider strategyPlaceholderDialogProvider;
  // held back until these screens are in the build
  /*
















































  public ServiceSwitchProvider strategyPlaceholderDialog2Provider;

























  */
  public ServiceSwitchProvider productTagsActivityProvider;
  /**
   * The product-tag screens use ServiceSwitchProvider cases 2 for the activity, 1 for the preview
   * and 0 for the search, and their view model is SingleSwitchingProvider case 9.
   */
  public ServiceSwitchProvider productTagsPreviewFragmentProvider;
  public ServiceSwitchProvider searchProductTagsFragmentProvider;
  /**
   * A service injected the same way as the screens: FetchUserService.class maps to
   * ManagerSwitchProvider case 3.
   */
  public ManagerSwitchProvider fetchUserServiceProvider;
  public ManagerSwitchProvider calendarActivityProvider;
  public ManagerSwitchProvider monthCalendarFragmentProvider;
  public ManagerSwitchProvider weekFragmentProvider;
  public ManagerSwitchProvider containerWeeksCalendarFragmentProvider;
  /**
   * The calendar screens use ManagerSwitchProvider cases 5 to 8, with the bottom picker at case
   * 25.
   */
  public ManagerSwitchProvider bottomPickerDialogFragmentProvider;
  /**
   * Assigned late in initialize as SwitchingProvider case 5, with the data source then
   * subscription features, and stored under CalendarActivityViewModel.class.
   */
  public SwitchingProvider calendarViewModelProvider;
  /**
   * SwitchingProvider case 7 takes the subscription repository first and the data source second.
   * Its map key is ConnectAccountHandler.class, so the view-model map holds more than classes
   * named as view models.
   */
  public SwitchingProvider connectAccountHandlerProvider;

  public ServiceSwitchProvider aiCaptionActivityProvider;
  public ServiceSwitchProvider aiCaptionAssistantDialogProvider;
  /**
   * ScreenFactorySwitchProvider case 6, assigned just before its SocialStartersViewModel entry in
   * initialize.
   */
  public ScreenFactorySwitchProvider socialStartersViewModelProvider;
  /**
   * HelperSwitchProvider case 0 for CreatePageActivity. The page's view model is
   * overview.SwitchingProvider case 5.
   */
  public HelperSwitchProvider createPageActivityProvider;
  public RepositorySwitchProvider upgradeLinktreeDialogProvider;
  public ServiceSwitchProvider upgradeDialogProvider;
  public ServiceSwitchProvider aiCreditsOfferDialogProvider;
  /**
   * TopSheetDialog is injected through RepositorySwitchProvider case 25.
   */
  public RepositorySwitchProvider topSheetDialogProvider;
  public ServiceSwitchProvider uploadDialogProvider;
  /**
   * The last field: InstaMigrationDialog uses UseCaseSwitchProvider case 24, and its view model is
   * ScreenFactorySwitchProvider case 13.
   */
  public UseCaseSwitchProvider instaMigrationDialogProvider;

  /**
   * Runs in four phases whose order matters. First come the injector switch providers, which need
   * only the component. Then come the application and the shared services, in dependency order.
   * Next come the view-model providers, which capture the provider references passed to them. Last
   * come the class-keyed view-model map and its factory. Java passes a field's current value, so
   * moving a constructor call above the line that assigns one of its arguments would hand it null.
   */
  private void initialize(AccountModule accountModuleParam,
      RepositoryDataModule repositoryDataModuleParam,
      final PersistentPreferencesModule persistentPreferencesModuleParam,
      final ClearablePreferencesModule clearablePreferencesModuleParam,
      final EncryptedPreferencesModule encryptedPreferencesModuleParam,
      final PlannApplication instanceParam) {

    // These injector providers get only the component and a case index, none of the dependency
    // providers, most of which are still null at this point. That is why they can be created
    // first.
    this.loginActivityProvider = new RepositorySwitchProvider(self, 15);
    this.mainActivityProvider = new RepositorySwitchProvider(self, 26);
    this.uploadServiceProvider = new RepositorySwitchProvider(self, 2);
    this.containerServiceProvider = new RepositorySwitchProvider(self, 9);
    this.homeFragmentProvider = new RepositorySwitchProvider(self, 10);
    this.mediaCollectionMainFragmentProvider = new RepositorySwitchProvider(self, 12);
    this.postGridFragmentProvider = new RepositorySwitchProvider(self, 20);
    this.storyGridFragmentProvider = new RepositorySwitchProvider(self, 21);
    this.reelGridFragmentProvider = new RepositorySwitchProvider(self, 22);
    this.youTubePreviewFragmentProvider = new RepositorySwitchProvider(self, 13);
    this.pinterestPreviewFragmentProvider = new RepositorySwitchProvider(self, 14);
    this.tikTokPreviewFragmentProvider = new RepositorySwitchProvider(self, 16);
    this.postPreviewFragmentProvider = new RepositorySwitchProvider(self, 17);
    this.linkedinPreviewFragmentProvider = new RepositorySwitchProvider(self, 18);
    this.facebookPreviewFragmentProvider = new RepositorySwitchProvider(self, 19);
    this.connectAccountWithBrowserActivityProvider = new RepositorySwitchProvider(self, 24);
    this.hashtagsFragmentProvider = new RepositorySwitchProvider(self, 27);
    // UseCase, Service, Helper and Manager providers are interleaved here. Their indices are
    // literals, so the order of these assignments does not change them.
    this.settingsActivityProvider = new UseCaseSwitchProvider(self, 7);
    this.settingsOverviewFragmentProvider = new UseCaseSwitchProvider(self, 18);
    this.settingsEditPersonalInfoDialogProvider = new ServiceSwitchProvider(self, 10);
    this.settingsEditPasswordDialogProvider = new ServiceSwitchProvider(self, 21);
    this.strategiesFragmentProvider = new UseCaseSwitchProvider(self, 1);
    this.postStrategiesGridFragmentProvider = new UseCaseSwitchProvider(self, 4);
    this.storyStrategiesGridFragmentProvider = new UseCaseSwitchProvider(self, 5);
    this.reelStrategiesGridFragmentProvider = new UseCaseSwitchProvider(self, 6);
    this.hashtagsTabsFragmentProvider = new UseCaseSwitchProvider(self, 3);
    this.plansActivityProvider = new UseCaseSwitchProvider(self, 17);
    this.resultFragmentProvider = new UseCaseSwitchProvider(self, 16);
    this.disconnectDialogProvider = new UseCaseSwitchProvider(self, 19);
    this.addTeamMemberDialogProvider = new HelperSwitchProvider(self, 2);
    this.rensaLixDialogProvider = new HelperSwitchProvider(self, 13);
    this.settingsBrandsFragmentProvider = new UseCaseSwitchProvider(self, 29);
    this.settingsTeamFragmentProvider = new ManagerSwitchProvider(self, 10);
    this.settingsTeamDetailsDialogFragmentProvider = new ManagerSwitchProvider(self, 21);
    this.addEmailAndPasswordDialogProvider = new RepositorySwitchProvider(self, 11);
    this.replyListActivityProvider = new UseCaseSwitchProvider(self, 8);
    this.replyFragmentProvider = new UseCaseSwitchProvider(self, 9);
    this.commentsFragmentProvider = new UseCaseSwitchProvider(self, 10);
    this.mentionsFragmentProvider = new UseCaseSwitchProvider(self, 11);
    this.replyActivityProvider = new UseCaseSwitchProvider(self, 12);
    this.productTagUpdateMediaServiceProvider = new RepositorySwitchProvider(self, 8);
    this.reelPlaceholderFragmentProvider = new UseCaseSwitchProvider(self, 0);
    this.imageEditActivityProvider = new UseCaseSwitchProvider(self, 13);
    this.accountsTagsActivityProvider = new RepositorySwitchProvider(self, 29);
    this.newsActivityProvider = new UseCaseSwitchProvider(self, 14);
    this.notificationCentreActivityProvider = new UseCaseSwitchProvider(self, 15);
    this.signInFragmentProvider = new UseCaseSwitchProvider(self, 20);
    this.signUpFragmentProvider = new UseCaseSwitchProvider(self, 21);
    this.recoveryFragmentProvider = new UseCaseSwitchProvider(self, 22);
    this.setNewPassFragmentProvider = new UseCaseSwitchProvider(self, 23);
    this.stripeIsUnpaidDialogProvider = new ServiceSwitchProvider(self, 20);
    this.onboardingActivityProvider = new ServiceSwitchProvider(self, 22);
    this.onboardingRoleFragmentProvider = new ServiceSwitchProvider(self, 23);
    this.onboardingGoalFragmentProvider = new ServiceSwitchProvider(self, 24);
    this.onboardingPersonalBrandNameFragmentProvider = new ServiceSwitchProvider(self, 26);
    this.onboardingPersonalBrandIndustryFragmentProvider = new ServiceSwitchProvider(self, 27);

    this.tokenDebugActivityHelperProvider = new ServiceSwitchProvider(self, 14);
    this.reelAudioNameDialogProvider = new HelperSwitchProvider(self, 4);
    this.whoCanViewDialogProvider = new HelperSwitchProvider(self, 1);
    this.youtubeCategoriesDialogProvider = new HelperSwitchProvider(self, 8);
    this.connectTikTokAccountActivityProvider = new ServiceSwitchProvider(self, 15);
    this.pinterestBoardsDialogProvider = new HelperSwitchProvider(self, 5);
    this.pinterestCreateBoardDialogProvider = new HelperSwitchProvider(self, 6);
    this.youtubeTagsDialogProvider = new HelperSwitchProvider(self, 9);
    this.hashtagsCreateEditFragmentProvider = new ManagerSwitchProvider(self, 19);
    this.hashtagCreateEditActivityProvider = new ManagerSwitchProvider(self, 20);
    this.rearrangeFragmentProvider = new ManagerSwitchProvider(self, 11);

    // ellaRioActivityProvider is assigned before ellaRioFragmentProvider although the fields are
    // declared the other way round. Neither receives the other, so this order changes nothing.
    this.ellaRioActivityProvider = new ManagerSwitchProvider(self, 26);
    this.ellaRioFragmentProvider = new ManagerSwitchProvider(self, 27);
    this.baseHashtagListFragmentProvider = new ManagerSwitchProvider(self, 15);
    this.hashtagListSuggestedFragmentProvider = new ManagerSwitchProvider(self, 16);
    this.hashtagListSavedFragmentProvider = new ManagerSwitchProvider(self, 17);
    this.hashtagsSavedDashboardFragmentProvider = new ManagerSwitchProvider(self, 18);
    this.hashtagListDashboardSuggestedFragmentProvider = new ManagerSwitchProvider(self, 22);
    this.hashtagListSuggestedNonPostsFragmentProvider = new ManagerSwitchProvider(self, 23);
    this.hashtagListSavedNonPostFragmentProvider = new ManagerSwitchProvider(self, 24);
    this.youtubePlaylistsDialogProvider = new HelperSwitchProvider(self, 7);
    this.createBrandDialogProvider = new ManagerSwitchProvider(self, 12);
    this.brandIndustriesDialogProvider = new ManagerSwitchProvider(self, 14);
    this.shareCatcherActivityProvider = new UseCaseSwitchProvider(self, 25);
    this.shareGridFragmentProvider = new UseCaseSwitchProvider(self, 26);
    this.addAltTextDialogProvider = new RepositorySwitchProvider(self, 3);
    this.connectSocialAccountsDialogProvider = new ManagerSwitchProvider(self, 13);
    this.connectLinkedinAccountDialogProvider = new ServiceSwitchProvider(self, 28);
    this.businessAccountsDialogProvider = new RepositorySwitchProvider(self, 23);
    this.facebookAccountsDialogProvider = new ServiceSwitchProvider(self, 16);
    this.dialogEndFreeTrialFirstStepProvider = new ServiceSwitchProvider(self, 3);
    this.dialogEndFreeTrialSecondStepProvider = new ServiceSwitchProvider(self, 4);
    this.strategyTemplatesViewModelProvider = new ManagerSwitchProvider(self, 4);
    this.dropboxFilesActivityProvider = new HelperSwitchProvider(self, 11);
    this.aiPostIdeasDialogProvider = new ServiceSwitchProvider(self, 29);
    this.aiPostIdeasImageGeneratedDialogProvider = new RepositorySwitchProvider(self, 0);
    this.aiPostIdeasCaptionGeneratorDialogProvider = new RepositorySwitchProvider(self, 1);
    this.editLinkDialogProvider = new RepositorySwitchProvider(self, 4);
    this.linktreeScheduleLinksDialogProvider = new RepositorySwitchProvider(self, 5);
    this.googleDriveFilesActivityProvider = new HelperSwitchProvider(self, 12);
    this.locationsFragmentProvider = new RepositorySwitchProvider(self, 28);
    this.impulseOfferDialogProvider = new ServiceSwitchProvider(self, 17);
    this.blackFridayOfferDialogProvider = new ServiceSwitchProvider(self, 18);
    this.evriNiaActivityProvider = new ServiceSwitchProvider(self, 19);
    this.moveToMediaCollectionDialogProvider = new ManagerSwitchProvider(self, 29);
    this.calendarCreatePageFragmentProvider = new UseCaseSwitchProvider(self, 2);
    this.onboardingBrandFragmentProvider = new ServiceSwitchProvider(self, 25);
    this.selectLinktreeAccountDialogProvider = new RepositorySwitchProvider(self, 6);
    this.topSheetStrategyDialogProvider = new ManagerSwitchProvider(self, 9);
    this.createStrategyCelebrationDialogProvider = new ServiceSwitchProvider(self, 11);
    this.customUIActivityProvider = new HelperSwitchProvider(self, 10);
    this.mediaSourceActivityProvider = new ManagerSwitchProvider(self, 28);
    this.freeContentActivityProvider = new UseCaseSwitchProvider(self, 27);
    this.pexelsPhotosFragmentProvider = new UseCaseSwitchProvider(self, 28);
    this.pexelsVideosFragmentProvider = new ManagerSwitchProvider(self, 0);
    this.pixabayPhotosFragmentProvider = new ManagerSwitchProvider(self, 1);
    this.pixabayVideosFragmentProvider = new ManagerSwitchProvider(self, 2);
    this.discloseVideoContentDialogProvider = new HelperSwitchProvider(self, 3);
    this.strategyPlaceholderDialogProvider = new ServiceSwitchProvider(self, 8);
    // held back until StrategyPlaceholderDialog2 is in the build
    /*
    this.strategyPlaceholderDialog2Provider = new ServiceSwitchProvider(self, 9);
    */
    this.productTagsActivityProvider = new ServiceSwitchProvider(self, 2);
    this.productTagsPreviewFragmentProvider = new ServiceSwitchProvider(self, 1);
    this.searchProductTagsFragmentProvider = new ServiceSwitchProvider(self, 0);
    this.fetchUserServiceProvider = new ManagerSwitchProvider(self, 3);
    this.calendarActivityProvider = new ManagerSwitchProvider(self, 5);
    this.monthCalendarFragmentProvider = new ManagerSwitchProvider(self, 6);
    this.weekFragmentProvider = new ManagerSwitchProvider(self, 7);
    this.containerWeeksCalendarFragmentProvider = new ManagerSwitchProvider(self, 8);
    this.bottomPickerDialogFragmentProvider = new ManagerSwitchProvider(self, 25);
    this.aiCaptionActivityProvider = new ServiceSwitchProvider(self, 6);
    this.aiCaptionAssistantDialogProvider = new ServiceSwitchProvider(self, 7);
    this.createPageActivityProvider = new HelperSwitchProvider(self, 0);
    this.upgradeLinktreeDialogProvider = new RepositorySwitchProvider(self, 7);
    this.upgradeDialogProvider = new ServiceSwitchProvider(self, 12);
    this.aiCreditsOfferDialogProvider = new ServiceSwitchProvider(self, 13);
    this.topSheetDialogProvider = new RepositorySwitchProvider(self, 25);
    this.uploadDialogProvider = new ServiceSwitchProvider(self, 5);
    this.instaMigrationDialogProvider = new UseCaseSwitchProvider(self, 24);

    // Checked before the InstanceFactory is created, so a missing application fails with a named
    // NullPointerException. Nothing after this line runs in that case, and the shared providers
    // stay unassigned.
    if (instanceParam == null) {
      throw new NullPointerException("instance cannot be null");
    }
    // InstanceFactory.create returns a Factory, and the cast stores it in the concrete field type.
    // Every get() returns the same application object.
    this.applicationProvider = (InstanceFactory) InstanceFactory.create(instanceParam);
    // Created before the Retrofit factories and the data source, which take it. It is shared by
    // reference but, without DoubleCheck, not cached here.
    this.gsonProvider = RepositoryDataModule_ProvideGsonFactory.create(repositoryDataModuleParam);
    // The application provider must exist before this line because the preferences factory is
    // given it. With DoubleCheck, the first get() creates the preferences and every later get()
    // returns that object.
    this.clearablePreferencesProvider = DoubleCheck.provider(ClearablePreferencesModule_ProvideClearablePreferencesFactory.create(clearablePreferencesModuleParam, applicationProvider));
    this.persistentPreferencesProvider = DoubleCheck.provider(PersistentPreferencesModule_ProvidePersistentPreferencesFactory.create(persistentPreferencesModuleParam, applicationProvider));
    // The encrypted-preferences provider is built inline and held only inside the account factory,
    // so it has no field and is reachable only through the account. Both preference fields must
    // already be assigned, since their current values are passed here.
    this.accountProvider = DoubleCheck.provider(AccountModule_ProvideAccountFactory.create(accountModuleParam, clearablePreferencesProvider, persistentPreferencesProvider, DoubleCheck.provider(EncryptedPreferencesModule_ProvideEncryptedPreferencesFactory.create(encryptedPreferencesModuleParam, applicationProvider))));
    // Read innermost first: the interceptor factory gets the account, the OkHttp factory gets that
    // interceptor factory and the application, Retrofit gets Gson and the client factory, and the
    // service gets the cached Retrofit. The first get() on remoteServiceProvider triggers the
    // single Retrofit creation. A second get() returns the cached service without calling any
    // factory in the chain again.
    this.remoteServiceProvider = DoubleCheck.provider(RepositoryDataModule_ProvideRemoteServiceFactory.create(repositoryDataModuleParam, DoubleCheck.provider(RepositoryDataModule_ProvideRetrofitFactory.create(repositoryDataModuleParam, gsonProvider, RepositoryDataModule_ProvideOkHttpClientFactory.create(repositoryDataModuleParam, RepositoryDataModule_ProvideInterceptorFactory.create(repositoryDataModuleParam, accountProvider), applicationProvider)))));
    // Must come before the AI caption, subscription feature, data source and GraphQL repository
    // providers below, which all take it.
    this.localDataSourceProvider = DoubleCheck.provider(RepositoryDataModule_ProvideLocalDateSourceFactory.create(repositoryDataModuleParam, applicationProvider));
    // Takes no other provider, so its position matters only relative to its consumers below: the
    // notification centre view model and the WebSocket repository.
    this.notificationCentreRepositoryProvider = DoubleCheck.provider(RepositoryDataModule_ProvideNotificationCentreRepositoryFactory.create(repositoryDataModuleParam));
    // Same shape as the main chain but with the IA interceptor and a separate cached Retrofit and
    // remote service. The repository also receives the local data source and the account. The AI
    // Retrofit and service are cached apart from the main ones even though both chains get the
    // same Gson and account providers.
    this.aiCaptionRepositoryProvider = DoubleCheck.provider(RepositoryDataModule_ProvideAiCaptionRepositorySourceFactory.create(repositoryDataModuleParam, applicationProvider, DoubleCheck.provider(RepositoryDataModule_ProvideAIRemoteServiceFactory.create(repositoryDataModuleParam, DoubleCheck.provider(RepositoryDataModule_ProvideAIRetrofitFactory.create(repositoryDataModuleParam, gsonProvider, RepositoryDataModule_ProvideAIOkHttpClientFactory.create(repositoryDataModuleParam, RepositoryDataModule_ProvideIAInterceptorFactory.create(repositoryDataModuleParam, accountProvider), applicationProvider))))), localDataSourceProvider, accountProvider));
    // Built after the local data source, which it takes together with the application.
    this.subscriptionFeatureRepositoryProvider = DoubleCheck.provider(RepositoryDataModule_ProvideSubscriptionFeatureRepositoryFactory.create(repositoryDataModuleParam, applicationProvider, localDataSourceProvider));
    // Combines five providers, all of which must already be assigned; that is why it follows the
    // remote service, local data source, account and Gson lines. It is the shared input for the
    // view-model providers that follow.
    this.dataSourceProvider = DoubleCheck.provider(RepositoryDataModule_ProvideDataSourceFactory.create(repositoryDataModuleParam, applicationProvider, remoteServiceProvider, localDataSourceProvider, accountProvider, gsonProvider));
    // From here on, providers receive the dependency providers directly instead of reaching them
    // through the component. For example, loginViewModelProvider holds the cached data source and
    // account with case 14, and later becomes the value for LoginViewModel.class.
    this.loginViewModelProvider = new SwitchingProvider(dataSourceProvider, accountProvider, 14);
    // overview.SwitchingProvider cases 1 and 5, like case 0 below, take the data source, account
    // and subscription features in that order.
    this.mainViewModelProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider(dataSourceProvider, accountProvider, subscriptionFeatureRepositoryProvider, 1);
    this.createPageViewModelProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider(dataSourceProvider, accountProvider, subscriptionFeatureRepositoryProvider, 5);
    this.stripeIsUnpaidViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 21);
    this.postPreviewFragmentViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 23);
    this.onboardingGoalViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 29);
    this.onboardingRoleViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 0);
    this.personalViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 28);
    // The notification centre view model gets the notification-centre repository instead of the
    // account, and it shares that cached instance with the WebSocket repository.
    this.notificationCentreViewModelProvider = new SwitchingProvider(dataSourceProvider, notificationCentreRepositoryProvider, 24);
    this.newsViewModelProvider = new SwitchingProvider(dataSourceProvider, accountProvider, 25);

    this.tokenDebugViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 25);
    this.postGridFeedProvider = new SwitchingProvider(dataSourceProvider, accountProvider, 16);
    this.storyGridFeedProvider = new SwitchingProvider(dataSourceProvider, accountProvider, 18);
    this.reelGridFeedProvider = new SwitchingProvider(dataSourceProvider, accountProvider, 17);
    this.mainWorkspaceViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 18);
    this.hashtagsViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 15);
    this.plansActivityViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 27);
    this.settingsOverviewViewModelProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider(dataSourceProvider, accountProvider, subscriptionFeatureRepositoryProvider, 0);
    this.connectAccountViewModelProvider = new SwitchingProvider(dataSourceProvider, accountProvider, 6);
    this.rearrangeViewModelProvider = new RearrangeViewModelImpl_Factory(dataSourceProvider);
    this.ellaRioViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 23);
    this.settingsViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 1);
    this.strategiesViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 20);
    // The three grid strategy providers (cases 2, 3 and 4) pass subscription features before the
    // account, the reverse of cases 0, 1 and 5. The parameters are positional, so each index stays
    // paired with the order written here.
    this.postGridStrategyProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, accountProvider, 2);
    this.storyGridStrategyProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, accountProvider, 4);
    this.reelGridStrategyProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, accountProvider, 3);
    // linktree_account case 1 takes the data source and subscription features. Cases 2 and 3 below
    // take the data source and the account, and case 0 takes the GraphQL repository first.
    this.shareCatcherViewModelProvider = new com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 1);
    // The only ScreenFactorySwitchProvider field built from subscriptionFeatureRepositoryProvider
    // instead of the data source.
    this.uploadLimitationViewModelProvider = new ScreenFactorySwitchProvider(subscriptionFeatureRepositoryProvider, 16);
    this.settingsTeamViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 0);
    this.hashtagsFragmentViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 29);
    this.teamDetailsViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 5);
    this.impulseOfferViewModelProvider = new com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SwitchingProvider(dataSourceProvider, accountProvider, 3);
    this.blackFridayOfferViewModelProvider = new com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SwitchingProvider(dataSourceProvider, accountProvider, 2);
    this.createBrandViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 7);
    this.industriesViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 9);
    this.connectAccountsViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 8);
    this.connectLinkedinAccountViewModelProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SwitchingProvider(dataSourceProvider, accountProvider, 10);
    this.businessAccountsModelProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SwitchingProvider(dataSourceProvider, accountProvider, 8);
    this.facebookAccountsViewModelProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SwitchingProvider(dataSourceProvider, accountProvider, 9);
    this.endFreeTrialViewModelProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SwitchingProvider(dataSourceProvider, accountProvider, 11);
    this.strategyTemplatesViewModel2Provider = new ScreenFactorySwitchProvider(dataSourceProvider, 24);
    // Built with the AI caption repository first and the data source second (case 1), the reverse
    // of the post-ideas providers (cases 4 and 3) just below. The arguments are positional, so
    // keep each order as written when editing.
    this.captionHistoryViewModelProvider = new SwitchingProvider(aiCaptionRepositoryProvider, dataSourceProvider, 1);
    this.resultFragmentViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 19);
    this.disconnectViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 10);
    this.aiPostIdeasGeneratorViewModelProvider = new SwitchingProvider(dataSourceProvider, aiCaptionRepositoryProvider, 4);
    this.aiCaptionGeneratorFromPostIdeasViewModelProvider = new SwitchingProvider(dataSourceProvider, aiCaptionRepositoryProvider, 3);
    this.aiCreditsViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 2);
    this.rensaLixViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 4);
    this.addMemberViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 3);
    this.locationsFragmentViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 8);
    this.linktreeScheduleLinksViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 7);
    this.linkEditorViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 6);
    // The GraphQL repository is a local variable, so only the Linktree view-model providers
    // below can see it. Its OkHttp client takes no application argument, unlike the main and AI
    // chains.
    Provider graphQlRepositoryProvider = DoubleCheck.provider(RepositoryDataModule_ProvideGraphQlRepositoryFactory.create(repositoryDataModuleParam, applicationProvider, DoubleCheck.provider(RepositoryDataModule_ProvideGraphQlRemoteServiceFactory.create(repositoryDataModuleParam, DoubleCheck.provider(RepositoryDataModule_ProvideGraphQlRetrofitFactory.create(repositoryDataModuleParam, gsonProvider, RepositoryDataModule_ProvideGraphQlOkHttpClientFactory.create(repositoryDataModuleParam, RepositoryDataModule_ProvideGraphQLHttpInterceptorFactory.create(repositoryDataModuleParam, accountProvider)))))), localDataSourceProvider, accountProvider));
    // Case 6 of overview.SwitchingProvider receives the GraphQL repository in the first slot,
    // where cases 0 to 5 receive the data source.
    this.linktreeViewModelProvider = new com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SwitchingProvider(graphQlRepositoryProvider, dataSourceProvider, accountProvider, 6);
    // Case 0 of linktree_account takes the GraphQL repository and then the data source.
    this.selectLinktreeAccountViewModelProvider = new com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SwitchingProvider(graphQlRepositoryProvider, dataSourceProvider, 0);
    this.imagePickerControllerProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 17);
    this.moveToMediaCollectionViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 26);
    this.addPasswordEmailViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 20);
    this.calendarFragmentViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 4);
    this.businessViewModelProvider = new SwitchingProvider(dataSourceProvider, accountProvider, 26);
    this.replyDetailsViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 28);
    this.createStrategyViewModelProvider = new SwitchingProvider(dataSourceProvider, accountProvider, 21);
    this.mediaSourceViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 27);
    // A dedicated factory built from the data source alone; it is the value for
    // FreeContentViewModel.class.
    this.freeContentViewModelProvider = new FreeContentViewModelFactory(dataSourceProvider);
    this.mediaUploadViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 5);
    this.tokenViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 19);
    this.reelPlaceholderFragmentViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 22);
    // held back: TopSheetWorkspacesViewModel is in no file (the top sheet's list is MainWorkspaceViewModel); UploadViewModel
    // takes no Account in either copy (the graph builds it through uploadViewModel2Provider)
    /*
    this.topSheetViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 14);
    // Unlike its siblings, this provider gets accountProvider rather than dataSourceProvider.
    this.uploadViewModelProvider = new ScreenFactorySwitchProvider(accountProvider, 15);

    */
    this.strategyPlaceholderViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 22);
    this.productTagsViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 9);
    this.accountsTagsSearchViewModelProvider = new AccountsTagsSearchViewModel_Factory(dataSourceProvider);
    this.replyListViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 1);
    this.commentsViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 2);
    this.mentionsViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 3);
    this.evriNiaViewModelProvider = new SingleSwitchingProvider(dataSourceProvider, 10);
    // The WebSocket repository is cached but held only by this provider. It needs the data source
    // and the notification-centre repository, so both are assigned above.
    this.webSocketViewModelProvider = new SingleSwitchingProvider(DoubleCheck.provider(RepositoryDataModule_ProvideWebSocketRepositoryFactory.create(repositoryDataModuleParam, dataSourceProvider, notificationCentreRepositoryProvider)), 11);
    // Takes all four providers itself, so it must come after every one of them. Its map entry is
    // added near the end of initialize.
    this.captionGeneratorViewModelProvider = new CaptionGeneratorViewModelFactory(aiCaptionRepositoryProvider, dataSourceProvider, subscriptionFeatureRepositoryProvider, accountProvider);
    this.linktreeLimitsViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 11);
    this.upgradeLimitsViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 12);
    this.upgradeDialogViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 12);
    this.uploadViewModel2Provider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 13);
    this.instaMigrationDialogViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 13);
    // View model providers keyed by view model class
    LinkedHashMap viewModelProviders = new LinkedHashMap();
    // Each put stores the provider reference the field holds at that moment, so the field must
    // already be assigned. For the same reason, settingsBrand, calendar, connectAccountHandler and
    // socialStarters are assigned just before their puts further down.
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.MainViewModel.class, mainViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.login.LoginViewModel.class, loginViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel.class, createPageViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidViewModel.class, stripeIsUnpaidViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PostPreviewFragmentViewModel.class, postPreviewFragmentViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.onboarding.goal.OnboardingGoalViewModel.class, onboardingGoalViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.onboarding.role.OnboardingRoleViewModel.class, onboardingRoleViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.onboarding.brand.personal.PersonalViewModel.class, personalViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.LinktreeLimitsViewModel.class, linktreeLimitsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeLimitsViewModel.class, upgradeLimitsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialogViewModel.class, upgradeDialogViewModelProvider);
    // the upload sheet's view model is built from the data source and the plan's limits (SwitchingProvider 13)
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.upload.UploadViewModel.class, uploadViewModel2Provider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialogViewModel.class, instaMigrationDialogViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreViewModel.class, notificationCentreViewModelProvider);

    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugViewModel.class, tokenDebugViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFeed.class, postGridFeedProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFeed.class, storyGridFeedProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.home.grid.ReelGridFeed.class, reelGridFeedProvider);
    // Some keys get a new AssistantViewModelFactory with a literal case number instead of a stored
    // field, so those providers are reachable only through the map. Cases 0 to 5 are each used
    // once in this file.
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.youtube.category.YouTubeCategoriesViewModel.class,
        new com.symero.planyourgramScheduler.screens.ai_caption.assistant.AssistantViewModelFactory(2));
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.MainWorkspaceViewModel.class, mainWorkspaceViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.hashtags.HashtagViewModel.class, hashtagsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.plans.PlansActivityViewModel.class, plansActivityViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewViewModel.class, settingsOverviewViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountViewModel.class, connectAccountViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.notifications.news.NewsViewModel.class, newsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeViewModel.class, rearrangeViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioViewModel.class, ellaRioViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.accountSettings.SettingsViewModel.class, settingsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.youtube.tags.TagsViewModel.class,
        new com.symero.planyourgramScheduler.screens.ai_caption.assistant.AssistantViewModelFactory(4));
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.shareCatcher.ShareCatcherViewModel.class, shareCatcherViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel.class, uploadLimitationViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandViewModel.class, createBrandViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.IndustriesViewModel.class, industriesViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.strategies.StrategiesViewModel.class, strategiesViewModelProvider);
    // The grid strategy keys come from the app.strategies package and map to
    // overview.SwitchingProvider cases 2, 4 and 3 for post, story and reel.
    viewModelProviders.put(PostGridStrategy.class, postGridStrategyProvider);
    viewModelProviders.put(StoryGridStrategy.class, storyGridStrategyProvider);
    viewModelProviders.put(ReelGridStrategy.class, reelGridStrategyProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamViewModel.class, settingsTeamViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsFragmentViewModel.class, hashtagsFragmentViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.TeamDetailsViewModel.class, teamDetailsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferViewModel.class, impulseOfferViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferViewModel.class, blackFridayOfferViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.youtube.playlists.YouTubePlaylistsViewModel.class,
        new com.symero.planyourgramScheduler.screens.ai_caption.assistant.AssistantViewModelFactory(3));
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextViewModel.class,
        new com.symero.planyourgramScheduler.screens.ai_caption.assistant.AssistantViewModelFactory(1));
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectAccountsViewModel.class, connectAccountsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinViewModel.class, connectLinkedinAccountViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsModel.class, businessAccountsModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsViewModel.class, facebookAccountsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.EndFreeTrialViewModel.class, endFreeTrialViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesViewModel.class, strategyTemplatesViewModel2Provider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryViewModel.class, captionHistoryViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.results.ResultFragmentViewModel.class, resultFragmentViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectViewModel.class, disconnectViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasGeneratorViewModel.class, aiPostIdeasGeneratorViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AICaptionGeneratorFromPostIdeasViewModel.class, aiCaptionGeneratorFromPostIdeasViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ai_caption.ideas.AICreditsViewModel.class, aiCreditsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixViewModel.class, rensaLixViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddMemberViewModel.class, addMemberViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragmentViewModel.class, locationsFragmentViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksViewModel.class, linktreeScheduleLinksViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.LinkEditorViewModel.class, linkEditorViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.LinktreeViewModel.class,
        linktreeViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.imagePicker.ImagePickerController.class, imagePickerControllerProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionViewModel.class, moveToMediaCollectionViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.AddEmailAndPasswordViewModel.class, addPasswordEmailViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.calendarFragment.CalendarFragmentViewModel.class, calendarFragmentViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.onboarding.brand.business.BusinessViewModel.class, businessViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountViewModel.class, selectLinktreeAccountViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.reply.details.ReplyDetailsViewModel.class, replyDetailsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy.CreateStrategyViewModel.class, createStrategyViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceViewModel.class, mediaSourceViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.freeContent.FreeContentViewModel.class, freeContentViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.schedule.edit.MediaUploadViewModel.class, mediaUploadViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.TokenViewModel.class, tokenViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragmentViewModel.class, reelPlaceholderFragmentViewModelProvider);
    // held back: TopSheetViewModel is in no file
    /*
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetViewModel.class, topSheetViewModelProvider);
    // Some keys are bound to providers from outside this component instead of to fields created
    // above.
    */
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderViewModel.class, strategyPlaceholderViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsViewModel.class, productTagsViewModelProvider);
    // The AccountTagViewModel key uses AssistantViewModelFactory case 5, while the search view
    // model next to it uses its dedicated factory.
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.tagging.accounts.AccountTagViewModel.class, new com.symero.planyourgramScheduler.screens.ai_caption.assistant.AssistantViewModelFactory(5));
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.tagging.accounts.search.AccountsTagsSearchViewModel.class, accountsTagsSearchViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.reply.list.ReplyListViewModel.class, replyListViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsViewModel.class, commentsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsViewModel.class, mentionsViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.team_collab.EvriNiaViewModel.class, evriNiaViewModelProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.services.webSocket.WebSocketViewModel.class, webSocketViewModelProvider);
    // Assigned here, not with the other ScreenFactorySwitchProvider fields; it only has to exist
    // before the next put.
    this.settingsBrandViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 2);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandViewModel.class, settingsBrandViewModelProvider);
    this.calendarViewModelProvider = new SwitchingProvider(dataSourceProvider, subscriptionFeatureRepositoryProvider, 5);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.calendar.CalendarActivityViewModel.class, calendarViewModelProvider);
    // For example, looking up ConnectAccountHandler.class later yields this SwitchingProvider case
    // 7, holding subscription features and the data source.
    this.connectAccountHandlerProvider = new SwitchingProvider(subscriptionFeatureRepositoryProvider, dataSourceProvider, 7);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountHandler.class, connectAccountHandlerProvider);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel.class, captionGeneratorViewModelProvider);
    this.socialStartersViewModelProvider = new ScreenFactorySwitchProvider(dataSourceProvider, 6);
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersViewModel.class, socialStartersViewModelProvider);
    // AssistantViewModel uses case 0 of AssistantViewModelFactory. It is the last entry, so every
    // binding is in the map before the factory is built on the next line.
    viewModelProviders.put(com.symero.planyourgramScheduler.screens.ai_caption.assistant.AssistantViewModel.class,
        new com.symero.planyourgramScheduler.screens.ai_caption.assistant.AssistantViewModelFactory(0));
    // Uses the constructor that takes the map instead of a case index. All puts are finished
    // before this line, so the factory is given every binding.
    SingleSwitchingProvider viewModelFactory = new SingleSwitchingProvider(viewModelProviders);
    // Case 0 is the one ScreenFactorySwitchProvider built on another switching provider instead of
    // the data source. DoubleCheck makes viewModelFactoryMapProvider hand out one cached object.
    this.viewModelFactoryMapProvider = DoubleCheck.provider(new ScreenFactorySwitchProvider(viewModelFactory, 0));
    // The upload chain runs from a module-only OkHttp client to Retrofit with Gson, then a cached
    // service and a cached repository that also takes the application. It depends only on Gson and
    // the application, so its place after the map changes nothing for the map.
    this.uploadMediaRepositoryProvider = DoubleCheck.provider(RepositoryDataModule_ProvideUploadMediaRepositoryFactory.create(repositoryDataModuleParam, applicationProvider, DoubleCheck.provider(RepositoryDataModule_ProvideUploadMediaRemoteServiceFactory.create(repositoryDataModuleParam, DoubleCheck.provider(RepositoryDataModule_ProvideUploadMediaRetrofitFactory.create(repositoryDataModuleParam, gsonProvider, RepositoryDataModule_ProvideUploadMediaOkHttpClientFactory.create(repositoryDataModuleParam)))))));
  }

  /**
   * Casts its argument to PlannApplication, so any other type throws ClassCastException. Each call
   * builds a new injector map and DispatchingAndroidInjector and overwrites the field, replacing
   * the previous injector instead of reusing it.
   */
  @Override
  public final void inject(Object o) {
    ((PlannApplication) o).injector = buildViewModelFactory();
  }

  /**
   * Despite its name, returns a DispatchingAndroidInjector keyed by activity, fragment, dialog and
   * service classes, not a view-model factory; the view-model map sits behind
   * viewModelFactoryMapProvider. It reads fields set by initialize, so it is meant to run only
   * after construction.
   */
  public final DispatchingAndroidInjector buildViewModelFactory() {
    // In Guava the 134 is only a sizing hint, so adding or removing entries needs no change to it.
    // A null value throws NullPointerException at put, and a class put twice makes build() throw
    // IllegalArgumentException. So each screen class appears once, and its provider must be
    // assigned in initialize. For example, MainActivity.class maps to RepositorySwitchProvider
    // case 26.
    ImmutableMap injectorFactories = ImmutableMap.builderWithExpectedSize(134)
        .put(LoginActivity.class, loginActivityProvider)
        .put(MainActivity.class, mainActivityProvider)
        .put(HomeFragment.class, homeFragmentProvider)
        .put(MediaCollectionMainFragment.class, mediaCollectionMainFragmentProvider)
        .put(com.symero.planyourgramScheduler.screens.main.home.grid.PostGridFragment.class, postGridFragmentProvider)
        .put(com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFragment.class, storyGridFragmentProvider)
        .put(com.symero.planyourgramScheduler.screens.main.home.grid.ReelGridFragment.class, reelGridFragmentProvider)
        .put(YouTubePreviewFragment.class, youTubePreviewFragmentProvider)
        .put(PinterestPreviewFragment.class, pinterestPreviewFragmentProvider)
        .put(TikTokPreviewFragment.class, tikTokPreviewFragmentProvider).put(PostPreviewFragment.class, postPreviewFragmentProvider)
        .put(LinkedinPreviewFragment.class, linkedinPreviewFragmentProvider)
        .put(FacebookPreviewFragment.class, facebookPreviewFragmentProvider)
        .put(ConnectAccountWithBrowserActivity.class, connectAccountWithBrowserActivityProvider)
        .put(HashtagsFragment.class, hashtagsFragmentProvider)
        .put(SettingsActivity.class, settingsActivityProvider)
        .put(SettingsOverviewFragment.class, settingsOverviewFragmentProvider)
        .put(SettingsEditPersonalInfoDialog.class, settingsEditPersonalInfoDialogProvider)
        .put(SettingsEditPasswordDialog.class, settingsEditPasswordDialogProvider)
        .put(StrategiesFragment.class, strategiesFragmentProvider)
        .put(PostStrategiesGridFragment.class, postStrategiesGridFragmentProvider)
        .put(StoryStrategiesGridFragment.class, storyStrategiesGridFragmentProvider)
        .put(ReelStrategiesGridFragment.class, reelStrategiesGridFragmentProvider)
        .put(HashtagsTabsFragment.class, hashtagsTabsFragmentProvider)
        .put(PlansActivity.class, plansActivityProvider)
        .put(DisconnectDialog.class, disconnectDialogProvider)
        .put(AddTeamMemberDialog.class, addTeamMemberDialogProvider)
        .put(RensaLixDialog.class, rensaLixDialogProvider)
        .put(SettingsBrandsFragment.class, settingsBrandsFragmentProvider)
        .put(SettingsTeamFragment.class, settingsTeamFragmentProvider)
        .put(SettingsTeamDetailsDialogFragment.class, settingsTeamDetailsDialogFragmentProvider)
        .put(AddEmailAndPasswordDialog.class, addEmailAndPasswordDialogProvider)
        .put(ReplyListActivity.class, replyListActivityProvider)
        .put(ReplyFragment.class, replyFragmentProvider)
        .put(com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsFragment.class, commentsFragmentProvider)
        .put(com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsFragment.class, mentionsFragmentProvider)
        .put(ReplyActivity.class, replyActivityProvider)
        .put(ProductTagUpdateMediaService.class, productTagUpdateMediaServiceProvider)
        .put(ReelPlaceholderFragment.class, reelPlaceholderFragmentProvider)
        .put(ImageEditActivity.class, imageEditActivityProvider)
        .put(AccountsTagsActivity.class, accountsTagsActivityProvider)
        .put(ResultFragment.class, resultFragmentProvider)
        .put(NewsActivity.class, newsActivityProvider)
        .put(NotificationCentreActivity.class, notificationCentreActivityProvider)
        .put(SignInFragment.class, signInFragmentProvider)
        .put(SignUpFragment.class, signUpFragmentProvider)
        .put(RecoveryFragment.class, recoveryFragmentProvider).put(SetNewPassFragment.class, setNewPassFragmentProvider)
        .put(StripeIsUnpaidDialog.class, stripeIsUnpaidDialogProvider)
        .put(OnboardingActivity.class, onboardingActivityProvider)
        .put(OnboardingRoleFragment.class, onboardingRoleFragmentProvider)
        .put(OnboardingGoalFragment.class, onboardingGoalFragmentProvider)
        .put(OnboardingPersonalBrandNameFragment.class, onboardingPersonalBrandNameFragmentProvider)
        .put(OnboardingPersonalBrandIndustryFragment.class, onboardingPersonalBrandIndustryFragmentProvider)
        .put(UpgradeLinktreeDialog.class, upgradeLinktreeDialogProvider)
        .put(UpgradeDialog.class, upgradeDialogProvider)
        .put(AICreditsOfferDialog.class, aiCreditsOfferDialogProvider)
        .put(TopSheetDialog.class, topSheetDialogProvider)
        .put(UploadDialog.class, uploadDialogProvider)
        .put(InstaMigrationDialog.class, instaMigrationDialogProvider)

        .put(TokenDebugActivityHelper.class, tokenDebugActivityHelperProvider)
        .put(ReelAudioNameDialog.class, reelAudioNameDialogProvider)
        .put(WhoCanViewDialog.class, whoCanViewDialogProvider)
        .put(UploadService.class, uploadServiceProvider).put(ContainerService.class, containerServiceProvider)
        .put(YoutubeCategoriesDialog.class, youtubeCategoriesDialogProvider)
        .put(ConnectTikTokAccountActivity.class, connectTikTokAccountActivityProvider)
        .put(PinterestBoardsDialog.class, pinterestBoardsDialogProvider)
        .put(PinterestCreateBoardDialog.class, pinterestCreateBoardDialogProvider)
        .put(HashtagsCreateEditFragment.class, hashtagsCreateEditFragmentProvider)
        .put(HashtagCreateEditActivity.class, hashtagCreateEditActivityProvider)
        .put(RearrangeFragment.class, rearrangeFragmentProvider)

        .put(EllaRioActivity.class, ellaRioActivityProvider)
        .put(EllaRioFragment.class, ellaRioFragmentProvider)

        .put(YoutubeTagsDialog.class, youtubeTagsDialogProvider)
        .put(BaseHashtagListFragment.class, baseHashtagListFragmentProvider)
        .put(HashtagListSuggestedFragment.class, hashtagListSuggestedFragmentProvider)
        .put(HashtagListSavedFragment.class, hashtagListSavedFragmentProvider)
        .put(HashtagsSavedDashboardFragment.class, hashtagsSavedDashboardFragmentProvider)
        .put(HashtagListDashboardSuggestedFragment.class, hashtagListDashboardSuggestedFragmentProvider)
        .put(HashtagListSuggestedNonPostsFragment.class, hashtagListSuggestedNonPostsFragmentProvider)
        .put(HashtagListSavedNonPostFragment.class, hashtagListSavedNonPostFragmentProvider)
        .put(YoutubePlaylistsDialog.class, youtubePlaylistsDialogProvider)
        .put(ShareCatcherActivity.class, shareCatcherActivityProvider).put(ShareGridFragment.class, shareGridFragmentProvider)
        .put(CreateBrandDialog.class, createBrandDialogProvider)
        .put(BrandIndustriesDialog.class, brandIndustriesDialogProvider)
        .put(AddAltTextDialog.class, addAltTextDialogProvider)
        .put(ConnectSocialAccountsDialog.class, connectSocialAccountsDialogProvider)
        .put(ConnectLinkedinAccountDialog.class, connectLinkedinAccountDialogProvider)
        .put(BusinessAccountsDialog.class, businessAccountsDialogProvider)
        .put(FacebookAccountsDialog.class, facebookAccountsDialogProvider)
        .put(DialogEndFreeTrialFirstStep.class, dialogEndFreeTrialFirstStepProvider)
        .put(DialogEndFreeTrialSecondStep.class, dialogEndFreeTrialSecondStepProvider)
        .put(com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesDialog.class, strategyTemplatesViewModelProvider)
        .put(DropboxFilesActivity.class, dropboxFilesActivityProvider)
        .put(AIPostIdeasDialog.class, aiPostIdeasDialogProvider)
        .put(AIPostIdeasImageGeneratedDialog.class, aiPostIdeasImageGeneratedDialogProvider)
        .put(AIPostIdeasCaptionGeneratorDialog.class, aiPostIdeasCaptionGeneratorDialogProvider)
        .put(EditLinkDialog.class, editLinkDialogProvider)
        .put(LinktreeScheduleLinksDialog.class, linktreeScheduleLinksDialogProvider)
        .put(GoogleDriveFilesActivity.class, googleDriveFilesActivityProvider)
        .put(LocationsFragment.class, locationsFragmentProvider)
        .put(ImpulseOfferDialog.class, impulseOfferDialogProvider)
        .put(BlackFridayOfferDialog.class, blackFridayOfferDialogProvider)
        .put(MoveToMediaCollectionDialog.class, moveToMediaCollectionDialogProvider)
        .put(CalendarCreatePageFragment.class, calendarCreatePageFragmentProvider)
        .put(OnboardingBrandFragment.class, onboardingBrandFragmentProvider)
        .put(SelectLinktreeAccountDialog.class, selectLinktreeAccountDialogProvider)
        .put(TopSheetStrategyDialog.class, topSheetStrategyDialogProvider)
        .put(com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy.CreateStrategyCelebrationDialog.class, createStrategyCelebrationDialogProvider)
        .put(CustomUIActivity.class, customUIActivityProvider)
        .put(MediaSourceActivity.class, mediaSourceActivityProvider)
        .put(FreeContentActivity.class, freeContentActivityProvider)
        .put(com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsPhotosFragment.class, pexelsPhotosFragmentProvider)
        .put(com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsVideosFragment.class, pexelsVideosFragmentProvider)
        .put(com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayPhotosFragment.class, pixabayPhotosFragmentProvider)
        .put(com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayVideosFragment.class, pixabayVideosFragmentProvider)
        .put(DiscloseVideoContentDialog.class, discloseVideoContentDialogProvider)
        .put(StrategyPlaceholderDialog.class, strategyPlaceholderDialogProvider)
        // held back until StrategyPlaceholderDialog2 is in the build
        /*
        .put(com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog2.class, strategyPlaceholderDialog2Provider)
        */
        .put(ProductTagsActivity.class, productTagsActivityProvider)
        .put(ProductTagsPreviewFragment.class, productTagsPreviewFragmentProvider)
        .put(SearchProductTagsFragment.class, searchProductTagsFragmentProvider)
        .put(EvriNiaActivity.class, evriNiaActivityProvider)
        .put(FetchUserService.class, fetchUserServiceProvider)
        .put(CalendarActivity.class, calendarActivityProvider).put(MonthCalendarFragment.class, monthCalendarFragmentProvider)
        .put(WeekFragment.class, weekFragmentProvider)
        .put(ContainerWeeksCalendarFragment.class, containerWeeksCalendarFragmentProvider)
        .put(BottomPickerDialogFragment.class, bottomPickerDialogFragmentProvider)
        .put(AICaptionActivity.class, aiCaptionActivityProvider)
        .put(AICaptionAssistantDialog.class, aiCaptionAssistantDialogProvider)
        .put(CreatePageActivity.class, createPageActivityProvider)
        .build();
    // Nothing is bound by class name, so the injector's string-keyed map is empty.
    ImmutableMap stringKeyedFactories = ImmutableMap.of();
    // Combines both maps into the dispatching injector. Lookups go by the class of the object
    // being injected, so a screen whose class is absent from injectorFactories cannot be injected
    // through it.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedFactories);
  }

}
