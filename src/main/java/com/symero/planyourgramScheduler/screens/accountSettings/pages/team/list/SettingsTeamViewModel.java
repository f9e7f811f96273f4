package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

/**
 * Contract for the team settings screen; the implementation publishes team items and one-shot
 * limit and message events.
 */
public abstract class SettingsTeamViewModel extends ViewModel {
    public abstract q0_2 getTeamItems();

    public abstract SingleLiveEvent getLimitEvents();

    public abstract SingleLiveEvent getMessageEvents();

    /**
     * Takes a workspace id and runs the limit check for it.
     */
    public abstract void checkHasLimitType(int i);

    public abstract void toggleWorkspace(int i);
}
