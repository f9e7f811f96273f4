/*
 * Decides, for one workspace, whether its subscription's seats are all taken by its team and posts
 * the matching event. It finds the workspace by business id in the view model's state, counts its
 * distinct members and branches on the subscription's category. A limit or upgrade event goes to
 * limitEvents; otherwise the business id goes to messageEvents.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list

import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.ExtraMembers
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.LinktreeSubscriptionLimitType
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.PlannSubscriptionLimitType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import extensions.intOrZero

internal fun checkHasLimitTypeBody(viewModel: SettingsTeamViewModelImpl, businessId: Int) {

    // If no workspace matches, accounts is null, so the member count becomes 0 and the
    // subscription is null.
    val accounts = (viewModel.state.workspaces as List<BusinessesWithAccounts>).find { it.business?.id == businessId }
    // Each team member is counted once
    val teamMembers = accounts?.teamMembers?.distinctBy { it.id }
    val teamMembersCount = teamMembers?.size ?: 0
    val business = accounts?.business

    val subscription = business?.subscriptionPlan
    val type = getSubscriptionType(subscription)

    // Categories other than the two handled here post no event at all.
    when(getSubscriptionCategory(getSubscriptionType(subscription))) {
        SubscriptionCategory.plann_default -> {
            // These are the seats included in the plan; the branches below are tried in order and
            // the first true one wins.
            val subsIncludeUsers = subscription?.userCount.intOrZero()
            when {
                // Example: with 5 included seats and 5 members, seats at or above the grow-tier
                // limit give ExtraMembers; otherwise seats at or above the build-tier limit
                // suggest grow; otherwise build is suggested. With 6 seats and 5 members every
                // check fails, and the business id goes to messageEvents.
                subsIncludeUsers >= viewModel.getUsersLimit(SubscriptionType.plann_grow)
                        && subsIncludeUsers <= teamMembersCount -> {
                    viewModel.limitEvents.postValue(
                        ExtraMembers(
                            subsIncludeUsers,
                            SubscriptionCategory.plann_default
                        )
                    )
                }

                subsIncludeUsers >= viewModel.getUsersLimit(SubscriptionType.plann_build)
                        && subsIncludeUsers <= teamMembersCount -> {
                    viewModel.limitEvents.postValue(
                        PlannSubscriptionLimitType(
                            businessId,
                            SubscriptionType.plann_grow,
                            viewModel.getUsersLimit(SubscriptionType.plann_build)
                        )
                    )
                }

                subsIncludeUsers <= teamMembersCount -> {
                    viewModel.limitEvents.postValue(
                        PlannSubscriptionLimitType(
                            businessId,
                            SubscriptionType.plann_build,
                            viewModel.getUsersLimit(SubscriptionType.plann_power_user)
                        )
                    )
                }

                else -> viewModel.messageEvents.postValue(businessId)
            }
        }

        // A premium plan posts a message whatever its seat count. Any other linktree plan whose
        // seats are all taken gets a suggestion to move to premium, carrying the current plan's
        // user limit.
        SubscriptionCategory.linktree -> {
            when {
                type == SubscriptionType.linktree_premium -> viewModel.messageEvents.postValue(businessId)

                subscription?.userCount.intOrZero() <= teamMembersCount -> {
                    viewModel.limitEvents.postValue(
                        LinktreeSubscriptionLimitType(
                            businessId,
                            SubscriptionType.linktree_premium,
                            viewModel.getUsersLimit(type)
                        )
                    )
                }

                else -> viewModel.messageEvents.postValue(businessId)
            }
        }
    }
}
