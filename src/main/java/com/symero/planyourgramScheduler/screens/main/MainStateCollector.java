/*
 * Collects flow values for MainViewModel and turns each emission into LiveData posts, background
 * jobs and a new UserViewState. The type fixed at construction picks the path. Type 0 treats each
 * value as a user, account, business and brand snapshot. Any other type treats each value as
 * subscription feature limits. Both paths copy the view model's current UI state with only their
 * own fields replaced, store it with setUiState and post it to selectedBrandLive, so the two kinds
 * of emission can arrive in any order without erasing each other's fields.
 */
package com.symero.planyourgramScheduler.screens.main;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.survey.SurveyUtils;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.model.user.AccountWithBusinessBrand;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandKt;
import com.symero.planyourgramScheduler.data.model.user.brand.NewIndustry;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.utils.MediaUtils;
import com.symero.planyourgramScheduler.utils.Role;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the raw FlowCollector, so the cast at the top of each branch fixes the value type; a
 * value of the wrong type throws ClassCastException.
 */
public final class MainStateCollector implements FlowCollector {
    public final MainViewModel viewModel;
    public final int type;

    public MainStateCollector(MainViewModel mainViewModel, int type) {
        this.type = type;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        MainViewModel mainViewModel = this.viewModel;
        // 0: a new user/account/brand snapshot; otherwise: the subscription feature limits
        switch (type) {
            case 0:
                // A null snapshot, or one without a user, skips all the work below and leaves the
                // UI state unchanged.
                UserWithAccountWithBusinessWithBrand userWithAccountWithBusinessWithBrand = (UserWithAccountWithBusinessWithBrand) value;
                if ((userWithAccountWithBusinessWithBrand != null ? userWithAccountWithBusinessWithBrand.getUser() : null) != null) {
                    // Every change test below compares against the state from before this
                    // emission. setUiState runs only near the end, so moving it earlier would hide
                    // every change.
                    User user = mainViewModel.getUiState().user;
                    if (!Intrinsics.areEqual(user != null ? user.getStatus() : null, userWithAccountWithBusinessWithBrand.getUser().getStatus())) {
                        Integer status = userWithAccountWithBusinessWithBrand.getUser().getStatus();
                        // Only status 1 counts as verified, and null or any other number posts
                        // false. The event also fires when the old state had no user and the new
                        // status is non-null.
                        boolean isVerified = status != null && status.intValue() == 1;
                        String email = userWithAccountWithBusinessWithBrand.getUser().getEmail();
                        ((MutableLiveData) mainViewModel.getDownloadEvent()).postValue(new VerificationStatusState(isVerified, email != null ? email : "", false));
                    }
                    if (!Intrinsics.areEqual(mainViewModel.getUiState().activeAccountId, userWithAccountWithBusinessWithBrand.getUser().getActiveAccountId())) {
                        MutableLiveData accountsLive = mainViewModel.getAccountsLive();
                        Integer activeAccountId = userWithAccountWithBusinessWithBrand.getUser().getActiveAccountId();
                        // A change to a null active account id is still posted, as -1.
                        accountsLive.postValue(new Integer(activeAccountId != null ? activeAccountId.intValue() : -1));
                    }
                    Integer newActiveAccountId = userWithAccountWithBusinessWithBrand.getUser().getActiveAccountId();
                    Account account = mainViewModel.getAccount();
                    // This is the same change test as above, but it also needs a non-null new id,
                    // so the account-switch work runs only when the switch is to a real account.
                    if (newActiveAccountId != null && !Intrinsics.areEqual(mainViewModel.getUiState().activeAccountId, userWithAccountWithBusinessWithBrand.getUser().getActiveAccountId())) {
                        MutableLiveData userLive = mainViewModel.getUserLive();
                        Integer userLiveAccountId = userWithAccountWithBusinessWithBrand.getUser().getActiveAccountId();
                        userLive.postValue(new Integer(userLiveAccountId != null ? userLiveAccountId.intValue() : -1));
                        AccountWithBusinessBrand accountWithBusinessAndBrand = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                        UserAccount platformAccount;
                        String platform = (accountWithBusinessAndBrand == null || (platformAccount = accountWithBusinessAndBrand.getAccount()) == null) ? null : platformAccount.getPlatform();
                        if (platform == null) {
                            platform = "";
                        }
                        // The flag is cleared before the event is posted, so later account
                        // switches do not post the tooltip event again while the flag stays false.
                        if (Intrinsics.areEqual(platform, "FB") && account.shouldShowFacebookHomeTooltip()) {
                            account.setFacebookHomeTooltipShouldBeShown(false);
                            ((MutableLiveData) mainViewModel.getNavigationEvent()).postValue(unit);
                        }
                        // The ids are unwrapped into locals before the launch because the lambda
                        // can capture only effectively final values.
                        int tokenAccountId = SurveyUtils.intOrZero(userWithAccountWithBusinessWithBrand.getUser().getActiveAccountId());
                        AccountWithBusinessBrand businessAccountData = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                        UserAccount businessAccount;
                        Integer accountBusinessId = (businessAccountData == null || (businessAccount = businessAccountData.getAccount()) == null) ? null : new Integer(businessAccount.getBusinessId());
                        int businessIdOrZero = SurveyUtils.intOrZero(accountBusinessId);
                        AccountWithBusinessBrand brandAccountData = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                        UserAccount brandAccount;
                        Integer brandId = (brandAccountData == null || (brandAccount = brandAccountData.getAccount()) == null) ? null : brandAccount.getBrandId();
                        Integer tokenBrandId = new Integer(SurveyUtils.intOrZero(brandId));
                        Integer tokenBusinessId = new Integer(businessIdOrZero);
                        // The job runs on the IO dispatcher in the view model scope, so collection
                        // does not wait for it and the job is cancelled with the view model.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, job) -> CheckTokenDebugKt.checkTokenDebug(mainViewModel, tokenAccountId, tokenBusinessId, tokenBrandId, (Continuation) job));
                    }
                    AccountWithBusinessBrand brandData = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                    Brand brand;
                    Integer brandIdValue = (brandData == null || (brand = brandData.getBrand()) == null) ? null : new Integer(brand.getId());
                    if (brandIdValue != null) {
                        Integer previousBrandId = mainViewModel.getUiState().brandId;
                        // A first brand, with no previous brand id, does not trigger clearEllaRio.
                        // Only a switch from one brand id to another does, for example 12 to 15.
                        if (previousBrandId != null) {
                            int id = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand().getBrand().getId();
                            if (previousBrandId.intValue() != id) {
                                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, job) -> ClearEllaRioKt.clearEllaRio(mainViewModel, (Continuation) job));
                            }
                        }
                    }
                    // This runs only on the transition from no active account id in the state to
                    // one in the snapshot.
                    if (userWithAccountWithBusinessWithBrand.getUser().getActiveAccountId() != null && mainViewModel.getUiState().activeAccountId == null) {
                        CheckIsEmailCorrectKt.checkIsEmailCorrect(mainViewModel);
                    }
                    AccountWithBusinessBrand publishedData = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                    UserAccount publishedAccount;
                    // publishedLive gets the account on every snapshot that has one, whether or
                    // not it changed.
                    if (publishedData != null && (publishedAccount = publishedData.getAccount()) != null) {
                        ((MutableLiveData) mainViewModel.getPublishedLive()).postValue(publishedAccount);
                    }
                    Integer userId = userWithAccountWithBusinessWithBrand.getUser().getId();
                    Integer currentActiveAccountId = userWithAccountWithBusinessWithBrand.getUser().getActiveAccountId();
                    AccountWithBusinessBrand activeAccountData = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                    UserAccount activeAccount = activeAccountData != null ? activeAccountData.getAccount() : null;
                    AccountWithBusinessBrand activeBrandData = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                    Brand activeBrand = activeBrandData != null ? activeBrandData.getBrand() : null;
                    Integer newBrandId = activeBrand != null ? new Integer(activeBrand.getId()) : null;
                    AccountWithBusinessBrand businessData = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                    UserBusiness business = businessData != null ? businessData.getBusiness() : null;
                    Integer businessId = business != null ? business.getId() : null;
                    String businessName = business != null ? business.getBusinessName() : null;
                    String businessNameOrEmpty = businessName == null ? "" : businessName;
                    // A business going from null to 42 only fetches the news and notification
                    // status. Going from 42 to 43 also clears the notification total and posts the
                    // pair of business and brand ids to promptLive. Going to a null business does
                    // nothing.
                    if (!Intrinsics.areEqual(businessId, mainViewModel.getUiState().businessId) && businessId != null) {
                        mainViewModel.fetchNewsAndNotificationsStatus(SurveyUtils.intOrZero(businessId));
                    }
                    Integer previousBusinessId;
                    if (businessId != null && (previousBusinessId = mainViewModel.getUiState().businessId) != null && !Intrinsics.areEqual(previousBusinessId, businessId)) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, job) -> CleanNotificationsTotalKt.cleanNotificationsTotal(mainViewModel, (Continuation) job));
                        ((MutableLiveData) mainViewModel.getPromptLive()).postValue(new Pair(businessId, newBrandId));
                    }
                    // business is non-null here because businessId was read from it. The share
                    // event needs no refresh in progress and the user to be the business's primary
                    // user.
                    if (!mainViewModel.isRefreshing() && businessId != null && Intrinsics.areEqual(userId, business.getPrimaryUserId())) {
                        ((MutableLiveData) mainViewModel.getShareLive()).postValue(new Integer(SurveyUtils.intOrZero(businessId)));
                    }
                    AccountWithBusinessBrand teamData = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                    List<TeamMember> teamMembers;
                    TeamMember teamMember = null;
                    // the current user's membership in the active account
                    if (teamData != null && (teamMembers = teamData.getTeamMembers()) != null) {
                        // The loop takes the first member whose account id equals the active
                        // account id and whose id equals the user id. If either id is null or
                        // nothing matches, teamMember stays null and the role helpers below
                        // receive null.
                        Iterator<TeamMember> it = teamMembers.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                TeamMember member = (TeamMember) next;
                                int accountId = member.getAccountId();
                                if (currentActiveAccountId != null && accountId == currentActiveAccountId.intValue() && userId != null && member.getId() == userId.intValue()) {
                                    teamMember = member;
                                    break;
                                }
                            } else {
                                teamMember = null;
                                break;
                            }
                        }
                    }
                    boolean canManageContent = MediaUtils.canManageContent(business, teamMember);
                    boolean isBusinessOwner = MediaUtils.isBusinessOwner(business, teamMember);
                    Role role = MediaUtils.getRole(business, teamMember);
                    boolean canEditBrand;
                    // Only OWNER and ADMIN can be shown the brand-settings confirmation below.
                    switch (role) {
                        case OWNER:
                        case ADMIN:
                            canEditBrand = true;
                            break;
                        default:
                            canEditBrand = false;
                            break;
                    }
                    Role memberRole = MediaUtils.getRole(business, teamMember);
                    SubscriptionPlan subscriptionPlan = business != null ? business.getSubscriptionPlan() : null;
                    AccountWithBusinessBrand currentBrandData = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                    Brand currentBrand = currentBrandData != null ? currentBrandData.getBrand() : null;
                    Integer currentBrandId = currentBrand != null ? new Integer(currentBrand.getId()) : null;
                    Integer lastBrandId;
                    // This runs when the snapshot has a brand that differs from the state's brand,
                    // including the first brand after none.
                    if (currentBrandId != null && ((lastBrandId = mainViewModel.getUiState().brandId) == null || lastBrandId.intValue() != userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand().getBrand().getId())) {
                        if (canEditBrand) {
                            Brand selectedBrand = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand().getBrand();
                            NewIndustry newIndustry = selectedBrand != null ? selectedBrand.getNewIndustry() : null;
                            Integer selectedBrandId = selectedBrand != null ? selectedBrand.getId() : null;
                            if (newIndustry == null && selectedBrandId != null) {
                                // For example, if the timestamp stored for this brand is 8 days
                                // old, 8 days is more than 7, so the pair of brand id and business
                                // id is posted and the current time is saved. At 3 days nothing is
                                // posted.
                                long currentTimeMillis = System.currentTimeMillis();
                                // ask to confirm the brand settings at most once a week
                                if (currentTimeMillis - mainViewModel.getAccount().getLastConfirmBrandSettingsShownTimestamp(selectedBrandId) > TimeUnit.DAYS.toMillis(7L)) {
                                    Integer brandBusinessId = SurveyUtils.intOrZero(selectedBrand.getBusinessId());
                                    ((MutableLiveData) mainViewModel.getRefreshEvent()).postValue(new Pair(selectedBrandId, brandBusinessId));
                                    // The time is saved only after the post, and it restarts the
                                    // 7-day window for this one brand.
                                    mainViewModel.getAccount().saveLastConfirmBrandSettingsShownTimestamp(selectedBrandId, currentTimeMillis);
                                }
                            }
                        }
                        ((MutableLiveData) mainViewModel.getPlanLive()).postValue(new Integer(userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand().getBrand().getId()));
                    }
                    ((MutableLiveData) mainViewModel.getResendEmailResult()).postValue(canManageContent);
                    ((MutableLiveData) mainViewModel.getSwitchAccountResult()).postValue(Boolean.valueOf(SubscriptionPlanKt.getSubscriptionType(subscriptionPlan).isFreeOrTrialForPlannSubscription()));
                    // The two posts above are sent on every snapshot, even when the values have
                    // not changed. A timezone change, including to or from null, is posted to
                    // reconnectPrompt, so null can be posted.
                    String brandTimezone = activeBrand != null ? activeBrand.getBrandTimezone() : null;
                    if (!Intrinsics.areEqual(mainViewModel.getUiState().brandTimezone, brandTimezone)) {
                        ((MutableLiveData) mainViewModel.getReconnectPrompt()).postValue(brandTimezone);
                    }
                    // Null brand counters count as 0 below. The post count adds the monthly posted
                    // and scheduled numbers, so 5 posted and null scheduled gives 5.
                    int uploadedMediaTotal = BrandKt.getUploadedMediaTotal(activeBrand);
                    Integer postedCountMonth = activeBrand != null ? activeBrand.getPostedCountMonth() : null;
                    Integer scheduledCount = activeBrand != null ? activeBrand.getScheduledCount() : null;
                    Integer uploadedVideosCountMonth = activeBrand != null ? activeBrand.getUploadedVideosCountMonth() : null;
                    String uuid = activeAccount != null ? activeAccount.getUuid() : null;
                    Integer platformRes = activeAccount != null ? activeAccount.getPlatformRes() : null;
                    String accountPlatform = activeAccount != null ? activeAccount.getPlatform() : null;
                    String userName = activeAccount != null ? activeAccount.getUserName() : null;
                    String avatar = activeAccount != null ? activeAccount.getAvatar() : null;
                    // the last argument is the mask of the fields kept from the current state
                    UserViewState userViewState = UserViewState.copy$default(mainViewModel.getUiState(), userId, userWithAccountWithBusinessWithBrand.getUser(), currentActiveAccountId, uuid == null ? "" : uuid, canManageContent, activeAccount != null && !activeAccount.isPersonal(), isBusinessOwner, uploadedMediaTotal, (postedCountMonth != null ? postedCountMonth : 0) + (scheduledCount != null ? scheduledCount : 0), uploadedVideosCountMonth != null ? uploadedVideosCountMonth : 0, businessId, businessNameOrEmpty, avatar, platformRes, memberRole, subscriptionPlan, accountPlatform == null ? "" : accountPlatform, userName == null ? "" : userName, newBrandId, brandTimezone, activeAccount != null ? Intrinsics.areEqual(activeAccount.isNude(), Boolean.TRUE) : false, null, null, null, 14680064);
                    // The copy above uses the mask 14680064, which has bits 21 to 23 set. Those
                    // bits match the three trailing nulls, so the feature limits stored by the
                    // other branch are kept, and every other field comes from this snapshot.
                    mainViewModel.setUiState(userViewState);
                    ((MutableLiveData) mainViewModel.getSelectedBrandLive()).postValue(userViewState);
                }
                // Unit is returned whether or not the snapshot was applied.
                return unit;
            default:
                FeatureData data = (FeatureData) value;
                UserViewState currentState = mainViewModel.getUiState();
                LimitationFeatureType limitationFeatureType = LimitationFeatureType.posts_scheduling_limit_monthly;
                // The posts and video limits use getLimitationIntValue, while the media limit uses
                // retrieveIntOrZeroOrNull.
                Integer postsLimit = GetLimitationValueKt.getLimitationIntValue(data.getMap(), limitationFeatureType);
                Integer videoUploadsLimit = GetLimitationValueKt.getLimitationIntValue(data.getMap(), LimitationFeatureType.video_uploads);
                Integer mediaUploadsLimit = GetLimitationValueKt.retrieveIntOrZeroOrNull(data.getMap(), LimitationFeatureType.media_uploads);
                // The mask 2097151 sets bits 0 to 20, so every field except the last three is
                // kept. Only the video, posts and media limits change, and the placeholder
                // arguments before them are ignored.
                UserViewState limitedState = UserViewState.copy$default(currentState, null, null, null, null, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, videoUploadsLimit, postsLimit, mediaUploadsLimit, 2097151);
                // The new state is stored and posted even when the limits equal the current ones.
                mainViewModel.setUiState(limitedState);
                ((MutableLiveData) mainViewModel.getSelectedBrandLive()).postValue(limitedState);
                return unit;
        }
    }
}
