/*
 * Handles each emitted list of businesses with accounts by finding the business whose primary user
 * is userId and writing its id, free-plan flag and data into the view model's state. If that
 * business has a subscription plan, it counts distinct brands and members and looks for a paid
 * account. When the plan's limits hold and no paid account sits on a free plan, it launches the
 * view model's checkIfNeedDisconnectAccounts coroutine. Otherwise it chooses brand or member mode
 * and a selection limit, then pushes plan details into uiStateFlow. It finishes by rebuilding the
 * visible list through updateFilteredItems.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import app.survey.SurveyUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActiveAccountsCollector implements FlowCollector {
    /**
     * View model whose state field and uiStateFlow this collector overwrites on each emission;
     * both are shared with DisconnectAccountsViewModelImpl's own methods.
     */
    public final DisconnectAccountsViewModelImpl viewModel;
    /**
     * Compared against each business's primary user id to pick the one business this collector
     * acts on.
     */
    public final int userId;

    public ActiveAccountsCollector(
            DisconnectAccountsViewModelImpl disconnectAccountsViewModel,
            int userId
    ) {
        this.viewModel = disconnectAccountsViewModel;
        this.userId = userId;
    }

    @Override
    public final Object emit(final Object obj, final Continuation continuation) {
        // the business whose primary user is the current user
        BusinessesWithAccounts businessesWithAccounts = null;
        // The emitted value is cast to a list of BusinessesWithAccounts, and the first entry whose
        // primary user id equals userId wins. Entries without a UserBusiness, or without a primary
        // user id, are skipped.
        Iterator iterator = ((List) obj).iterator();
        while (iterator.hasNext()) {
            BusinessesWithAccounts candidate = (BusinessesWithAccounts) iterator.next();
            UserBusiness business = candidate.getBusiness();
            Integer primaryUserId = business != null ? business.getPrimaryUserId() : null;
            if (primaryUserId != null && primaryUserId.intValue() == userId) {
                businessesWithAccounts = candidate;
                break;
            }
        }

        SubscriptionPlan subscriptionPlan = null;
        // With no matching business, a null plan is passed here, so the free-plan flag below
        // depends on what getSubscriptionType returns for null.
        SubscriptionType subscriptionType =
                SubscriptionPlanKt.getSubscriptionType(
                        businessesWithAccounts != null && businessesWithAccounts.getBusiness() != null ?
                                businessesWithAccounts.getBusiness().getSubscriptionPlan() :
                                subscriptionPlan
                );

        // Mask 829 (0x200|0x100|0x20|0x10|8|4|1) keeps every field except businessId, isPlannFree
        // and businessesWithAccounts, which are replaced. The id, or null when nothing matched, is
        // passed through SurveyUtils.intOrZero.
        viewModel.state = ViewModelState.copy$default(
                viewModel.state, 0, SurveyUtils.intOrZero(
                        businessesWithAccounts != null && businessesWithAccounts.getBusiness() != null ?
                                businessesWithAccounts.getBusiness().getId() : null
                ), null, null,
                null, subscriptionType == SubscriptionType.plann_free, businessesWithAccounts,
                0, 829
        );

        subscriptionPlan =
                businessesWithAccounts != null && businessesWithAccounts.getBusiness() != null ?
                        businessesWithAccounts.getBusiness().getSubscriptionPlan() : subscriptionPlan;

        // If no business matched, or the matched one has no plan, the emission ends here after
        // only the state update above.
        if (
                subscriptionPlan != null
        ) {

            // Brand count is the size of the brand list; a missing list is passed to intOrZero as
            // null instead of a size.
            int brandCount =
                    SurveyUtils.intOrZero(
                            businessesWithAccounts.getBrands() != null ?
                                    Integer.valueOf(
                                            businessesWithAccounts.getBrands().size()
                                    ) : null
                    );

            // team members counted once per id
            List<TeamMember> teamMembers = businessesWithAccounts.getTeamMembers();
            // Member count ignores repeated ids, so team member ids [4, 9, 4] count as 2. The
            // count stays null when there is no member list at all.
            Integer size;
            if (teamMembers != null) {
                HashSet seenIds = new HashSet<>();
                ArrayList<TeamMember> distinctMembers = new ArrayList<>();
                for (TeamMember member : teamMembers) {
                    if (seenIds.add(member.getId())) {
                        distinctMembers.add(member);
                    }
                }
                size = distinctMembers.size();
            } else {
                size = null;
            }

            int memberCount =
                    SurveyUtils.intOrZero(
                            size
                    );

            // The first account whose isPaidAccount is true; one such account is enough for the
            // check below.
            UserAccount paidAccount = null;
            List<UserAccount> userAccounts = businessesWithAccounts.getAccounts();
            if (userAccounts != null) {
                for (UserAccount userAccount : userAccounts) {
                    if (userAccount.isPaidAccount()) {
                        paidAccount = userAccount;
                        break;
                    }
                }
            }

            // True only when a paid account exists while this business's plan maps to plann_free.
            boolean hasPaidAccountOnFreePlan =
                    paidAccount != null
                            && SubscriptionPlanKt.getSubscriptionType(
                            subscriptionPlan
                    ) == SubscriptionType.plann_free;

            // If the plan is not exceeded and no paid account is on a free plan, the view model's
            // coroutine runs on Main and the mode in state is left untouched. Otherwise the dialog
            // must limit the user's selection.
            if (
                    !subscriptionPlan.hasExcessiveAccountsOrMembers(
                            brandCount, memberCount
                    ) && !hasPaidAccountOnFreePlan
            ) {
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        new DisconnectAccountsViewModelImpl$checkIfNeedDisconnectAccounts$2(
                                viewModel, null
                        )
                );

            } else {
                Integer accountCount = subscriptionPlan.getAccountCount();

                DisconnectState disconnectState;
                // Brands are tested first, so when both brands and members exceed the plan the
                // dialog asks about brands; a null plan count counts as a limit of 1. Example:
                // accountCount 3 with 5 brands gives BRANDS; accountCount 3, 2 brands, userCount 2
                // and 4 members gives MEMBERS. If neither count is over, as when only the
                // paid-account rule led here, BRANDS is chosen.
                if (brandCount > (accountCount != null ? accountCount.intValue() : 1)) {
                    disconnectState = DisconnectState.BRANDS;
                } else {
                    Integer userCount = subscriptionPlan.getUserCount();
                    disconnectState =
                            memberCount > (userCount != null ? userCount.intValue() : 1) ?
                                    DisconnectState.MEMBERS :
                                    DisconnectState.BRANDS;
                }

                // The limit matching the chosen mode, again 1 when the plan's count is null;
                // toggleCheckedId and updateFilteredItems later read it from state.
                int allowedItemsCount =
                        !disconnectState.isBrands() ?
                                (subscriptionPlan.getUserCount() != null ? subscriptionPlan.getUserCount().intValue() : 1) :
                                (subscriptionPlan.getAccountCount() != null ? subscriptionPlan.getAccountCount().intValue() : 1);

                MutableStateFlow stateFlow;
                Object obj2;
                // Compare-and-set retry loop: the current UI value is reread and the copy rebuilt
                // until no other writer changed the flow between the read and the write.
                do {
                    stateFlow = viewModel.uiStateFlow;
                    obj2 = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(
                        obj2, DisconnectAccountsUiState.copy$default(
                                (DisconnectAccountsUiState) obj2, false, disconnectState,
                                allowedItemsCount, SubscriptionPlanKt.getPlanName(subscriptionPlan),
                                GetSubscriptionCategoryKt.getSubscriptionCategory(
                                        SubscriptionPlanKt.getSubscriptionType(subscriptionPlan)
                                ), null, false, 0x61
                        )
                ));

                // Mask 495 keeps everything except disconnectState and allowedItemsCount. It must
                // run before updateFilteredItems, which reads both fields.
                viewModel.state = ViewModelState.copy$default(
                        viewModel.state, 0, 0, null,
                        null, disconnectState, false, null,
                        allowedItemsCount, 495
                );

                // the current user always stays among the checked members
                if (disconnectState.isMembers()) {
                    // Read after the write above so that copy is not lost; mask 1015 replaces only
                    // checkedMembersIds.
                    ViewModelState currentState = viewModel.state;
                    viewModel.state = ViewModelState.copy$default(
                            currentState, 0, 0, null,
                            SetsKt.plus(currentState.checkedMembersIds, currentState.userId), null, false, null,
                            0, 1015
                    );
                }

                // Runs last, so the item list and apply-button flag reflect the final mode, limit
                // and checked sets.
                viewModel.updateFilteredItems();
            }
        }
        // Returns Unit directly, since nothing in this method suspends; the launched coroutine
        // runs on its own.
        return Unit.INSTANCE;
    }


}
