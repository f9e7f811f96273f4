package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.getSubscriptionType
import com.symero.planyourgramScheduler.utils.canManageContent
import com.symero.planyourgramScheduler.utils.collectEach
import com.symero.planyourgramScheduler.utils.isBusinessOwner
import extensions.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun CreatePageViewModel.subscribeAccountFlow() {
    viewModelScope.launch {
        // distinctUntilChanged drops repeated equal values, so an unchanged row does not redo this
        // update.
        dataSource.userWithAccountWithBusinessWithBrandLiveData.distinctUntilChanged().asFlow().collectEach {
                userFromDb ->

            val userId = userFromDb?.user?.id
            // A user without an active account id stops this emission here, so state and uiState
            // keep their previous values.
            val userFromDbAccountId = userFromDb?.user?.activeAccountId ?: return@collectEach
            val account = userFromDb.accountWithBusinessAndBrand?.account
            val brand = userFromDb.accountWithBusinessAndBrand?.brand
            val business = userFromDb.accountWithBusinessAndBrand?.business
            // Only a team member of the active account matching the current user counts; a null
            // userId matches nobody.
            val accountTeamMember = userFromDb.accountWithBusinessAndBrand?.teamMembers?.firstOrNull {
                it.accountId == userFromDbAccountId && userId != null && it.id == userId
            }
            val canSchedule = business.canManageContent(accountTeamMember)
            val isOwner = business.isBusinessOwner(
                userFromDb.accountWithBusinessAndBrand?.teamMembers?.firstOrNull {
                    it.accountId == userFromDbAccountId && userId != null && it.id == userId
                }
            )

            tagsLive.i(isOwner)
            val planName = business?.subscriptionPlan
            // Compared against the previous state before state is replaced below, so it detects a
            // switch of active account.
            val accountChanged = state.activeAccountId != userFromDbAccountId
            val tzChanged =
                brand?.brandTimezone != state.brandTimezone
            state = state.copy(
                activeAccountType = account?.platform ?: "",
                newTimezoneMessage = canSchedule,
                activeAccountId = userFromDbAccountId,
                activeUserId = userId ?: -1,
                activeAccountUsername = account?.userName ?: "",
                isAppIdBusinessSetup = account?.canAutoPost ?: false,
                brammoAccount = brand,
                brandTimezone = brand?.brandTimezone,
                uploadsMonth = brand?.uploadedVideosCountMonth.orZero(),
                isNude = account?.isNude ?: false,
                activeAccountLoginOrigin = account?.loginOrigin,
                scheduledDaily = brand?.igScheduledDaily.orZero(),
                maxTeamSize = planName?.userCount.orZero(),
                subscriptionType = planName.getSubscriptionType(),
                crosspostCountMonth = brand?.crosspostCountMonth.orZero()
            )
            uiState.update { current ->
                current.copy(
                    privacyDisabled = canSchedule,
                    isAppIdBusinessSetup = account?.canAutoPost ?: false,
                    brandId = brand?.id,
                    businessId = business?.id ?: -1,
                    activeAccountUsername = account?.userName,
                    isNude = account?.isNude ?: false,
                    activeAccountType = account?.platform ?: "",
                    // No limit means the flag is always set
                    accountsS3DestroyErrorSnackBar = state.crosspostLimit?.let {
                        // For example, limit 30 and 30 crossposts this month gives false; 29 gives
                        // true.
                        it > state.crosspostCountMonth
                    } ?: true
                )
            }

            privacyOptionsLive.i(state.newTimezoneMessage)
            tiktokCreatorLive.i(state.brandTimezone)
            // Runs only on an account switch: the previous job is cancelled before the new one
            // starts, so strategies for an old account stop being collected.
            if (accountChanged) {
                state.activeAccountId?.let { accountId ->
                    creatorInfoJob?.cancel()
                    creatorInfoJob = viewModelScope.launch(Dispatchers.IO) {
                        subscribeStrategiesFlow(accountId)
                    }
                }
            }
            // The container is re-emitted only when the timezone actually differs from the
            // previous one.
            if (tzChanged) {
                containerLive.i(state.updatedContainer)
            }
        }
    }
}
