/*
 * Declares the contract the team settings screen works against: observable team items, one-shot
 * limit and message events, a limit check by id and a workspace collapse toggle.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public abstract class SettingsTeamViewModel extends ViewModel {
    public abstract MutableLiveData getTeamItems();

    public abstract SingleLiveEvent getLimitEvents();

    public abstract SingleLiveEvent getMessageEvents();

    public abstract void checkHasLimitType(int i);

    public abstract void toggleWorkspace(int i);
}
