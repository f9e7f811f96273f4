/*
 * Backs the onboarding role screen with live data built from the fixed role list. The constructor
 * starts a coroutine in the view model scope, on the main dispatcher, to set the initial data.
 * selectRole publishes the chosen id and then rebuilds the item list so its selection flags match
 * that id. setBusinessRole passes its string to a coroutine launched the same way.
 */
package com.symero.planyourgramScheduler.screens.onboarding.role;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.onboarding.model.NotificationItem;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingRoleViewModelImpl extends OnboardingRoleViewModel {
    public final DataSource repository;
    public final MutableLiveData roleItems = new MutableLiveData();
    public final MutableLiveData selectedRole = new MutableLiveData();
    public final SingleLiveEvent navigationEvent = new SingleLiveEvent();

    public OnboardingRoleViewModelImpl(DataSource repository) {
        // A null repository fails here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        new MutableLiveData();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new OnboardingRoleViewModelImpl$setInitData$1(this, null));
    }

    @Override 
    public SingleLiveEvent getNavigationEvent() {
        return this.navigationEvent;
    }

    @Override 
    public MutableLiveData<List<NotificationItem>> getRoleItems() {
        return this.roleItems;
    }

    @Override 
    public MutableLiveData<Integer> getSelectedRole() {
        return this.selectedRole;
    }

    @Override 
    public void selectRole(int id) {
        // setValue must run on the main thread. The selected id is published before the rebuilt
        // list.
        this.selectedRole.setValue(Integer.valueOf(id));
        MutableLiveData target = this.roleItems;
        Iterable roles = OnboardingRoles.roles;
        // The new list is sized to the role count, and each call builds a fresh list from the
        // shared roles.
        Collection updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(roles, 10));
        for (Object element : roles) {
            NotificationItem item = (NotificationItem) element;
            // Only an item whose id equals the argument is marked selected. For example,
            // selectRole(3) flags the item with id 3 and clears all the others. An id that matches
            // no item leaves every item unselected.
            updated.add(NotificationItem.withSelected(item, item.id == id));
        }
        target.setValue(updated);
    }

    @Override 
    public void setBusinessRole(String businessRole) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new OnboardingRoleViewModelImpl$setBusinessRole$1(this, businessRole, null));
    }
}
