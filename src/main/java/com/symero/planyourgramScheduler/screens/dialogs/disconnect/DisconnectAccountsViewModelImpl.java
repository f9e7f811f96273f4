/*
 * View model for the disconnect dialog, keeping an internal ViewModelState and exposing a UI state
 * flow and an effect flow. The constructor sets a placeholder state and starts a coroutine that
 * subscribes to active account data, which ActiveAccountsCollector fills in. Each UI action is
 * handled in its own coroutine through handleEvent. toggleCheckedId adds or removes a checked id
 * while enforcing the selection limit held in state. updateFilteredItems turns the current state
 * into the list the dialog shows, filtered by the search query, plus the apply-button flag. Both
 * flows are updated with compare-and-set loops.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

import kotlin.jvm.functions.Function0;

import disconnect.DisconnectBrandItem;
import disconnect.DisconnectMemberItem;

import app.survey.SurveyUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectAccountsViewModelImpl extends DisconnectViewModel {

    public final DataSource repository;

    /**
     * Backs getUiState; in the code here it is written only through compareAndSet retry loops, in
     * updateFilteredItems and in ActiveAccountsCollector.
     */
    public final MutableStateFlow<DisconnectAccountsUiState> uiStateFlow;

    /**
     * One-off effects returned by getEffects as a read-only SharedFlow.
     */
    public final MutableSharedFlow<DisconnectEffect> eventFlow;

    /**
     * Internal selection state, replaced with whole ViewModelState copies rather than changed in
     * place; updateFilteredItems turns it into uiStateFlow.
     */
    public ViewModelState state;

    /**
     * Returns a new set with id toggled, never changing the passed set. Example with a limit of 2:
     * {4, 7} and id 7 give {4}, while {4, 7} and id 9 call onLimitReached and give {4, 7} back.
     */
    public final Set toggleCheckedId(
            Set set, int id,
            Function0 onLimitReached
    ) {
        // Removal is always allowed, even when the set already holds more ids than the limit.
        if (
                set.contains(id)
        ) {
            return
                    SetsKt.minus(
                            set, id
                    );
        }
        // The >= test refuses an addition once the set has reached allowedItemsCount; with the
        // initial limit of 0 every addition is refused.
        if (
                set.size() >= state.allowedItemsCount
        ) {
            onLimitReached.invoke();
            return set;
        }
        return
                SetsKt.plus(
                        set, id
                );
    }

    @Override
    public void onAction(DisconnectAction event) {
        // A null action is rejected before any coroutine is launched.
        Intrinsics.checkNotNullParameter(event, "event");
        // Each action gets its own coroutine on Main in the view model scope, so any unfinished
        // handling is cancelled together with the view model.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new DisconnectAccountsViewModelImpl$handleEvent$1(
                        event, this, null
                )
        );
    }

    @Override
    public SharedFlow<DisconnectEffect> getEffects() {
        return eventFlow;
    }

    @Override
    public StateFlow<DisconnectAccountsUiState> getUiState() {
        return uiStateFlow;
    }


    public DisconnectAccountsViewModelImpl(
            DataSource dataSource
    ) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "repository");
        repository = dataSource;

        // Placeholder values until active account data arrives: user and business ids are -1, no
        // business is loaded, the plan is "free" and the limit is 0.
        state = new ViewModelState(
                -1, -1, EmptySet.INSTANCE,
                EmptySet.INSTANCE, DisconnectState.BRANDS, "free", true, null,
                "", 0
        );
        // Subscribes to active account data; the collector for it rewrites state and uiStateFlow.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new DisconnectAccountsViewModelImpl$subscribeActiveAccountData$1(
                        this, null
                )
        );

        // Starts with an empty item list, which updateFilteredItems fills from state.
        uiStateFlow = StateFlowKt.MutableStateFlow(new DisconnectAccountsUiState(
                false, null, 0, "free",
                SubscriptionCategory.plann_default, EmptyList.INSTANCE, false
        ));
        // Replays the last effect to a new collector; with no extra buffer, an emitter suspends
        // while a subscriber has not yet taken the replayed value.
        eventFlow = SharedFlowKt.MutableSharedFlow(
                1, 0, BufferOverflow.SUSPEND
        );
    }


    /**
     * Recomputes the item list and apply flag from state on every pass of the loop, so a lost
     * compareAndSet race never writes items built for an older UI value.
     */
    public final void updateFilteredItems() {
        Object currentValue;
        MutableStateFlow stateFlow;
        DisconnectAccountsUiState uiState;
        boolean isApplyButtonActive;
        List filteredItems;
        do {
            stateFlow = uiStateFlow;
            currentValue = stateFlow.getValue();
            uiState = (DisconnectAccountsUiState) currentValue;

            // ordinal 0 lists brands, ordinal 1 lists team members
            switch (state.disconnectState.ordinal()) {
                case 0:
                    // Apply is active only with 1 to allowedItemsCount checked brands; with a
                    // limit of 2, either 0 or 3 checked brands turns it off.
                    isApplyButtonActive =
                            state.checkedBrandIds.size() <= state.allowedItemsCount &&
                                    !state.checkedBrandIds.isEmpty();
                    break;

                case 1:
                    // Same rule for members, counted on checkedMembersIds.
                    isApplyButtonActive =
                            state.checkedMembersIds.size() <= state.allowedItemsCount &&
                                    !state.checkedMembersIds.isEmpty();
                    break;

                default:
                    // Any other ordinal fails here instead of leaving the flag unset.
                    throw new NoWhenBranchMatchedException();
            }

            BusinessesWithAccounts businessesWithAccounts = state.businessesWithAccounts;

            int ordinal = state.disconnectState.ordinal();

            String searchQuery = state.searchQuery;
            // Brand mode: one item per brand row, built in source order.
            if (ordinal == 0) {
                List<BrandWithRoles> brands =
                        businessesWithAccounts != null ? businessesWithAccounts.getBrands() : null;

                if (brands != null) {
                    ArrayList<DisconnectBrandItem> items =
                            new ArrayList<DisconnectBrandItem>(
                                    CollectionsKt.collectionSizeOrDefault(
                                            brands, 10
                                    )
                            );
                    for (BrandWithRoles brandWithRoles : brands) {

                        // A row without a Brand object still gets an item, with the id intOrZero
                        // makes from null and an empty name.
                        int brandId = SurveyUtils.intOrZero(
                                brandWithRoles.getBrand() != null ?
                                        Integer.valueOf(
                                                brandWithRoles.getBrand().getId()
                                        ) : null
                        );

                        String name =
                                brandWithRoles.getBrand() != null ?
                                        brandWithRoles.getBrand().getName() : null;

                        if (name == null) {
                            name = "";
                        }

                        Brand brand = brandWithRoles.getBrand();
                        Integer valueOf =
                                SurveyUtils.intOrZero(
                                        brand != null ? Integer.valueOf(brand.getId()) : null
                                );

                        // Checked state comes from looking up the brand id in checkedBrandIds.
                        boolean isChecked = state.checkedBrandIds.contains(valueOf);

                        items.add(
                                new DisconnectBrandItem(
                                        brandId, name, isChecked
                                )
                        );
                    }

                    ArrayList<DisconnectBrandItem> filtered = new ArrayList<>();

                    for (DisconnectBrandItem disconnectBrandItem : items) {
                        // Case-insensitive substring match on the name; an empty query keeps every
                        // item.
                        if (!StringsKt.contains(disconnectBrandItem.name, searchQuery, true)) continue;

                        filtered.add(disconnectBrandItem);
                    }

                    filteredItems = filtered;
                } else {
                    // No business or no brand list gives an empty list instead of null.
                    filteredItems = null;
                }

                if (filteredItems == null) {
                    filteredItems = EmptyList.INSTANCE;
                }
            } else if (ordinal == 1) {
                List<TeamMember> teamMembers =
                        businessesWithAccounts != null ? businessesWithAccounts.getTeamMembers() : null;

                if (teamMembers != null) {
                    // team members once per id
                    HashSet seenIds = new HashSet<>();
                    ArrayList<TeamMember> distinctMembers = new ArrayList<>();
                    // HashSet.add returns false for a repeated id, so only the first row for each
                    // id is kept; ids [4, 9, 4] give two rows.
                    for (TeamMember teamMember : teamMembers) {
                        if (seenIds.add(teamMember.getId())) {
                            distinctMembers.add(teamMember);
                        }
                    }

                    ArrayList<DisconnectMemberItem> items =
                            new ArrayList<DisconnectMemberItem>(
                                    CollectionsKt.collectionSizeOrDefault(
                                            distinctMembers, 10
                                    )
                            );

                    for (TeamMember teamMember : distinctMembers) {

                        int memberId = teamMember.getId();
                        String firstName = teamMember.getFirstName();
                        // A missing first name shows as empty, and that empty name still matches
                        // only an empty query.
                        String name = firstName == null ? "" : firstName;

                        Integer boxedMemberId = teamMember.getId();

                        boolean isChecked = state.checkedMembersIds.contains(boxedMemberId);

                        // Marks the signed-in user's row by comparing with state.userId, which
                        // ActiveAccountsCollector also keeps checked in member mode.
                        boolean isCurrentUser = teamMember.getId() == state.userId;

                        String email = teamMember.getEmail();

                        items.add(
                                new DisconnectMemberItem(
                                        name, email, isChecked, memberId,
                                        isCurrentUser
                                )
                        );
                    }

                    // Same case-insensitive name filter as in brand mode.
                    ArrayList<DisconnectMemberItem> matchingMembers = new ArrayList<>();
                    for (DisconnectMemberItem disconnectMemberItem : items) {
                        if (!StringsKt.contains(
                                disconnectMemberItem.name, searchQuery, true
                        ))
                            continue;

                        matchingMembers.add(disconnectMemberItem);
                    }

                    // The filtered members are sorted before display, the current user's row first;
                    // brands keep their source order.
                    filteredItems =
                            CollectionsKt.sortedWith(
                                    matchingMembers, java.util.Comparator.comparing(
                                            (DisconnectMemberItem item) -> !item.isMainMember
                                    )
                            );
                } else {
                    // No member list gives an empty list.
                    filteredItems = null;
                }

                if (filteredItems == null) {
                    filteredItems = EmptyList.INSTANCE;
                }
            } else {
                // Unreachable for the two handled ordinals; reached only if DisconnectState has
                // another value.
                throw new NoWhenBranchMatchedException();
            }

        } while (
                !stateFlow.compareAndSet(
                        currentValue, DisconnectAccountsUiState.copy$default(
                                uiState, false, null,
                                0, null, null, filteredItems, isApplyButtonActive, 31
                        )
                )
        );
    }

}
