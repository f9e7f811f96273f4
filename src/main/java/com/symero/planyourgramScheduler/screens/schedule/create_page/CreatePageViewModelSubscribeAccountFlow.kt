/*
 * Keeps the create-page view model in step with the stored user record. Each distinct emission of
 * the user, account, business and brand LiveData is turned into a flow and collected in
 * viewModelScope. A record with an active account id rewrites the view model's state first, then
 * its uiState, then pushes values to the live signals. The account and timezone change checks
 * compare against the previous state before it is replaced, and they decide whether to restart the
 * per-account job and whether to repost the container.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun CreatePageViewModel.subscribeAccountFlow() {
    viewModelScope.launch {
        // distinctUntilChanged drops emissions equal to the last one, so a repeated identical
        // record causes no rewrite.
        dataSource.getUserWithAccountWithBusinessWithBrandLiveData().distinctUntilChanged().asFlow().collect {
                userFromDb ->

            val userId = userFromDb?.user?.id
            // A record with no user or no active account id is skipped entirely, and state keeps
            // its last values.
            val userFromDbAccountId = userFromDb?.user?.activeAccountId ?: return@collect
            val account = userFromDb.accountWithBusinessAndBrand?.account
            val brand = userFromDb.accountWithBusinessAndBrand?.brand
            val business = userFromDb.accountWithBusinessAndBrand?.business
            // The team member must match both the active account and the current user id. A null
            // user id matches nothing and gives null.
            val accountTeamMember = userFromDb.accountWithBusinessAndBrand?.teamMembers?.firstOrNull {
                it.accountId == userFromDbAccountId && userId != null && it.id == userId
            }
            val canSchedule = MediaUtils.canManageContent(business, accountTeamMember)
            val isOwner = MediaUtils.isBusinessOwner(business,
                userFromDb.accountWithBusinessAndBrand?.teamMembers?.firstOrNull {
                    it.accountId == userFromDbAccountId && userId != null && it.id == userId
                }
            )

            // held back until the composer's owner and role signals have their observers:
            // tagsLive.i(isOwner)
            val planName = business?.subscriptionPlan
            // Read before the copy below, because afterwards both sides would hold the new value
            // and never differ. For example, a previous account of 5 and a new record with 7 give
            // true.
            val accountChanged = state.activeAccountId != userFromDbAccountId
            val tzChanged =
                brand?.brandTimezone != state.brandTimezone
            state = state.copy(
                accountPlatform = account?.platform ?: "",
                isEditor = canSchedule,
                activeAccountId = userFromDbAccountId,
                userId = userId ?: -1,
                accountUserName = account?.userName ?: "",
                userCanAutoPost = account?.canAutoPost ?: false,
                brand = brand,
                brandTimezone = brand?.brandTimezone,
                uploadVideosCountMonth = brand?.uploadedVideosCountMonth.orZero(),
                isNude = account?.isNude ?: false,
                loginOrigin = account?.loginOrigin,
                igScheduledDaily = brand?.igScheduledDaily.orZero(),
                memberCountAllowed = planName?.userCount.orZero(),
                subscriptionType = getSubscriptionType(planName),
                crosspostedContainersCount = brand?.crosspostCountMonth.orZero()
            )
            // Runs after state is replaced, so the crosspost check reads the fresh
            // crosspostedContainersCount.
            uiState.update { current ->
                current.copy(
                    privacyDisabled = canSchedule,
                    userCanAutoPost = account?.canAutoPost ?: false,
                    brandId = brand?.id,
                    businessId = business?.id ?: -1,
                    activeAccountUsername = account?.userName,
                    isNude = account?.isNude ?: false,
                    activeAccountType = account?.platform ?: "",
                    // No limit means the flag is always set
                    isCrosspostAllowed = state.crosspostLimit?.let {
                        // The comparison is strict, so a limit of 10 with 10 crossposted gives
                        // false.
                        it > state.crosspostedContainersCount
                    } ?: true
                )
            }

            // The editor signal (this slice's privacyOptionsLive; the List of that name is TikTok's privacy options).
            editorLive.value = state.isEditor
            tiktokCreatorLive.postValue(state.brandTimezone)
            if (accountChanged) {
                state.activeAccountId?.let { accountId ->
                    creatorInfoJob?.cancel()
                    // The previous job is cancelled first, so only one strategies subscription
                    // runs, for the newest account, on the IO dispatcher.
                    creatorInfoJob = viewModelScope.launch(Dispatchers.IO) {
                        subscribeStrategiesFlow(accountId)
                    }
                }
            }
            if (tzChanged) {
                // Posted only when the brand timezone differs from the one held before this
                // record.
                containerLive.postValue(state.updatedContainer)
            }
        }
    }
}
