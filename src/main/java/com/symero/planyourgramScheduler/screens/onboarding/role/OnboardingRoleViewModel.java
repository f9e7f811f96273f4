/*
 * Declares the contract for the onboarding role screen: live role items, the selected role id, a
 * one-shot navigation event, role selection by id and saving a business role string.
 */
package com.symero.planyourgramScheduler.screens.onboarding.role;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.onboarding.model.NotificationItem;

import java.util.List;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public abstract class OnboardingRoleViewModel extends ViewModel {
    public abstract SingleLiveEvent getNavigationEvent();

    public abstract MutableLiveData<List<NotificationItem>> getRoleItems();

    public abstract MutableLiveData<Integer> getSelectedRole();

    public abstract void selectRole(int id);

    public abstract void setBusinessRole(String role);
}
