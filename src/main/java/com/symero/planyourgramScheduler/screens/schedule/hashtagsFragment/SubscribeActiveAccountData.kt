/*
 * Keeps state in step with the local user's active account. Each emission of the combined live
 * data rebuilds state with the account id, content-management permission, isNude flag and
 * subscription type. Emissions without a user are ignored.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero
import kotlinx.coroutines.flow.collectLatest

suspend fun HashtagsFragmentViewModel.subscribeActiveAccountData() {
   dataSource.getUserWithAccountWithBusinessWithBrandLiveData()
        .asFlow().collectLatest { data ->
            data?.user?.let { user ->

                val accountId = user.activeAccountId.intOrZero()
                // Matches both the active account and the user id; with no match, canManageContent
                // gets null.
                val selectedTeamMember = data.accountWithBusinessAndBrand?.teamMembers
                    ?.firstOrNull { it.accountId == accountId && it.id == user.id }
                state = ViewModelState.`copy$default`(state,
                    accountId,
                    MediaUtils.canManageContent(data.accountWithBusinessAndBrand?.business, selectedTeamMember),
                    data.accountWithBusinessAndBrand?.account?.isNude ?: false,
                    0,
                    SubscriptionPlanKt.getSubscriptionType(data.accountWithBusinessAndBrand?.business?.subscriptionPlan),
                    null, 40
                )
            }
        }
}
