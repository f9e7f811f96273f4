/*
 * Declares the contract for a team member's detail screen. subscribeData starts loading for one
 * workspace and member, and the edit and remove methods act on that member's brands or workspace
 * membership. The screen observes header, setting, error, navigation and brand-list streams plus
 * one-shot role, brand and close events, while canEditRole answers synchronously.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public abstract class TeamDetailsViewModel extends ViewModel {
    public abstract void subscribeData(int workspaceId, int memberId);

    public abstract boolean canEditRole();

    public abstract void editBrandRole(int brandId, String role, boolean canEdit);

    public abstract void removeRensaLix(int brandId);

    public abstract void removeUserFromWorkspace();

    public abstract SingleLiveEvent roleEvents();

    public abstract SingleLiveEvent brandEvents();

    public abstract LiveData navigationEvents();

    public abstract MutableLiveData headerData();

    public abstract MutableLiveData errorEvents();

    public abstract SingleLiveEvent closeEvents();

    public abstract MutableLiveData langAndOrCompanySetting();

    public abstract LiveData rensaLix();
}
