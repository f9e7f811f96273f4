/*
 * Drives the team settings list. It keeps the screen's TeamScreenData in state, publishes rebuilt
 * TeamItemModel lists through teamItems, and offers limitEvents and messageEvents for one-off
 * signals. The constructor launches subscribeData in viewModelScope, so that work lasts until the
 * view model is cleared. checkHasLimitType hands its work to the Default dispatcher.
 * toggleWorkspace runs on the caller's thread, replacing state and then posting a new list.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamItemModel;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import limits.SubscriptionDefaults;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsTeamViewModelImpl extends SettingsTeamViewModel {
    public final DataSource dataSource;
    public final SingleLiveEvent limitEvents;
    public final SingleLiveEvent messageEvents;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    public final MutableLiveData teamItems;
    public TeamScreenData state;

    public SettingsTeamViewModelImpl(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        this.dataSource = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        this.teamItems = new MutableLiveData();
        this.messageEvents = new SingleLiveEvent();
        this.limitEvents = new SingleLiveEvent();
        // Starts with nothing collapsed, empty lists and isNude true, so a toggle before any data
        // arrives posts an empty list.
        this.state = new TeamScreenData((Set) EmptySet.INSTANCE, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, true);
        // The empty context leaves the coroutine on viewModelScope's own dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SubscribeDataKt.subscribeData(this, continuation));
    }

    // Users limit of the given plan; falls back to 100 when no number can be read
    public final int getUsersLimit(SubscriptionType type) {
        // Only a null repository answer lets the plan's SubscriptionDefaults users limit stand in;
        // either value then goes through the same int mapping.
        Object value = this.subscriptionFeatureRepository.getValueBySubscriptionAndFeatureType(type,
                LimitationFeatureType.users);
        Integer limit = GetLimitationValueKt.mapToIntOrZeroOrNull(value == null
                ? Integer.valueOf(SubscriptionDefaults.getDefaultUsersLimit(type)) : value);
        return limit != null ? limit.intValue() : 100;
    }

    @Override
    public final MutableLiveData getTeamItems() {
        return this.teamItems;
    }

    @Override
    public final SingleLiveEvent getLimitEvents() {
        return this.limitEvents;
    }

    @Override
    public final SingleLiveEvent getMessageEvents() {
        return this.messageEvents;
    }

    @Override
    public final void checkHasLimitType(int id) {
        // The call returns at once, and checkHasLimitTypeBody later runs off the main thread with
        // the same id.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            CheckHasLimitTypeBodyKt.checkHasLimitTypeBody(this, id);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void toggleWorkspace(int id) {
        LinkedHashSet collapsedWorkspaces;
        // Flips membership of id, so any id not yet collapsed, even one with no item, gets added.
        // For example, {3} toggled with 3 gives {}, and {3} toggled with 5 gives {3, 5}.
        if (this.state.collapsedWorkspaces.contains(Integer.valueOf(id))) {
            // A fresh LinkedHashSet leaves the old state's set untouched.
            collapsedWorkspaces = new LinkedHashSet(this.state.collapsedWorkspaces);
            collapsedWorkspaces.remove(Integer.valueOf(id));
        } else {
            collapsedWorkspaces = new LinkedHashSet(this.state.collapsedWorkspaces);
            collapsedWorkspaces.add(Integer.valueOf(id));
        }
        // Mask 14 sets bits 2, 4 and 8, keeping workspaces, teamItems and isNude from the old
        // state; only the collapsed set changes, and the null and false arguments are ignored.
        this.state = TeamScreenData.copy$default(this.state, collapsedWorkspaces, null, null, false, 14);
        // Rebuild the team items with each workspace's collapsed state
        List items = this.state.teamItems;
        Intrinsics.checkNotNullParameter(items, "<this>");
        Set collapsed = this.state.collapsedWorkspaces;
        Intrinsics.checkNotNullParameter(collapsed, "collapsedWorkspaces");
        ArrayList uiItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) items, 10));
        for (TeamItemModel item : (Iterable<TeamItemModel>) items) {
            // Items are matched by teamId, so one toggle updates every item sharing that id; the
            // other fields pass through as they are.
            boolean isCollapsed = collapsed.contains(Integer.valueOf(item.teamId));
            int workspaceId = item.teamId;
            int usersLimit = item.teamCount;
            String workspaceName = item.workspaceName;
            Intrinsics.checkNotNullParameter(workspaceName, "workspaceName");
            List members = item.members;
            Intrinsics.checkNotNullParameter(members, "members");
            uiItems.add(new TeamItemModel(workspaceId, usersLimit, workspaceName, members, isCollapsed));
        }
        // postValue works from any thread and delivers on the main thread, and posts that land
        // before delivery collapse into the latest one. state.teamItems is left as it is, so each
        // toggle rebuilds from the stored items.
        this.teamItems.postValue(uiItems);
    }
}
