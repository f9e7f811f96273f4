/*
 * Implements the team-member details view model over a DataSource, holding one LiveData or
 * SingleLiveEvent per output stream that the screen reads through the accessor overrides. Each
 * action method launches a coroutine in the view model scope and hands this view model to a
 * top-level request function, which can then reach the repository, the streams and the ids.
 * subscribeData runs on the scope's own dispatcher, while the edit and remove calls run on the IO
 * dispatcher, and all of them are cancelled when the view model is cleared. canEditRole reads
 * whatever ids holds at the time of the call.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class TeamDetailsViewModelImpl extends TeamDetailsViewModel {
    public final DataSource repository;
    public final MutableLiveData headerData;
    public final MutableLiveData langAndOrCompanySetting;
    public final MutableLiveData errorEvents;
    public final SingleLiveEvent closeEvents;
    public final MutableLiveData navigationEvents;
    public final MutableLiveData rensaLix;
    public final SingleLiveEvent brandEvents;
    public final SingleLiveEvent roleEvents;
    /**
     * Not final, because TeamMemberIds is immutable: a change of ids means assigning a whole new
     * instance.
     */
    public TeamMemberIds ids;

    public TeamDetailsViewModelImpl(DataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.headerData = new MutableLiveData();
        this.langAndOrCompanySetting = new MutableLiveData();
        this.errorEvents = new MutableLiveData();
        this.closeEvents = new SingleLiveEvent();
        this.navigationEvents = new MutableLiveData();
        this.rensaLix = new MutableLiveData();
        this.brandEvents = new SingleLiveEvent();
        this.roleEvents = new SingleLiveEvent();
        // Starts with all four ids at zero, in constructor order current user, workspace, member,
        // owner.
        this.ids = new TeamMemberIds(0, 0, 0, 0);
    }

    @Override
    public MutableLiveData headerData() {
        return this.headerData;
    }

    @Override
    public MutableLiveData langAndOrCompanySetting() {
        return this.langAndOrCompanySetting;
    }

    @Override
    public MutableLiveData errorEvents() {
        return this.errorEvents;
    }

    @Override
    public LiveData navigationEvents() {
        return this.navigationEvents;
    }

    @Override
    public LiveData rensaLix() {
        return this.rensaLix;
    }

    @Override
    public SingleLiveEvent brandEvents() {
        return this.brandEvents;
    }

    @Override
    public SingleLiveEvent roleEvents() {
        return this.roleEvents;
    }

    @Override
    public SingleLiveEvent closeEvents() {
        return this.closeEvents;
    }

    @Override
    public boolean canEditRole() {
        // True only when the member being viewed is the workspace owner and is also the current
        // user; e.g. owner 5, member 5, current 5 gives true, but owner 5, member 7, current 5
        // gives false.
        return this.ids.workspaceOwnerId == this.ids.memberId && this.ids.workspaceOwnerId == this.ids.currentUserId;
    }

    @Override
    public void subscribeData(int workspaceId, int memberId) {
        // EmptyCoroutineContext adds nothing, so collection runs on the scope's dispatcher; each
        // call launches a new coroutine, so a second call does not stop an earlier collection.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> MemberDetailsFlowKt.collectMemberDetails(this, workspaceId, memberId, continuation));
    }

    @Override
    public void editBrandRole(int brandId, String role, boolean canEdit) {
        // The edit runs on the IO dispatcher instead, while still in the view model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> EditBrandRoleRequestKt.editBrandRoleRequest(this, brandId, role, canEdit, continuation));
    }

    @Override
    public void removeRensaLix(int brandId) {
        // Same pattern as editBrandRole but passes only the brand id, so anything else the request
        // needs must come from the view model it receives.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> RemoveAccessFromBrandRequestKt.removeAccessFromBrandRequest(this, brandId, continuation));
    }

    @Override
    public void removeUserFromWorkspace() {
        // Takes no arguments, so the member and workspace to remove from must come from this view
        // model's state or repository, which must be in place before the call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> RemoveUserFromWorkspaceRequestKt.removeUserFromWorkspaceRequest(this, continuation));
    }
}
