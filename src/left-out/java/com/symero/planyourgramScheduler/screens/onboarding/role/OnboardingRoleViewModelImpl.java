package com.symero.planyourgramScheduler.screens.onboarding.role;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.l_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.t_2;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

import model.NotificationItem;

public final class OnboardingRoleViewModelImpl extends OnboardingRoleViewModel {
    public final DataSource repository;
    public final MutableLiveData roleItems = new MutableLiveData();
    public final MutableLiveData selectedRole = new MutableLiveData();
    public final SingleLiveEvent navigationEvent = new SingleLiveEvent();

    public OnboardingRoleViewModelImpl(DataSource repository) {
        io.sentry.util.a.p(repository, "repository");
        this.repository = repository;
        new MutableLiveData();
        // Initial data is loaded on a coroutine tied to the ViewModel's scope, so it is cancelled
        // when the ViewModel is cleared.
        d0_2.D(l_2.l(this), l0.c, null, new OnboardingRoleViewModelImpl$setInitData$1(this, null), 2);
    }

    @Override 
    public SingleLiveEvent getNavigationEvent() {
        return this.navigationEvent;
    }

    @Override 
    public MutableLiveData getRoleItems() {
        return this.roleItems;
    }

    @Override 
    public MutableLiveData getSelectedRole() {
        return this.selectedRole;
    }

    @Override 
    public void selectRole(int id) {
        // The selection is published before the list, so observers of the list can already read
        // the new id.
        this.selectedRole.i(Integer.valueOf(id));
        MutableLiveData target = this.roleItems;
        Iterable roles = OnboardingRoles.roles;
        // Sized to the collection's size, or 10 when the size is unknown.
        Collection updated = new ArrayList(t_2.m0(roles, 10));
        for (Object element : roles) {
            NotificationItem item = (NotificationItem) element;
            // At most the items whose roleId equals id are marked; an id matching none leaves
            // every item unselected.
            updated.add(NotificationItem.withSelected(item, item.roleId == id));
        }
        target.i(updated);
    }

    @Override 
    public void setBusinessRole(String businessRole) {
        // Runs off the main thread in the ViewModel scope; a cleared ViewModel cancels the pending
        // write.
        d0_2.D(l_2.l(this), l0.c, null, new OnboardingRoleViewModelImpl$setBusinessRole$1(this, businessRole, null), 2);
    }
}
