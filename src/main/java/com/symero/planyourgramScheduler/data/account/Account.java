/*
 * Declares per-user settings and session data behind one interface: login email and password,
 * sign-in type, several tokens, subscribed account ids, one-time dialog and tooltip flags,
 * app-review counters, offer timestamps and sets of container ids. Most values come as a getter
 * and setter pair. Some flags have only a no-argument setter, so through this interface they can
 * only be switched on. Several flags take a key, such as a platform string, a post type or a
 * container id, and each key is tracked separately.
 */
package com.symero.planyourgramScheduler.data.account;

import com.symero.planyourgramScheduler.data.model.ContainerType;

import java.util.List;

public interface Account {
    String getAICaptionToken();

    String getEmail();

    String getFirebaseToken();

    String getGraphQlToken();

    /**
     * The expiry is a String, so parsing it or comparing it with the current time is left to
     * callers.
     */
    String getGraphQlTokenExpiresAt();

    String getLastSelectedYoutubeCategoryId();

    String getLinkedinAccessToken();

    String getLinkedinRefreshAccessToken();

    String getPassword();

    String getSignInType();

    List<Integer> getSubscribedAccountIds();

    String getToken();

    int getReviewSchedulingCount();

    long getReviewAppVersion();

    long getReviewFirstDismissedMillis();

    int getReviewDismissedCounter();

    void setBFOfferAvailableTimestamp(long time);

    void setFreeStockInvokedCount(int amount);

    void setGraphQlToken(String token);

    void setGraphQlTokenExpiresAt(String expire);

    void setHashtagSetCreatedCount(int amount);

    void setLinkedinAccessToken(String token);

    void setLinkedinRefreshAccessToken(String token);

    void setShouldShowAutoPost(boolean shouldShow);

    boolean shouldShowAutoPost();

    void setWhatsNewShown();

    boolean shouldShowWhatsNew();

    void logOut();

    void setSignInType(String signInType);

    void saveLoginData(String email, String password);

    void setToken(String token);

    void setSubscribedAccountIds(List<Integer> idAccounts);

    boolean isFirstRun();

    void setIsFirstRun(boolean isFirstRun);

    /**
     * Keyed by a post type string, so each post type has its own flag.
     */
    boolean shouldShowPostDialog(String postType);

    void setShouldShowPostDialog(String postType, boolean shouldShowPostDialog);

    /**
     * No setter is declared for this flag, so its value can come only from the implementing store.
     */
    boolean shouldShowOfflineMode();

    void removeAccountId(int accountId);

    void setIsStrategyAddInvoked(boolean strategyAddInvoked);

    boolean isStrategyAddInvoked();

    boolean isPermissionUploadDialogViewed();

    void setPermissionUploadDialogViewed();

    void setAICaptionToken(String token);

    int getFreeStockInvokedCount();

    int getHashtagSetCreatedCount();

    boolean isAccountConnectedCelebrationDialogShown(String accountPlatform);

    void setAccountConnectedCelebrationDialogShown(String accountPlatform);

    /**
     * Keyed by a container type and platform pair, so each combination is tracked separately.
     */
    boolean isScheduleCelebrationDialogShown(ContainerType containerType, String accountPlatform);

    void setScheduleCelebrationDialogShown(ContainerType containerType, String accountPlatform);
    boolean isMultiplatformPostCelebrationDialogShown();

    void setMultiplatformPostCelebrationDialogShown();
    boolean isCustomStrategyCelebrationDialogShown();

    void setCustomStrategyCelebrationDialogShown();

    void setReviewSchedulingCount(int reviewSchedulingCount);

    void setReviewShownMillis(long reviewShownMillis);

    void setIsAppReviewed(boolean isAppReviewed);

    boolean isAppReviewed();

    void setReviewDismissedCounter(int counter);

    void setReviewAppVersion(long version);

    void setFacebookHomeTooltipShouldBeShown(boolean shouldShowToolTip);

    boolean shouldShowFacebookHomeTooltip();
    long getLastImpulseOfferShownTimestamp();

    long getBFOfferAvailableTimestamp();

    void saveLastImpulseOfferShownTimestamp(long timestamp);
    boolean getDontShowAIIdeasGeneratorModal();

    void setDontShowAIIdeasGeneratorModal();
    /**
     * This method and the next two manage one collection of container ids, each call taking a
     * single int id.
     */
    boolean hasContainerIdInCopyAndPostPendingSequence(int containerId);

    void removeContainerIdFromCopyAndPostPendingSequence(int containerId);

    void addContainerIdToCopyAndPostPendingSequence(int containerId);

    boolean isNew();

    void setIsNew(boolean isNew);

    void saveLastConfirmBrandSettingsShownTimestamp(int containerId, long timeStamp);

    long getLastConfirmBrandSettingsShownTimestamp(int containerId);

    void saveFirebaseToken(String token);

    void setIsTimeFliesShown(boolean isTimeFliesShown);

    boolean isTimeFliesShown();

    /**
     * The boxed Long return type lets this return null, unlike the primitive long of
     * getLastConfirmBrandSettingsShownTimestamp.
     */
    Long getIGPersonalPromptReconnectTimestampShown(int containerId);

    void setIGPersonalPromptReconnectTimestampShown(int containerId, long timeStamp);

    void setLastSelectedYoutubeCategoryId(String categoryId);

    boolean hasContainerIdLastSeenForPostIdeasImageGenerator(int containerId);

    void addContainerIdLastSeenForPostIdeasImageGenerator(int containerId);

    /**
     * Empties the whole collection in one call, while add and has work on one id at a time.
     */
    void clearContainerIdsLastSeenForPostIdeasImageGenerator();
}
