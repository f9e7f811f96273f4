/*
 * Implements Account by routing each call to one of three preference stores passed to the
 * constructor. Login data, tokens, offer timestamps and container-id collections go to
 * clearablePreferences. The GraphQL token and its expiry go to encryptedPreferences. Counters and
 * the review, celebration, first-run and tooltip flags go to persistentPreferences. The class
 * keeps no values of its own, so each read returns whatever the chosen store holds. Choosing the
 * store for a new setting decides whether logOut reaches it.
 */
package com.symero.planyourgramScheduler.data.account;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferences;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AccountImpl implements Account {
    public static final int $stable = 8;
    /**
     * Store for counters and for the review, celebration, first-run, tooltip, auto-post and
     * what's-new flags. logOut in this class never calls into it.
     */
    private PersistentPreferences persistentPreferences;
    /**
     * Store for most session values. logOut calls its logOut second, after the encrypted store.
     */
    private ClearablePreferences clearablePreferences;
    /**
     * Only the GraphQL token and its expiry are routed here. logOut calls its logOut first.
     */
    private EncryptedPreferences encryptedPreferences;

    /**
     * The argument order is clearable, persistent, encrypted, and AccountModule passes them in
     * that order. The three types differ, so swapping them fails to compile instead of misrouting
     * data.
     */
    public AccountImpl(ClearablePreferences clearablePreferences, PersistentPreferences persistentPreferences, EncryptedPreferences encryptedPreferences) {
        Intrinsics.checkNotNullParameter(clearablePreferences, "clearablePreferences");
        Intrinsics.checkNotNullParameter(persistentPreferences, "persistentPreferences");
        Intrinsics.checkNotNullParameter(encryptedPreferences, "encryptedPreferences");
        this.clearablePreferences = clearablePreferences;
        this.persistentPreferences = persistentPreferences;
        this.encryptedPreferences = encryptedPreferences;
    }

    /**
     * Kept in the clearable store with the other tokens, not with the GraphQL token in the
     * encrypted store.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getAICaptionToken() {
        return this.clearablePreferences.getAICaptionToken();
    }

    /**
     * Lives in persistentPreferences, so logOut here leaves this counter as it is. The same holds
     * for getHashtagSetCreatedCount below.
     */
    @Override
    public int getFreeStockInvokedCount() {
        return this.persistentPreferences.getFreeStockInvokedCount();
    }

    @Override
    public int getHashtagSetCreatedCount() {
        return this.persistentPreferences.getHashtagSetCreatedCount();
    }

    /**
     * The celebration flags here and below use no-argument setters, so through Account they can
     * only be marked as shown, never reset.
     */
    @Override
    public boolean isCustomStrategyCelebrationDialogShown() {
        return this.persistentPreferences.isCustomStrategyCelebrationDialogShown();
    }

    @Override
    public void setCustomStrategyCelebrationDialogShown() {
        this.persistentPreferences.setCustomStrategyCelebrationDialogShown();
    }

    @Override
    public boolean isMultiplatformPostCelebrationDialogShown() {
        return this.persistentPreferences.isMultiplatformPostCelebrationDialogShown();
    }

    @Override
    public void setMultiplatformPostCelebrationDialogShown() {
        this.persistentPreferences.setMultiplatformPostCelebrationDialogShown();
    }

    /**
     * Every review value, including the scheduling count, app version, dismiss data, shown time
     * and reviewed flag, is read from and written to persistentPreferences, so logOut here does
     * not reset any of them.
     */
    @Override
    public int getReviewSchedulingCount() {
        return this.persistentPreferences.getReviewSchedulingCount();
    }

    @Override
    public long getReviewAppVersion() {
        return this.persistentPreferences.getReviewAppVersion();
    }

    /**
     * Account has no setter for this value, so it is written only inside persistentPreferences.
     * setReviewShownMillis calls a different store method.
     */
    @Override
    public long getReviewFirstDismissedMillis() {
        return this.persistentPreferences.getReviewFirstDismissedMillis();
    }

    @Override
    public int getReviewDismissedCounter() {
        return this.persistentPreferences.getReviewDismissedCounter();
    }

    /**
     * Both offer timestamps sit in the clearable store, unlike the review timestamps, which sit in
     * persistentPreferences.
     */
    @Override
    public long getLastImpulseOfferShownTimestamp() {
        return this.clearablePreferences.getLastImpulseOfferShownTimestamp();
    }

    @Override
    public long getBFOfferAvailableTimestamp() {
        return this.clearablePreferences.getBFOfferAvailableTimestamp();
    }

    @Override
    public void saveLastImpulseOfferShownTimestamp(long timestamp) {
        this.clearablePreferences.saveLastImpulseOfferShownTimestamp(timestamp);
    }

    @Override
    public void setBFOfferAvailableTimestamp(long time) {
        this.clearablePreferences.setBFOfferAvailableTimestamp(time);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getEmail() {
        return this.clearablePreferences.getEmail();
    }

    /**
     * setDontShowAIIdeasGeneratorModal takes no argument, so through Account this flag can only be
     * switched on.
     */
    @Override
    public boolean getDontShowAIIdeasGeneratorModal() {
        return this.clearablePreferences.getDontShowAIIdeasGeneratorModal();
    }

    /**
     * Add, remove and has each pass a single container id straight through. What happens with a
     * duplicate add or a missing id is decided by clearablePreferences.
     */
    @Override
    public void addContainerIdToCopyAndPostPendingSequence(int containerId) {
        this.clearablePreferences.addContainerIdToCopyAndPostPendingSequence(containerId);
    }

    @Override
    public void removeContainerIdFromCopyAndPostPendingSequence(int containerId) {
        this.clearablePreferences.removeContainerIdFromCopyAndPostPendingSequence(containerId);
    }

    @Override
    public boolean hasContainerIdInCopyAndPostPendingSequence(int containerId) {
        return this.clearablePreferences.hasContainerIdInCopyAndPostPendingSequence(containerId);
    }

    /**
     * Returns a primitive long, so for a container id never saved the result is whatever default
     * clearablePreferences gives.
     */
    @Override
    public long getLastConfirmBrandSettingsShownTimestamp(int containerId) {
        return this.clearablePreferences.getLastConfirmBrandSettingsShownTimestamp(containerId);
    }

    @Override
    public void saveLastConfirmBrandSettingsShownTimestamp(int containerId, long timeStamp) {
        this.clearablePreferences.saveLastConfirmBrandSettingsShownTimestamp(containerId, timeStamp);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getFirebaseToken() {
        return this.clearablePreferences.getFirebaseToken();
    }

    @Override
    public boolean isTimeFliesShown() {
        return this.clearablePreferences.isTimeFliesShown();
    }

    @Override
    public void setIsTimeFliesShown(boolean isTimeFliesShown) {
        this.clearablePreferences.setIsTimeFliesShown(isTimeFliesShown);
    }

    /**
     * The parameter is named accountId here but containerId in Account and in the setter below.
     * Either way the same int is forwarded as the key, and the boxed result may be null.
     */
    @Override
    public Long getIGPersonalPromptReconnectTimestampShown(int accountId) {
        return this.clearablePreferences.getIGPersonalPromptReconnectTimestampShown(accountId);
    }

    @Override
    public void setIGPersonalPromptReconnectTimestampShown(int containerId, long timeStamp) {
        this.clearablePreferences.setIGPersonalPromptReconnectTimestampShown(containerId, timeStamp);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getLastSelectedYoutubeCategoryId() {
        return this.clearablePreferences.getLastSelectedYoutubeCategoryId();
    }

    /**
     * Per-container ids for the image generator: has tests one id, add stores one, and clear drops
     * them all in one call.
     */
    @Override
    public boolean hasContainerIdLastSeenForPostIdeasImageGenerator(int containerId) {
        return this.clearablePreferences.hasContainerIdLastSeenForPostIdeasImageGenerator(containerId);
    }

    @Override
    public void addContainerIdLastSeenForPostIdeasImageGenerator(int containerId) {
        this.clearablePreferences.addContainerIdLastSeenForPostIdeasImageGenerator(containerId);
    }

    @Override
    public void clearContainerIdsLastSeenForPostIdeasImageGenerator() {
        this.clearablePreferences.clearContainerIdsLastSeenForPostIdeasImageGenerator();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getGraphQlToken() {
        return this.encryptedPreferences.getGraphQlToken();
    }

    /**
     * Read through getGraphQlTokenExpireDate, the counterpart of the setGraphQlTokenExpireDate
     * call used by setGraphQlTokenExpiresAt.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getGraphQlTokenExpiresAt() {
        return this.encryptedPreferences.getGraphQlTokenExpireDate();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getLinkedinAccessToken() {
        return this.clearablePreferences.getLinkedinAccessToken();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getLinkedinRefreshAccessToken() {
        return this.clearablePreferences.getLinkedinRefreshAccessToken();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getPassword() {
        return this.clearablePreferences.getPassword();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public String getToken() {
        return this.clearablePreferences.getToken();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public List<Integer> getSubscribedAccountIds() {
        return this.clearablePreferences.getSubscribedAccountIds();
    }

    /**
     * A null token throws before the store is touched. This contrasts with setGraphQlToken, which
     * ignores null.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setAICaptionToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.clearablePreferences.setAICaptionToken(token);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setFreeStockInvokedCount(int amount) {
        this.persistentPreferences.setFreeStockInvokedCount(amount);
    }

    /**
     * A null token is ignored rather than rejected, so the store keeps its previous token.
     * setToken instead throws on null.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setGraphQlToken(String token) {
        if (token != null) {
            this.encryptedPreferences.setGraphQlToken(token);
        }
    }

    /**
     * As with setGraphQlToken, a null expiry leaves the stored expiry unchanged.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setGraphQlTokenExpiresAt(String expire) {
        if (expire != null) {
            this.encryptedPreferences.setGraphQlTokenExpireDate(expire);
        }
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setHashtagSetCreatedCount(int amount) {
        this.persistentPreferences.setHashtagSetCreatedCount(amount);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setLinkedinAccessToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.clearablePreferences.setLinkedinAccessToken(token);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setLinkedinRefreshAccessToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.clearablePreferences.setLinkedinRefreshAccessToken(token);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setDontShowAIIdeasGeneratorModal() {
        this.clearablePreferences.setDontShowAIIdeasGeneratorModal();
    }

    /**
     * The flag is keyed by the platform string, so each platform has its own shown state.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean isAccountConnectedCelebrationDialogShown(String accountPlatform) {
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        return this.persistentPreferences.isAccountConnectedCelebrationDialogShown(accountPlatform);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setAccountConnectedCelebrationDialogShown(String accountPlatform) {
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        this.persistentPreferences.setAccountConnectedCelebrationDialogShown(accountPlatform);
    }

    /**
     * Both key parts are null-checked, and the store receives them as a pair.
     */
    @Override
    public boolean isScheduleCelebrationDialogShown(ContainerType containerType, String accountPlatform) {
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        return this.persistentPreferences.isScheduleCelebrationDialogShown(containerType, accountPlatform);
    }

    @Override
    public void setScheduleCelebrationDialogShown(ContainerType containerType, String accountPlatform) {
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        this.persistentPreferences.setScheduleCelebrationDialogShown(containerType, accountPlatform);
    }

    /**
     * The count is stored exactly as given. To increment it, a caller reads it with
     * getReviewSchedulingCount and writes back the new value.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setReviewSchedulingCount(int count) {
        this.persistentPreferences.setReviewSchedulingCount(count);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setReviewShownMillis(long currentTimeMillis) {
        this.persistentPreferences.setReviewShownMillis(currentTimeMillis);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setIsAppReviewed(boolean isReviewed) {
        this.persistentPreferences.setIsAppReviewed(isReviewed);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean isAppReviewed() {
        return this.persistentPreferences.isAppReviewed();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setReviewDismissedCounter(int counter) {
        this.persistentPreferences.setReviewDismissedCounter(counter);
    }

    @Override
    public String getSignInType() {
        return this.clearablePreferences.getSignInType();
    }

    /**
     * Both values are checked before the single store call, so a null in either one means neither
     * is written.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void saveLoginData(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.clearablePreferences.saveLoginData(email, password);
    }

    /**
     * The encrypted store is cleared first. If its logOut throws, clearablePreferences.logOut is
     * not reached. persistentPreferences is not called at all.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void logOut() {
        this.encryptedPreferences.logOut();
        this.clearablePreferences.logOut();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setReviewAppVersion(long packageVersion) {
        this.persistentPreferences.setReviewAppVersion(packageVersion);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setFacebookHomeTooltipShouldBeShown(boolean shouldShowToolTip) {
        this.persistentPreferences.setFacebookHomeTooltipShouldBeShown(shouldShowToolTip);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean shouldShowFacebookHomeTooltip() {
        return this.persistentPreferences.shouldShowFacebookHomeTooltip();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setSignInType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.clearablePreferences.setSignInType(type);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.clearablePreferences.setToken(token);
    }

    /**
     * A null list throws, and an empty list is forwarded as is.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setSubscribedAccountIds(List<Integer> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.clearablePreferences.setSubscribedAccountIds(ids);
    }

    /**
     * Removes one id through the store, while setSubscribedAccountIds sets the whole list.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void removeAccountId(int accountId) {
        this.clearablePreferences.removeAccountId(accountId);
    }

    /**
     * The strategy flag is stored in persistentPreferences, but the permission-upload flag further
     * down is stored in clearablePreferences.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setIsStrategyAddInvoked(boolean strategyAddInvoked) {
        this.persistentPreferences.setIsStrategyAddInvoked(strategyAddInvoked);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean isStrategyAddInvoked() {
        return this.persistentPreferences.isStrategyAddInvoked();
    }

    /**
     * Delegates to getPermissionUploadDialogViewed. The setter takes no argument, so through
     * Account this flag can only be set.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean isPermissionUploadDialogViewed() {
        return this.clearablePreferences.getPermissionUploadDialogViewed();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setPermissionUploadDialogViewed() {
        this.clearablePreferences.setPermissionUploadDialogViewed();
    }

    /**
     * isFirstRun and isNew are separate persistent flags, each with its own setter.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean isFirstRun() {
        return this.persistentPreferences.isFirstRun();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean isNew() {
        return this.persistentPreferences.isNew();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setIsFirstRun(boolean isFirstRun) {
        this.persistentPreferences.setIsFirstRun(isFirstRun);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setIsNew(boolean isNew) {
        this.persistentPreferences.setIsNew(isNew);
    }

    /**
     * Account names this argument postType. Here the same string is passed to the store as the
     * key.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean shouldShowPostDialog(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.clearablePreferences.shouldShowPostDialog(key);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setShouldShowPostDialog(String key, boolean shouldShowPostDialog) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.clearablePreferences.setShouldShowPostDialog(key, shouldShowPostDialog);
    }

    /**
     * Account declares no setter for this flag, so this class only reads it.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean shouldShowOfflineMode() {
        return this.clearablePreferences.shouldShowOfflineMode();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setShouldShowAutoPost(boolean shouldShow) {
        this.persistentPreferences.setShouldShowAutoPost(shouldShow);
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean shouldShowAutoPost() {
        return this.persistentPreferences.shouldShowAutoPost();
    }

    /**
     * Takes no argument, so through Account the what's-new flag can only be marked as shown.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setWhatsNewShown() {
        this.persistentPreferences.setWhatsNewShown();
    }

    @Override // com.symero.planyourgramScheduler.data.account.Account
    public boolean shouldShowWhatsNew() {
        return this.persistentPreferences.shouldShowWhatsNew();
    }

    /**
     * A null token throws. The value is written to the same clearable store that getFirebaseToken
     * reads.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void saveFirebaseToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.clearablePreferences.saveFirebaseToken(token);
    }

    /**
     * Stored as a String id in the clearable store, next to the other session values.
     */
    @Override // com.symero.planyourgramScheduler.data.account.Account
    public void setLastSelectedYoutubeCategoryId(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.clearablePreferences.setLastSelectedYoutubeCategoryId(category);
    }
}
