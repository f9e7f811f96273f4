package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

/**
 * Contract for the account settings overview: state holders for display, single events for
 * one-shot results, and actions that start the work.
 */
public abstract class SettingsOverviewViewModel extends ViewModel {
    public abstract SingleLiveEvent<FieldErrorPersonalInfoData> getEmailEvent();

    public abstract LiveData<Boolean> getEmailState();

    public abstract SingleLiveEvent<Integer> getErrorEvent();

    public abstract SingleLiveEvent<FieldErrorPasswordData> getNameEvent();

    public abstract q0_2<String> getNameState();

    public abstract SingleLiveEvent<String> getPasswordEvent();

    public abstract LiveData<String> getPasswordState();

    public abstract q0_2<UserState> getSignInState();

    public abstract String getSignInType();

    public abstract SubscriptionType getSubscriptionType();

    public abstract SingleLiveEvent<Object> getSubscriptionEvent();

    public abstract q0_2<Boolean> getSubscriptionState();

    public abstract q0_2<PlanState> getUserState();

    /**
     * Starts account data loading; the results arrive through the state holders, not as a return
     * value.
     */
    public abstract void loadAccountData();

    /**
     * Sets a password from a new value and its confirmation, unlike updatePassword, which also
     * needs the old one.
     */
    public abstract void setPassword(String newPassword, String confirmPassword);

    public abstract void updatePassword(String oldPassword, String newPassword, String repeatPassword);

    public abstract void updateUserNameAndEmail(String newUserName, String newEmail);
}
