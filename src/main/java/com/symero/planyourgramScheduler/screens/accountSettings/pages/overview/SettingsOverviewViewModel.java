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
    public abstract SingleLiveEvent getEmailEvent();

    public abstract LiveData getEmailState();

    public abstract SingleLiveEvent getErrorEvent();

    public abstract SingleLiveEvent getNameEvent();

    public abstract q0_2 getNameState();

    public abstract SingleLiveEvent getPasswordEvent();

    public abstract LiveData getPasswordState();

    public abstract q0_2 getSignInState();

    public abstract String getSignInType();

    public abstract SubscriptionType getSubscriptionType();

    public abstract SingleLiveEvent getSubscriptionEvent();

    public abstract q0_2 getSubscriptionState();

    public abstract q0_2 getUserState();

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
